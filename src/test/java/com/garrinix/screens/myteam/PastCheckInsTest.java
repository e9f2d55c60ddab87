package com.garrinix.screens.myteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.binding2.CheckInConversationBinding;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.SPCActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The check-ins' overflow item Past check-ins lists the member's ended check-ins, each row counting its topics and
 * comments and reading its date and the time it took; the latest one's summary shows its topics and their comments.
 * Each row's text reads on its placeholder, the latest (selected, its summary shown) and an earlier one.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PastCheckInsTest extends MyTeamTestBase {

    @Test
    public void showsThePastCheckInsSummary() throws Exception {
        SPCActivity main = checkInsOf(showTeam(openMain(seed -> seed.getJSONObject("checkInConversations").put("cconv000000000000898",
                new JSONObject().put("user", "emplo000000000001002").put("manager", "emplo000000000001001").put("status", 300)
                        .put("start", "2026-10-15T10:00").put("end", "2026-10-15T10:45").put("topics", new JSONArray())))), 0);
        waitFor(() -> shows(main, "Career goals"));
        chooseFromOverflow(main, "Past check-ins");
        waitFor(() -> shows(main, "Release notes are on time now."));
        assertTrue(shows(main, "Release notes are on time now."));
        assertTrue(shows(main, "1 topic \u00b7 1 comment"));
        // The row's date is followed by the time the check-in took (10:00 to 10:30), whole on the phone.
        assertTrue(Drawn.shownWhole(main.getWindow().getDecorView(), "11/20/2026 \u00b7 30 minutes"));
        assertFalse(shows(main, "Career goals"));
        for (String row : new String[] {"11/20/2026 \u00b7 30 minutes", "10/15/2026 \u00b7 45 minutes"}) {
            TextView date = Drawn.text(main.getWindow().getDecorView(), row);
            assertTrue(row, Drawn.readable(date, date.getWidth() - 2));
        }
        // The earlier row's name field reads the member and its time field the date.
        CheckInConversationBinding earlier = DataBindingUtil.findBinding(Drawn.text(main.getWindow().getDecorView(), "10/15/2026 \u00b7 45 minutes"));
        assertEquals("Bob Lee", earlier.nameView.getText().toString());
        assertEquals("10/15/2026 \u00b7 45 minutes", earlier.timeView.getText().toString());
    }
}
