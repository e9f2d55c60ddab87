package com.garrinix.screens.obdalia;

import static org.junit.Assert.assertTrue;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The filter's "All reviews" adds the review the user writes for her report; its Submit ratings is refused while
 * a required section is unrated.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReviewSubmitRefusedTest extends ReviewTestBase {

    @Test
    public void refusesAnUnratedReview() throws Exception {
        SPCActivity main = openAllReviews();
        click(main, "annual review for Bob");
        waitFor(() -> main.findViewById(R.id.btnSubmit) != null && main.findViewById(R.id.btnSubmit).isShown());
        click(main, main.getString(R.string.submit_ratings));
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), main.getString(R.string.found_validation_errors)));
    }
}
