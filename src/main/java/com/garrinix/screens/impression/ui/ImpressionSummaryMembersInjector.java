package com.garrinix.screens.impression.ui;

import androidx.lifecycle.ViewModelProvider;

public final class ImpressionSummaryMembersInjector {
    public static void injectViewModelFactory(BaseFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        // The target is BaseFragment; any subclass receives the factory the same way.
        instance.viewModelFactory = viewModelFactory;
    }
}
