/*
 * Assigns the given ViewModelProvider.Factory directly to the viewModelProviderFactory field of an
 * ImpressionRatingFragment.
 */
package com.garrinix.screens.impression.ui;

import androidx.lifecycle.ViewModelProvider;

public final class ImpressionHistoryMembersInjector {
    public static void injectViewModelFactory(ImpressionRatingFragment instance,
                                              ViewModelProvider.Factory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}
