package com.garrinix.screens.impression.ui;

import androidx.lifecycle.ViewModelProvider;

public final class ImpressionListMembersInjector {
    public static void injectViewModelFactory(ImpressionListBaseFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        // The factory is stored in the field named impressions.
        instance.impressions = viewModelFactory;
    }


}
