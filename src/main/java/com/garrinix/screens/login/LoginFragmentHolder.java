package com.garrinix.screens.login;

import androidx.fragment.app.Fragment;

import injection.DispatchingInjector;

public final class LoginFragmentHolder {
    /**
     * Writes the given injector into the activity's fragmentInjector field.
     */
    public static void injectFragmentInjector(LoginActivity activity, DispatchingInjector<Fragment> injector) {
        activity.fragmentInjector = injector;
    }
}
