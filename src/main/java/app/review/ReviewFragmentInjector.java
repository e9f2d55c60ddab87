package app.review;

import androidx.lifecycle.d1_2;

import com.garrinix.screens.obdalia.ObdaLiaFragment;

public final class ReviewFragmentInjector {
    /**
     * Writes the field directly, so viewModelFactory must stay visible to this package.
     */
    public static void injectViewModelFactory(ObdaLiaFragment obdaLiaFragment, d1_2.c_2 factory) {
        obdaLiaFragment.viewModelFactory = factory;
    }
}
