/*
 * Stores the given ViewModelProvider.Factory in an ObdaLiaFragment's viewModelFactory field,
 * replacing any earlier value.
 */
package app.review;

import androidx.lifecycle.ViewModelProvider;

import com.garrinix.screens.obdalia.ObdaLiaFragment;

public final class ReviewFragmentInjector {
    public static void injectViewModelFactory(ObdaLiaFragment obdaLiaFragment, ViewModelProvider.Factory factory) {
        obdaLiaFragment.viewModelFactory = factory;
    }
}
