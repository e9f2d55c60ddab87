package com.garrinix.screens.obdalia;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The owner of a review whose raters have all submitted opens its Complete: the overall score calculated from the
 * ratings and each reviewer's score; Complete with a comment completes the review, which then reads completed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReviewScoreTest extends ReviewTestBase {

    @Test
    public void completesWithTheScore() throws Exception {
        SPCActivity main = openComplete();
        assertTrue(shows(main, main.getString(R.string.review_rating_helper_2) + " | " + main.getString(R.string.review_rating_helper)));
        ((EditText) main.findViewById(R.id.reviewScreenMiddleLayout)).setText("Well done");
        main.findViewById(R.id.buttonAction).performClick();
        waitFor(() -> messageShown() instanceof AlertDialog);
        ((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shows(main, main.getString(R.string.REVIEW_COMPLETED_ME)));
        assertTrue(shows(main, main.getString(R.string.REVIEW_COMPLETED_ME)));
    }
}
