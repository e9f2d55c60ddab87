/*
 * Sets a fragment's view model factory and executors by writing its fields directly; each method
 * fills one field, returning nothing.
 */
package app.screen;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class FragmentInjector {
    public static void injectViewModelFactory(TaskDetailFragment2 fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }

    public static void injectRouter(TaskDetailFragment2 fragment, AppExecutors appExecutors) {
        fragment.appExecutors = appExecutors;
    }
}
