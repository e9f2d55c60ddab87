package com.garrinix.screens.impression;

import static org.junit.Assert.assertTrue;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A user who has received no impression sees that, with a button that opens the form, which checks its person and text. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ImpressionEmptyListTest extends ImpressionTestBase {

    @Test
    public void offersToGiveWhenNoneReceived() throws Exception {
        SPCActivity main = openImpressions("sam", "sam-admin1");
        waitFor(() -> shows(main, main.getString(R.string.impression_empty_hint)));
        click(main, main.getString(R.string.send_impression_title));
        waitFor(() -> main.findViewById(R.id.assessment_round_button_layout) != null);
        // Its badge list opens and closes.
        click(main, main.getString(R.string.impression_add_badge));
        waitFor(() -> main.findViewById(R.id.itemsList) != null);
        main.onBackPressed();
        waitFor(() -> main.findViewById(R.id.itemsList) == null);
        // The form refuses to send without a person, then without a text.
        main.findViewById(R.id.assessment_toolbar2_subtitle).performClick();
        waitFor(() -> shows(main, main.getString(R.string.select_atleast_one_recipient)));
        ImpressionGiveTest.pick(main, "Ali");
        main.findViewById(R.id.assessment_toolbar2_subtitle).performClick();
        waitFor(() -> shows(main, main.getString(R.string.enter_recognition)));
        assertTrue(shows(main, main.getString(R.string.enter_recognition)));
    }
}
