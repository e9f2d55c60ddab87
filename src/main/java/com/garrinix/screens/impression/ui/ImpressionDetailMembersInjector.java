/*
 * Assigns the given ViewModelProvider.Factory directly to the viewModelProviderFactory field of an
 * ImpressionDetailFragment.
 */
package com.garrinix.screens.impression.ui;

import androidx.lifecycle.ViewModelProvider;

public final class ImpressionDetailMembersInjector {
    public static void injectViewModelFactory(ImpressionDetailFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelProviderFactory = viewModelFactory;
    }
}
