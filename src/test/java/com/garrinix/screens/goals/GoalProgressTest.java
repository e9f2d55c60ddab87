package com.garrinix.screens.goals;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrinix.screens.goals.goalDetail.ui.GoalDetailFragment;
import com.garrinix.screens.login.Drawn;
import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** A progress update from the details of a goal opened from the list goes to the server and shows on the details; a value over 100 is refused (the app shows the server's message). */
@RunWith(RobolectricTestRunner.class)
// Texts measured as they are drawn: their lines and places are what the checks read.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GoalProgressTest extends LoginScreenTestBase {

    @Test
    public void refusesProgressOverHundred() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        openGoal(main);
        track(main, "65", "Both started");
        // Saved, the details stay and show the new progress at the top of the history.
        waitFor(() -> shows(main, "65% • Both started"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof GoalDetailFragment);
        track(main, "150", "Too much");
        waitFor(() -> messageShown() != null && messageShown().findViewById(R.id.etComment) == null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "between 0 and 100"));
    }

    private static void openGoal(SPCActivity main) throws Exception {
        GoalListTest.openList(main);
        GoalListTest.click(main, "Ship the release");
        waitFor(() -> shows(main, "Release version 2 of the mobile app"));
    }

    private static void track(SPCActivity main, String percent, String comment) throws Exception {
        main.findViewById(R.id.btn_goal_detail_track_progress).performClick();
        waitFor(() -> messageShown() != null);
        Dialog form = ShadowDialog.getLatestDialog();
        // The percent field's label seen just above it.
        TextView label = Drawn.text(form.getWindow().getDecorView(), main.getString(R.string.progress_percent_hint));
        View field = form.findViewById(R.id.etComment);
        assertTrue(Drawn.seen(label) && Drawn.whole(label) && Drawn.seen(field));
        assertTrue(label.getBottom() <= field.getTop() && field.getTop() - label.getBottom() < label.getHeight());
        ((EditText) form.findViewById(R.id.etComment)).setText(percent);
        ((EditText) form.findViewById(R.id.etProgressUnit)).setText(comment);
        form.findViewById(R.id.markAsComplete).performClick();
    }
}
