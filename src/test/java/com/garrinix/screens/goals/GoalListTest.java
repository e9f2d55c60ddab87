package com.garrinix.screens.goals;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.goals.goalList.GoalListFragment;
import com.garrinix.screens.login.Drawn;
import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;

/** The dashboard's goals tab opens the user's goal list with the server's goals; its filter narrows it to a category. */
@RunWith(RobolectricTestRunner.class)
// Texts measured as they are drawn: their lines and places are what the checks read.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GoalListTest extends LoginScreenTestBase {

    @Test
    public void listsMyGoalsFromTheDashboard() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        openList(main);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof GoalListFragment);
        assertTrue(shows(main, "Ship the release"));
        assertTrue(shows(main, "Train two new hires"));
        // The list's filter narrowed to the category Delivery: the server's list holds only that category's goal.
        shadowOf(main).clickMenuItem(R.id.filterGoal);
        // The sheet opens on the filters, their first's choices and Apply, with no other buttons or fields above them.
        waitFor(() -> sheet(main) != null && ((RecyclerView) sheet(main).findViewById(R.id.rightFilterRV)).getChildCount() > 0);
        for (int list : new int[] {R.id.leftFilterRV, R.id.rightFilterRV}) {
            assertTrue(Drawn.seen(((RecyclerView) sheet(main).findViewById(list)).getChildAt(0)));
        }
        assertTrue(Drawn.seen(sheet(main).findViewById(R.id.filterApplyBtn)));
        assertFalse(shows(sheet(main), "Search") || shows(sheet(main), "Clear") || shows(sheet(main), "Save"));
        waitFor(() -> sheet(main) != null && scrolledTo(sheet(main), R.id.leftFilterRV, 3, main.getString(R.string.category_weight)));
        click(sheet(main), main.getString(R.string.category_weight));
        waitFor(() -> scrolledTo(sheet(main), R.id.rightFilterRV, 1, "Delivery"));
        click(sheet(main), "Delivery");
        sheet(main).findViewById(R.id.filterApplyBtn).performClick();
        waitFor(() -> sheet(main) == null && !shows(main, "Train two new hires") && shows(main, "Ship the release"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof GoalListFragment);
    }

    /** Opens the goals tab's "Goals (N)": the goal list, once it shows both of alice's goals. */
    static void openList(SPCActivity main) throws Exception {
        waitFor(() -> shows(main, main.getString(R.string.my_goal_appshell)));
        click(main, main.getString(R.string.my_goal_appshell));
        waitFor(() -> shows(main, "Ship the release"));
        click(main, main.getString(R.string.goals) + " (");
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof GoalListFragment
                && shows(main, "Train two new hires"));
    }

    /** Scrolls the sheet's list to the row at position; whether the row shows the text. */
    private static boolean scrolledTo(View sheet, int list, int position, String text) {
        ((RecyclerView) sheet.findViewById(list)).scrollToPosition(position);
        return shows(sheet, text);
    }

    static void click(SPCActivity main, String text) {
        click(main.getWindow().getDecorView(), text);
    }

    static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.stream().filter(View::isShown).findFirst().orElseThrow(() -> new AssertionError("no " + text));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }
}
