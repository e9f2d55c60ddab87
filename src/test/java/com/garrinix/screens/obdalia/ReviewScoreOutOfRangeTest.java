package com.garrinix.screens.obdalia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * R5: an overriding score below the lowest level keeps Complete disabled; one above the highest the server refuses,
 * the owner is told why and the review stays open to her with its calculated score.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReviewScoreOutOfRangeTest extends ReviewTestBase {

    @Test
    public void refusesAScoreOutOfRange() throws Exception {
        SPCActivity main = openComplete();
        View card = main.findViewById(R.id.reviewScreenScoreText);
        card.findViewById(R.id.check_box).performClick();
        ((EditText) card.findViewById(R.id.message_edit_text)).setText("Exceeded her goals");
        EditText score = card.findViewById(R.id.name_edit_text);
        score.setText("0.5");
        ShadowLooper.idleMainLooper();
        assertFalse(main.findViewById(R.id.buttonAction).isEnabled());
        score.setText("4");
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.buttonAction).performClick();
        waitFor(() -> shows(main, "The score must be between 1 and 3."));
        assertFalse(server.printed("score overridden"));
        assertTrue(shows(main, "2.5 - Meets expectations"));
    }
}
