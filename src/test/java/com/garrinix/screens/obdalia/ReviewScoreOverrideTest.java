package com.garrinix.screens.obdalia;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The owner turns on the override of the calculated score in the review's Complete, types her own score with the
 * reason, and completes the review with it: the server keeps her score in place of the calculated one.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReviewScoreOverrideTest extends ReviewTestBase {

    @Test
    public void completesWithTheOwnersScore() throws Exception {
        SPCActivity main = openOverride();
        typeOverride(main, R.id.name_edit_text, "2.75");
        typeOverride(main, R.id.message_edit_text, "Exceeded her goals");
        assertTrue(main.findViewById(R.id.buttonAction).isEnabled());
        main.findViewById(R.id.buttonAction).performClick();
        waitFor(() -> messageShown() instanceof AlertDialog);
        ((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shows(main, main.getString(R.string.REVIEW_COMPLETED_ME)));
        assertTrue(server.printed("review revew000000000001003 score overridden: 2.75 (Exceeded her goals)"));
    }

}
