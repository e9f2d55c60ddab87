package app.review;

import androidx.lifecycle.d1_2;

import com.garrinix.screens.obdalia.ReviewDetailsFragment;

public final class ReviewSummaryInjector {
    /**
     * Writes the field directly, so viewModelFactory must stay visible to this package.
     */
    public static void injectViewModelFactory(ReviewDetailsFragment reviewDetailsFragment, d1_2.c_2 factory) {
        reviewDetailsFragment.viewModelFactory = factory;
    }
}
