/*
 * Stores the given ViewModelProvider.Factory in a ReviewDetailFragment's viewModelFactory field,
 * replacing any earlier value.
 */
package app.review;

import androidx.lifecycle.ViewModelProvider;

import com.garrinix.screens.obdalia.ReviewDetailFragment;

public final class ReviewListInjector {
    public static void injectViewModelFactory(ReviewDetailFragment reviewDetailFragment, ViewModelProvider.Factory factory) {
        reviewDetailFragment.viewModelFactory = factory;
    }
}
