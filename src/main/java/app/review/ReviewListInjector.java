package app.review;

import androidx.lifecycle.d1_2;

import com.garrinix.screens.obdalia.ReviewDetailFragment;

public final class ReviewListInjector {
    /**
     * Writes the field directly, so viewModelFactory must stay visible to this package.
     */
    public static void injectViewModelFactory(ReviewDetailFragment reviewDetailFragment, d1_2.c_2 factory) {
        reviewDetailFragment.viewModelFactory = factory;
    }
}
