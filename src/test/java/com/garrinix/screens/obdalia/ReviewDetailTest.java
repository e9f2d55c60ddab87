package com.garrinix.screens.obdalia;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A review tapped in the list opens its overview: cycle, its type, reviewee and what the user has to do now, and on its Details tab the review's period;
 * nothing is asked before the user submits. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReviewDetailTest extends ReviewTestBase {

    @Test
    public void opensAReview() throws Exception {
        SPCActivity main = openReviews();
        waitFor(() -> shows(main, "2026 annual review"));
        click(main, "2026 annual review");
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ReviewDetailFragment
                && shows(main, "ANNUAL") && shows(main, main.getString(R.string.WRITE_THE_REVIEW_ME)));
        Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(detail instanceof ReviewDetailFragment);
        assertTrue(shows(detail.getView(), "2026 annual review"));
        assertTrue(shows(detail.getView(), "Alice Martin"));
        assertTrue(shows(detail.getView(), "ANNUAL"));
        assertTrue(shows(detail.getView(), main.getString(R.string.WRITE_THE_REVIEW_ME)));
        waitFor(() -> shows(main, main.getString(R.string.end) + " 12/31/2026"));
        assertTrue(shows(detail.getView(), main.getString(R.string.end) + " 12/31/2026"));
        assertNull(messageShown());
    }
}
