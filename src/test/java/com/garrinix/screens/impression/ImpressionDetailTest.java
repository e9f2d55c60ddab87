package com.garrinix.screens.impression;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** I2: an impression tapped in the received list opens below it with its giver, badge and text. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ImpressionDetailTest extends ImpressionTestBase {

    @Test
    public void opensTheTappedImpression() throws Exception {
        SPCActivity main = openImpressions("alice", "alice-pass1");
        waitFor(() -> shows(main, "Team player"));
        assertFalse(shows(main, "Innovator"));
        RecyclerView received = main.findViewById(R.id.rcyImpressionList);
        received.scrollToPosition(1);
        waitFor(() -> shows(received, "Good catch on the budget numbers."));
        click(main, "Good catch on the budget numbers.");
        waitFor(() -> shows(main, "Innovator"));
        assertFalse(shows(main, "Team player"));
    }
}
