package com.garrinix.screens.login;

import androidx.lifecycle.ViewModelProvider;

public final class LoginFragmentInjector {
    /**
     * Writes the factory into the fragment's viewModelFactory field; call before onCreate reads it.
     */
    public static void injectViewModelFactory(LoginFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
