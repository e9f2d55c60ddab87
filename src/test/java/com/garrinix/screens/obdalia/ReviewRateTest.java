/*
 * Opens the report's review from All reviews and resumes into the rating book. There it rates a
 * section with its second option and types a comment, and each change must reach the server before
 * the next step. It then goes back, submits the ratings, confirms, and expects the
 * review_submitted toast. settle takes the request count read before a change, so it only passes
 * once a request beyond that count arrives.
 */
package com.garrinix.screens.obdalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The report's review, opened from All reviews, offers Submit rating; its section rated and commented in the
 * review book is saved, so the submit that was refused before goes through.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReviewRateTest extends ReviewTestBase {

    @Test
    public void ratesAndCommentsASection() throws Exception {
        SPCActivity main = openAllReviews();
        click(main, "annual review for Bob");
        waitFor(() -> main.findViewById(R.id.btnResume) != null && main.findViewById(R.id.btnResume).isShown());
        main.findViewById(R.id.btnResume).performClick();
        // Waiting for exactly three rows makes sure index 1 exists before it is clicked.
        waitFor(() -> main.findViewById(R.id.ratingRecycler) != null && ((RecyclerView) main.findViewById(R.id.ratingRecycler)).getChildCount() == 3);
        assertTrue(shows(main, "Goals"));
        // The count is read before the click so settle can tell the save that follows from earlier
        // traffic.
        long sent = server.requests();
        ((RecyclerView) main.findViewById(R.id.ratingRecycler)).getChildAt(1).performClick();
        settle(main, sent);
        assertTrue(shows(main, "Meets expectations"));
        sent = server.requests();
        ((EditText) main.findViewById(R.id.edtRatingComment)).setText("Shipped on time");
        settle(main, sent);
        // Back leaves the book for the review screen, where btnSubmit is shown.
        main.onBackPressed();
        waitFor(() -> main.findViewById(R.id.btnSubmit) != null && main.findViewById(R.id.btnSubmit).isShown());
        click(main, main.getString(R.string.submit_ratings));
        waitFor(() -> messageShown() instanceof AlertDialog);
        ((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.review_submitted), ShadowToast.getTextOfLatestToast());
    }

    /** Lets the book's 400 ms pause pass, then waits for its save to reach the server. */
    private void settle(SPCActivity main, long sent) throws Exception {
        // Idling 500 ms outlasts the 400 ms pause, so the delayed save runs; with sent at 7, the
        // wait then needs 8 or more requests.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        waitFor(() -> server.requests() > sent);
    }
}
