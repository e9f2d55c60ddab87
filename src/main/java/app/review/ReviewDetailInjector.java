package app.review;

import androidx.lifecycle.d1_2;

import com.garrinix.screens.obdalia.ReviewTimelineFragment;

public final class ReviewDetailInjector {
    /**
     * Writes the field directly, so viewModelFactory must stay visible to this package.
     */
    public static void injectViewModelFactory(ReviewTimelineFragment reviewTimelineFragment, d1_2.c_2 factory) {
        reviewTimelineFragment.viewModelFactory = factory;
    }
}
