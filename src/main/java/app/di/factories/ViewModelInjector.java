/*
 * Member-injection helper that assigns the given ViewModelProvider.Factory directly to an
 * InstructorClassDetailHostFragment's viewModelFactory field.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelInjector {
    public static void injectViewModelFactory(InstructorClassDetailHostFragment paramInstructorClassDetailHostFragment, ViewModelProvider.Factory paramFactory) {
        paramInstructorClassDetailHostFragment.viewModelFactory = paramFactory;
    }
}
