/*
 * Submits the user's own fully rated review and confirms it, then checks for the review_submitted
 * toast. It then goes back and opens the same review again, which must now read completed and hide
 * btnSubmit. openReview serves both visits: it waits for the list row, clicks it, and waits until
 * reviewTitle shows the review's name.
 */
package com.garrinix.screens.obdalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Submit ratings on a fully rated review, confirmed, submits it; opened again it reads completed and offers no submit. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReviewSubmitTest extends ReviewTestBase {

    @Test
    public void submitsMyRatings() throws Exception {
        SPCActivity main = openReviews();
        openReview(main);
        waitFor(() -> main.findViewById(R.id.btnSubmit).isShown());
        click(main, main.getString(R.string.submit_ratings));
        waitFor(() -> messageShown() instanceof AlertDialog);
        Dialog confirm = messageShown();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.review_submitted), ShadowToast.getTextOfLatestToast());
        // Back returns to the list so the review is opened anew rather than read from the screen
        // just used.
        main.onBackPressed();
        openReview(main);
        waitFor(() -> shows(main, main.getString(R.string.REVIEW_COMPLETED_ME)));
        assertTrue(shows(main, main.getString(R.string.REVIEW_COMPLETED_ME)));
        // btnSubmit is still found in the layout, so isShown can be asserted without a null check.
        assertFalse(main.findViewById(R.id.btnSubmit).isShown());
    }

    private static void openReview(SPCActivity main) throws Exception {
        waitFor(() -> shows(main, "2026 annual review"));
        click(main, "2026 annual review");
        // reviewTitle is tested for null first because the detail screen may not be inflated when
        // the wait starts.
        waitFor(() -> main.findViewById(R.id.reviewTitle) != null && shows(main.findViewById(R.id.reviewTitle), "2026 annual review"));
    }
}
