/*
 * Stores the given ViewModelProvider.Factory in a ReviewDetailsFragment's viewModelFactory field,
 * replacing any earlier value.
 */
package app.review;

import androidx.lifecycle.ViewModelProvider;

import com.garrinix.screens.obdalia.ReviewDetailsFragment;

public final class ReviewSummaryInjector {
    public static void injectViewModelFactory(ReviewDetailsFragment reviewDetailsFragment, ViewModelProvider.Factory factory) {
        reviewDetailsFragment.viewModelFactory = factory;
    }
}
