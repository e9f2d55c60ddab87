/*
 * Static helper that stores the supplied view-model factory in a LoginScreen's viewModelFactory
 * field.
 */
package com.garrinix.screens.login;

import androidx.lifecycle.ViewModelProvider;

public final class StateHolderBinder {
    public static void injectViewModelFactory(LoginScreen screen, ViewModelProvider.Factory factory) {
        screen.viewModelFactory = factory;
    }
}
