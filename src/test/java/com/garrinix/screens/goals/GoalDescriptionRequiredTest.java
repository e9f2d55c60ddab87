/*
 * Submits the Add goal form with an empty description. It checks the field's error text and that
 * the server's request count is unchanged. With the description typed in, the same form is
 * submitted again and the refreshed list shows the goal.
 */
package com.garrinix.screens.goals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A goal saved without its description is refused on the form and nothing is sent; described on retry, it is created. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GoalDescriptionRequiredTest extends GoalFormTestBase {

    @Test
    public void refusesAGoalWithoutADescription() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        View form = openForm(main);
        fill(form, "Learn Kotlin", "", 2031, 10, 30);
        // The count is read before the first save, so an equal count afterwards shows the refused
        // save sent nothing.
        long sent = server.requests();
        EditText description = form.findViewById(R.id.name_input);
        form.findViewById(R.id.subtitle_text).performClick();
        waitFor(() -> description.getError() != null);
        // The error must be exactly the `description_required_txt` string, not just any error.
        assertEquals(main.getString(R.string.description_required_txt), String.valueOf(description.getError()));
        assertEquals(sent, server.requests());
        // Only the description changes; the title and due date from `fill` are still on the form
        // for the retry.
        description.setText("Finish the Kotlin course");
        form.findViewById(R.id.subtitle_text).performClick();
        waitFor(() -> shows(main, main.getString(R.string.create_goal_3)));
        // The list is reloaded from the server so the new goal appears in it.
        pullToRefresh(main);
        waitFor(() -> shows(main, "Learn Kotlin"));
        assertTrue(shows(main, "Learn Kotlin"));
    }
}
