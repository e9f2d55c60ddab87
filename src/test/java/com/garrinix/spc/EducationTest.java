/*
 * Drives alice's profile into the education form, which opens because she has no entry yet. It
 * checks that the title fits, types a completion percentage, saves from the menu, and then expects
 * the entry editor to show the value and a confirmation.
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** The education card of her profile, with no entry yet, opens the form; the saved entry shows in the section. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EducationTest extends ClassQrCodeTestBase {

    @Test
    public void savedEntryShowsInTheSection() throws Exception {
        profileMenuAfterActions("alice", "alice-pass1", "Alice Martin");
        openSection(R.id.address_correspondence2, EducationFragment.class, "Institute");
        assertTrue(titleReadsWhole(main));
        ((EditText) over().requireView().findViewById(R.id.txtInputPercentCompletedValue)).setText("80");
        // clickMenuItem returns false when no menu item with this id was handled, so this
        // assertion catches a save action missing from the form's menu.
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.menu_save));
        // All three conditions must hold at once: the fragment on top has switched to
        // EditEducationFragment while both the saved value and the confirmation text are on
        // screen.
        waitFor(() -> over() instanceof EditEducationFragment && shows(main, "80") && shows(main, "Education saved"));
        assertTrue(shows(main, "Completion (%)"));
    }
}
