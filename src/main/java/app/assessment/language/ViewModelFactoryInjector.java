/*
 * Stores the given ViewModelProvider.Factory in an AssessLangSelectionFragment's viewModelFactory
 * field, replacing any factory already there.
 */
package app.assessment.language;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector {
    public static void injectViewModelFactory(AssessLangSelectionFragment assessLangSelectionFragment, ViewModelProvider.Factory factory) {
        assessLangSelectionFragment.viewModelFactory = factory;
    }
}
