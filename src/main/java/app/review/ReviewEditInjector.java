package app.review;

import androidx.lifecycle.d1_2;

import com.garrinix.screens.obdalia.ReviewRatingFragment;

public final class ReviewEditInjector {
    /**
     * Writes the field directly, so viewModelFactory must stay visible to this package.
     */
    public static void injectViewModelFactory(ReviewRatingFragment reviewRatingFragment, d1_2.c_2 factory) {
        reviewRatingFragment.viewModelFactory = factory;
    }
}
