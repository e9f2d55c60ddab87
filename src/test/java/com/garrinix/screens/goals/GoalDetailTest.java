package com.garrinix.screens.goals;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.garrinix.screens.goals.goalDetail.ui.GoalDetailFragment;
import com.garrinix.screens.goals.goalList.GoalListFragment;
import com.garrinix.screens.login.Drawn;
import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.custom_ui.ExpandableTextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A goal tapped in the goal list (the dashboard's goals tab, "Goals (N)") opens its details from the server, its name and
 * description whole on the first screen, each value of its four-column rows whole, no empty rows between Update progress
 * and Category, and its last row, scrolled to, whole right above the bottom navigation (no blank band).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GoalDetailTest extends LoginScreenTestBase {

    @Test
    public void opensAGoalWithItsProgressHistory() throws Exception {
        // alice's other goal has one progress update that the server gives without its date and time.
        File seed = File.createTempFile("seed", ".json", new File("target"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        data.getJSONObject("goalDetails").getJSONObject("goal0000000000004002").put("progress", new JSONArray().put(new JSONObject()
                .put("id", "gprog000000000000003").put("actor", "Alice Martin").put("percent", 20).put("comment", "Pairing started")
                .put("date", JSONObject.NULL).put("time", JSONObject.NULL)));
        Files.write(seed.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        SPCActivity main = openMain(seed.getPath(), "alice", "alice-pass1");
        GoalListTest.openList(main);
        GoalListTest.click(main, "Ship the release");
        waitFor(() -> shows(main, "Release version 2 of the mobile app"));
        Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(detail instanceof GoalDetailFragment);
        assertTrue(shows(detail.getView(), "Release version 2 of the mobile app"));
        for (String text : new String[] {"Ship the release", "Release version 2 of the mobile app to the stores."}) {
            TextView t = Drawn.text(detail.getView(), text);
            assertTrue(text, Drawn.inFull(t) && Drawn.whole(t));
        }
        for (String value : new String[] {"Delivery", "01/01/2031", "Alice Martin", "In progress", "50%"}) {
            assertTrue(value, Drawn.shownWhole(detail.getView(), value));
        }
        // No empty rows between the progress button and the goal's information: less than a line's height between them.
        TextView update = Drawn.text(detail.getView(), "Update progress");
        TextView category = Drawn.text(detail.getView(), "Category");
        assertTrue(top(category) - top(update) - update.getHeight() < category.getHeight());
        // Scrolled to its end, the last row (the first progress update's date) stands whole right above the bottom
        // navigation, no blank band between them.
        NestedScrollView scroll = (NestedScrollView) ((ViewGroup) detail.getView()).getChildAt(0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        TextView last = Drawn.text(detail.getView(), "01/15/2031 • 10:00 AM");
        int band = top(main.binding.bottomNavigation) - top(last) - last.getHeight();
        assertTrue("band " + band, Drawn.inFull(last) && Drawn.whole(last) && band >= 0 && band < last.getHeight());
        // A progress comment longer than its trim length shows whole once expanded by a tap.
        ExpandableTextView comment = detail.getView().findViewById(R.id.expandable_text);
        String text = "40% • " + "Beta is out. ".repeat(20) + "Done.";
        comment.setText(text);
        comment.performClick();
        assertTrue(comment.getText().toString(), comment.getText().toString().startsWith(text));

        // Back in the list, the other goal opens with its update that has no date: its comment is listed.
        main.onBackPressed();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof GoalListFragment);
        GoalListTest.click(main, "Train two new hires");
        waitFor(() -> shows(main, "Coach two new team members through onboarding."));
        waitFor(() -> shows(main, "20% \u2022 Pairing started"));
        assertTrue(shows(main, "20% \u2022 Pairing started"));
    }

    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1];
    }
}
