package com.garrinix.screens.goals;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrinix.screens.goals.goalList.GoalListFragment;
import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/** Opens the goal list from the dashboard's goals tab and its Add goal form; fills the form's title, description and due date. */
public abstract class GoalFormTestBase extends LoginScreenTestBase {

    protected static View openForm(SPCActivity main) throws Exception {
        openList(main);
        shadowOf(main).clickMenuItem(R.id.addGoal);
        waitFor(() -> form() != null && shows(form(), "Me and my manager"));
        return form();
    }

    /** The goal list as the dashboard's goals tab opens it. */
    protected static void openList(SPCActivity main) throws Exception {
        String count = main.getString(R.string.goals) + " (";
        waitFor(() -> shows(main, count) || shows(main, main.getString(R.string.my_goal_appshell)));
        if (!shows(main, count)) GoalListTest.click(main, main.getString(R.string.my_goal_appshell));
        waitFor(() -> shows(main, count));
        GoalListTest.click(main, count);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof GoalListFragment
                && shows(main, "Train two new hires"));
    }

    private static View form() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.name_input) != null ? d.getWindow().getDecorView() : null;
    }

    /** Pulls the goal list down, which reloads it from the server. */
    protected static void pullToRefresh(SPCActivity main) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.goalDetailSwipeRefresh))).onRefresh();
    }

    /** Types the title and description (name_input holds the description) and picks the due date (month 0-11). */
    protected static void fill(View form, String title, String description, int year, int month, int day) throws Exception {
        ((EditText) form.findViewById(R.id.description_input)).setText(title);
        ((EditText) form.findViewById(R.id.name_input)).setText(description);
        form.findViewById(R.id.input_5).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
