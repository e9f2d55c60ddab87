package com.garrinix.screens.obdalia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * An overriding score below the lowest level keeps Complete disabled; one above the highest the server refuses,
 * the owner is told why and the review stays open to her with its calculated score.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReviewScoreOutOfRangeTest extends ReviewTestBase {

    @Test
    public void refusesAScoreOutOfRange() throws Exception {
        SPCActivity main = openOverride();
        typeOverride(main, R.id.message_edit_text, "Exceeded her goals");
        typeOverride(main, R.id.name_edit_text, "0.5");
        assertFalse(main.findViewById(R.id.buttonAction).isEnabled());
        typeOverride(main, R.id.name_edit_text, "4");
        main.findViewById(R.id.buttonAction).performClick();
        waitFor(() -> shows(main, "The score must be between 1 and 3."));
        assertFalse(server.printed("score overridden"));
        assertTrue(shows(main, "2.5 - Meets expectations"));
    }
}
