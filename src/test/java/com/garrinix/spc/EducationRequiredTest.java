/*
 * Opens the education section of the user's own profile and saves three times. With nothing filled
 * in, the entry is kept back with a message. With a completion of 150 the save is refused and the
 * form stays. With 100 the screen moves on to EditEducationFragment, which shows the value.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.di.injectors.EditEducationFragment;
import app.di.injectors.EducationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** An education entry without its required completion is kept back; one the server refuses stays on the form; a right one saves. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EducationRequiredTest extends ProfileEditTestBase {

    @Test
    public void emptyThenRefusedThenSaved() throws Exception {
        openOwnProfile();
        openSection(R.id.address_correspondence2, EducationFragment.class, "Institute");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.menu_save));
        waitFor(() -> shows(main, "Fill in all required fields."));
        // The same completion field is used for both tries below.
        EditText percent = over().requireView().findViewById(R.id.txtInputPercentCompletedValue);
        percent.setText("150");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.menu_save));
        // 150 is outside the range 0 to 100, so the message names that range.
        waitFor(() -> shows(main, "Completion must be a whole number from 0 to 100."));
        // Still an EducationFragment, which shows that the refused value left the form in place.
        assertTrue(over() instanceof EducationFragment);
        percent.setText("100");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.menu_save));
        // After a good save the screen shown is the EditEducationFragment, and it displays the
        // saved 100.
        waitFor(() -> over() instanceof EditEducationFragment && shows(main, "100"));
    }
}
