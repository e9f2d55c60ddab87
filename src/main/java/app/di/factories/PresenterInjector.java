/*
 * Static member-injection helpers that write straight into an InstructorClassListFragment.
 * injectPresenter stores the AppExecutors in the adapterFactory field, and injectViewModelFactory
 * stores the ViewModelProvider.Factory in viewModelFactory.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class PresenterInjector {
    public static void injectPresenter(InstructorClassListFragment paramInstructorClassListFragment, AppExecutors paramAppExecutors) {
        paramInstructorClassListFragment.adapterFactory = paramAppExecutors;
    }

    public static void injectViewModelFactory(InstructorClassListFragment paramInstructorClassListFragment, ViewModelProvider.Factory paramFactory) {
        paramInstructorClassListFragment.viewModelFactory = paramFactory;
    }
}
