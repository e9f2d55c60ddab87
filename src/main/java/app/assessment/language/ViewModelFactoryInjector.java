package app.assessment.language;

import androidx.lifecycle.d1_2;

public final class ViewModelFactoryInjector {
    /**
     * Writes the field directly, so viewModelFactory must stay visible to this package.
     */
    public static void injectViewModelFactory(AssessLangSelectionFragment assessLangSelectionFragment, d1_2.c_2 factory) {
        assessLangSelectionFragment.viewModelFactory = factory;
    }
}
