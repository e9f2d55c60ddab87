/*
 * Sets a fragment's view model factory and executors by writing its fields directly; each method
 * fills one field and returns nothing.
 */
package app.screen;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class DetailInjector {
    public static void injectViewModelFactory(TaskActionDialogFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }

    public static void injectRouter(TaskActionDialogFragment fragment, AppExecutors appExecutors) {
        fragment.appExecutors = appExecutors;
    }
}
