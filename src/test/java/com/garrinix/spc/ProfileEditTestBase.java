package com.garrinix.spc;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;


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

    /** The screen open over the profile's tabs. */
    protected Fragment over() {
        return profile().getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
