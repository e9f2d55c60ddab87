/*
 * Runs three save attempts on the messenger form from alice's own profile. First comes an empty
 * id. Then a first id is saved and opens the messenger list. Finally that same id and then a
 * different one are typed into a fresh form reached from the list's menu.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.model.ImInfoFragment;
import app.model.InstantMessengerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** A messenger id left empty is kept back; one she already has is refused by the server; another is added beside the first. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InstantMessengerRefusedTest extends ProfileEditTestBase {

    @Test
    public void emptyThenDuplicateThenAdded() throws Exception {
        openOwnProfile();
        openSection(R.id.competency_holder, InstantMessengerFragment.class, "Messenger");
        // The first save happens with the input untouched, so only the missing-field message is
        // awaited.
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.save));
        waitFor(() -> shows(main, "Mandatory field missing"));
        ((EditText) over().requireView().findViewById(R.id.inputText)).setText("alice.m");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.save));
        waitFor(() -> over() instanceof ImInfoFragment && shows(main, "alice.m"));
        // From the list, menu_item_info leads to a new messenger form, which the wait confirms by
        // its type and title.
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.menu_item_info));
        waitFor(() -> over() instanceof InstantMessengerFragment && shows(main, "Messenger"));
        // The field is kept so the same view can be refilled after the refusal, while the form
        // stays on top.
        EditText alias = over().requireView().findViewById(R.id.inputText);
        alias.setText("alice.m");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.save));
        waitFor(() -> shows(main, "You already have the messenger id alice.m."));
        alias.setText("alice.martin");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.save));
        // Both ids must show at once, so the second save adds an id beside the first rather than
        // replacing it.
        waitFor(() -> over() instanceof ImInfoFragment && shows(main, "alice.martin") && shows(main, "alice.m"));
    }
}
