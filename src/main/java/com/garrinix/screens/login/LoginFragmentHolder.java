/*
 * Static helper that assigns the given fragment injector to a LoginActivity's fragmentInjector
 * field.
 */
package com.garrinix.screens.login;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class LoginFragmentHolder {
    public static void injectFragmentInjector(LoginActivity activity, DispatchingAndroidInjector<Fragment> injector) {
        activity.fragmentInjector = injector;
    }
}
