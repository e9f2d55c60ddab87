/*
 * Saves a messenger id through the form that alice's profile opens when she has none, then waits
 * for the list fragment to show it.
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** The instant messenger card of her profile, with no id yet, opens the form; the saved id shows in the section. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InstantMessengerTest extends ClassQrCodeTestBase {

    @Test
    public void savedIdShowsInTheSection() throws Exception {
        profileMenuAfterActions("alice", "alice-pass1", "Alice Martin");
        openSection(R.id.competency_holder, InstantMessengerFragment.class, "Messenger");
        // The title is checked on the form as first opened, before anything is typed.
        assertTrue(titleReadsWhole(main));
        ((EditText) over().requireView().findViewById(R.id.inputText)).setText("alice.martin");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.save));
        // The wait needs both the switch from the form to ImInfoFragment and the saved id on
        // screen.
        waitFor(() -> over() instanceof ImInfoFragment && shows(main, "alice.martin"));
    }
}
