/*
 * Stores the given ViewModelProvider.Factory in a ReviewRatingFragment's viewModelFactory field,
 * replacing any earlier value.
 */
package app.review;

import androidx.lifecycle.ViewModelProvider;

import com.garrinix.screens.obdalia.ReviewRatingFragment;

public final class ReviewEditInjector {
    public static void injectViewModelFactory(ReviewRatingFragment reviewRatingFragment, ViewModelProvider.Factory factory) {
        reviewRatingFragment.viewModelFactory = factory;
    }
}
