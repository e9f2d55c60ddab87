package com.garrinix.screens.impression;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.garrinix.screens.goals.goalList.GoalListFragment;
import com.garrinix.screens.login.Drawn;
import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.robolectric.shadows.ShadowLooper;

/** Logs a seed user in and opens Impressions, page 18 of the main screen's menu. */
public abstract class ImpressionTestBase extends LoginScreenTestBase {

    protected SPCActivity openImpressions(String user, String password) throws Exception {
        SPCActivity main = openMain(user, password);
        assertTrue(shadowOf(main).clickMenuItem(18));
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Clicks the view on screen that shows the text (or its clickable parent). */
    protected static void click(SPCActivity main, String text) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.stream().filter(View::isShown).findFirst().orElseThrow(() -> new AssertionError("no " + text));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * After an impression's form closed, the bottom navigation's Dashboard, its My goals tab and Goals (N)
     * open the goal list, whose rows are seen at a size (the screen's container shows).
     */
    protected static void opensGoalsFromDashboard(SPCActivity main) throws Exception {
        View dashboard = Drawn.text(main.binding.bottomNavigation, "Dashboard");
        while (!dashboard.isClickable()) dashboard = (View) dashboard.getParent();
        press(dashboard);
        waitFor(() -> shows(main, main.getString(R.string.my_goal_appshell)));
        click(main, main.getString(R.string.my_goal_appshell));
        waitFor(() -> shows(main, "Ship the release"));
        click(main, main.getString(R.string.goals) + " (");
        // The list holds the server's goals (alice's two), and its rows are seen.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof GoalListFragment
                && main.findViewById(R.id.rcViewGoalDetailList) != null
                && ((RecyclerView) main.findViewById(R.id.rcViewGoalDetailList)).getAdapter() != null
                && ((RecyclerView) main.findViewById(R.id.rcViewGoalDetailList)).getAdapter().getItemCount() >= 2);
        assertTrue(seen(main, "Ship the release") && seen(main, "Train two new hires"));
    }
}
