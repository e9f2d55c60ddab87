/*
 * Sets a fragment's view model factory and executors by writing its fields directly; each method
 * fills one field and returns nothing.
 */
package app.binding;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class RouterInjector {
    public static void injectViewModelFactory(LearningsDashboardFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }

    public static void injectRouter(LearningsDashboardFragment fragment, AppExecutors appExecutors) {
        fragment.appExecutors = appExecutors;
    }
}
