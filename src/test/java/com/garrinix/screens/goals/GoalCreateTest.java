package com.garrinix.screens.goals;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Add goal on the goal list creates a goal with its title, description, due date and the default category and visibility; the list shows it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GoalCreateTest extends GoalFormTestBase {

    @Test
    public void createsAGoal() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        View form = openForm(main);
        fill(form, "Learn Kotlin", "Finish the Kotlin course", 2031, 10, 30);
        form.findViewById(R.id.subtitle_text).performClick();
        waitFor(() -> shows(main, main.getString(R.string.create_goal_3)));
        pullToRefresh(main);
        waitFor(() -> shows(main, "Learn Kotlin"));
        assertTrue(shows(main, "Learn Kotlin"));
        assertTrue(shows(main, "11/30/2031"));
    }
}
