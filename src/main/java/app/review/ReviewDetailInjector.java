/*
 * Stores the given ViewModelProvider.Factory in a ReviewTimelineFragment's viewModelFactory field,
 * replacing any earlier value.
 */
package app.review;

import androidx.lifecycle.ViewModelProvider;

import com.garrinix.screens.obdalia.ReviewTimelineFragment;

public final class ReviewDetailInjector {
    public static void injectViewModelFactory(ReviewTimelineFragment reviewTimelineFragment, ViewModelProvider.Factory factory) {
        reviewTimelineFragment.viewModelFactory = factory;
    }
}
