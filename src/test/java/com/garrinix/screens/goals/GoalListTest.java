package com.garrinix.screens.goals;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garrinix.screens.goals.goalList.GoalListFragment;
import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;

/** G1: the dashboard's goals tab opens the user's goal list with the server's goals. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GoalListTest extends LoginScreenTestBase {

    @Test
    public void listsMyGoalsFromTheDashboard() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        waitFor(() -> shows(main, main.getString(R.string.my_goal_appshell)));
        click(main, main.getString(R.string.my_goal_appshell));
        waitFor(() -> shows(main, "Ship the release"));
        click(main, main.getString(R.string.goals) + " (");
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof GoalListFragment
                && shows(main, "Train two new hires"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof GoalListFragment);
        assertTrue(shows(main, "Ship the release"));
        assertTrue(shows(main, "Train two new hires"));
    }

    static void click(SPCActivity main, String text) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.stream().filter(View::isShown).findFirst().orElseThrow(() -> new AssertionError("no " + text));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }
}
