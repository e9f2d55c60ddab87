/*
 * Runs the education section's institute picker through the profile-edit base class.
 * openOwnProfile must run first so that main and over() resolve. Each step then taps or picks and
 * waits on over() and the visible text before the next: open the list, a refused Save, a pick,
 * Save back to the form, then the form's own save.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.di.injectors.EditEducationFragment;
import app.di.injectors.EducationFragment;
import app.profile.lov.ProfileFieldLovFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** The education form's institute list (the server's list of values): Save with none picked is refused, a pick is saved with the entry. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PickListTest extends ProfileEditTestBase {

    @Test
    public void pickedValueIsSaved() throws Exception {
        openOwnProfile();
        openSection(R.id.address_correspondence2, EducationFragment.class, "Institute");
        // optionsClickArea opens the list of values, and the wait below holds until the server's
        // entries are drawn in it.
        over().requireView().findViewById(R.id.optionsClickArea).performClick();
        waitFor(() -> over() instanceof ProfileFieldLovFragment2 && shows(main, "Northfield University"));
        // Saving with nothing picked keeps the list open; the prompt text is the sign that it was
        // refused.
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.action_save));
        waitFor(() -> shows(main, "Select an option"));
        ArrayList<View> rows = new ArrayList<>();
        over().requireView().findViewsWithText(rows, "Northfield University", View.FIND_VIEWS_WITH_TEXT);
        // Taps the first matching row; if no row carries the institute, rows stays empty and
        // get(0) throws.
        rows.get(0).performClick();
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.action_save));
        waitFor(() -> over() instanceof EducationFragment && shows(main, "Northfield University"));
        ((EditText) over().requireView().findViewById(R.id.txtInputPercentCompletedValue)).setText("100");
        // The form saves through menu_save, a different item from the list's action_save; success
        // is the edit list showing the institute.
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.menu_save));
        waitFor(() -> over() instanceof EditEducationFragment && shows(main, "Northfield University"));
    }
}
