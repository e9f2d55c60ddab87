/*
 * Assigns the given ViewModelProvider.Factory directly to the viewModelProviderFactory field of an
 * ImpressionFormFragment.
 */
package com.garrinix.screens.impression.ui;

import androidx.lifecycle.ViewModelProvider;

public final class ImpressionEditMembersInjector {
    public static void injectViewModelFactory(ImpressionFormFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelProviderFactory = viewModelFactory;
    }


}
