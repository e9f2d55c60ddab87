/*
 * Opens Profile edit on the user's own profile and saves with a blank first name, then checks that
 * the form stays open with a required-fields message. It then saves Ally and checks that the
 * profile shows Ally Martin.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.profile.edit.EditBasicInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** A first name left empty (required by the site) is refused and the form stays; filled in, it saves. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EditBasicInfoRequiredTest extends ProfileEditTestBase {

    @Test
    public void emptyFirstNameIsRefusedThenSaved() throws Exception {
        openOwnProfile();
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.menu_profile_edit));
        // Waits until Alice is in the field, so the form's loaded value is in place before it is
        // replaced below.
        waitFor(() -> over() instanceof EditBasicInfoFragment && over().getView() != null
                && "Alice".contentEquals(((EditText) over().requireView().findViewById(R.id.input_first)).getText()));
        EditText first = over().requireView().findViewById(R.id.input_first);
        // A single space counts as empty here, so this save is refused.
        first.setText(" ");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.updateBtn));
        waitFor(() -> shows(main, "Fill in the required fields"));
        assertTrue(shows(main, "Fill in the required fields"));
        // over() still holding the edit form shows that the refusal kept the form open.
        assertTrue(over() instanceof EditBasicInfoFragment);
        first.setText("Ally");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.updateBtn));
        // over() turning null means the save closed the form, and the profile shows the new full
        // name.
        waitFor(() -> over() == null && shows(main, "Ally Martin"));
        assertTrue(shows(main, "Ally Martin"));
    }
}
