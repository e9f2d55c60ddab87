package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;

import org.robolectric.Shadows;

import profile.ProfileFragment;

/** Logs alice in and opens her own profile from the picture in the toolbar of her dashboard. */
public abstract class ProfileEditTestBase extends LoginScreenTestBase {
    protected SPCActivity main;

    protected void openOwnProfile() throws Exception {
        main = openMain("alice", "alice-pass1");
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment) != null);
        main.findViewById(R.id.profile_image).performClick();
        waitFor(() -> shows(main, "Alice Martin"));
    }

    protected ProfileFragment profile() {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return f instanceof ProfileFragment ? (ProfileFragment) f : null;
    }

    /** Taps a card of the profile tab and waits for its section (or form) showing the text. */
    protected void openSection(int card, Class<?> screen, String text) throws Exception {
        main.findViewById(card).performClick();
        waitFor(() -> screen.isInstance(over()) && shows(main, text));
    }

    /** Taps an item of the toolbar's menu and waits for the screen it opens over the tabs. */
    protected void openEditor(int item, Class<?> screen) throws Exception {
        assertTrue(Shadows.shadowOf(main).clickMenuItem(item));
        waitFor(() -> screen.isInstance(over()) && over().getView() != null);
    }

    /** The screen open over the profile's tabs. */
    protected Fragment over() {
        return profile().getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
