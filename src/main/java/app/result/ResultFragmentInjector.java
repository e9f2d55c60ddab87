/*
 * Member-injection helpers for ShareWithFragment: injectApiService stores an AppExecutors in its
 * navigationHelper field, and injectViewModelFactory stores the ViewModelProvider.Factory.
 */
package app.result;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class ResultFragmentInjector {
    public static void injectApiService(ShareWithFragment shareWithFragment, AppExecutors appExecutors) {
        shareWithFragment.navigationHelper = appExecutors;
    }

    public static void injectViewModelFactory(ShareWithFragment shareWithFragment, ViewModelProvider.Factory factory) {
        shareWithFragment.viewModelFactory = factory;
    }
}
