/*
 * Injects a fragment's view model factory by writing straight to its package-visible
 * viewModelFactory field.
 */
package app.learning2;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector {
    public static void injectViewModelFactory(
        LearningAssignmentFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
