package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;

import org.robolectric.Shadows;

import java.util.ArrayList;

import app.lanmedex.LanmeDexFragment;
import profile.ProfileFragment;

/** Logs a seed user (alice unless named) in and opens her own profile from the picture in the toolbar of her dashboard. */
public abstract class ProfileEditTestBase extends LoginScreenTestBase {
    protected SPCActivity main;

    protected void openOwnProfile() throws Exception {
        openOwnProfile("alice", "alice-pass1", "Alice Martin");
    }

    /** Logs the user in and opens her own profile, once it shows her name. */
    protected void openOwnProfile(String user, String password, String name) throws Exception {
        main = openMain(user, password);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment) != null);
        press(main.findViewById(R.id.profile_image));
        waitFor(() -> shows(main, name));
    }

    /** Opens Erin's career interests from her profile's card and taps the icon (by its description) of her listed one. */
    protected void tapErinsCareerInterest(String icon) throws Exception {
        openOwnProfile("erin", "erin-pass1", "Erin Brooks");
        openSection(R.id.interests_holder, LanmeDexFragment.class, "Build reporting dashboards");
        ArrayList<View> icons = new ArrayList<>();
        over().requireView().findViewsWithText(icons, icon, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        icons.get(0).performClick();
    }

    protected ProfileFragment profile() {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return f instanceof ProfileFragment ? (ProfileFragment) f : null;
    }

    /** Taps a card of the profile tab and waits for its section (or form) showing the text. */
    protected void openSection(int card, Class<?> screen, String text) throws Exception {
        press(main.findViewById(card));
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
