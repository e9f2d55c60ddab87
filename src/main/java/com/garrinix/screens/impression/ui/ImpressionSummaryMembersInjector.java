/*
 * Assigns the given ViewModelProvider.Factory directly to the viewModelProviderFactory field of an
 * ImpressionFragment.
 */
package com.garrinix.screens.impression.ui;

import androidx.lifecycle.ViewModelProvider;

public final class ImpressionSummaryMembersInjector {
    public static void injectViewModelFactory(ImpressionFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelProviderFactory = viewModelFactory;
    }
}
