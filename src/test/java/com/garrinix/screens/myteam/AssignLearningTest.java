/*
 * Walks the Assign learning flow from My team: the assign screen is opened from the menu, a course
 * search runs, the first result is picked, the people step opens, the first person is picked, and
 * the summary fragment must list the course. Every action waits first on the state it needs, so a
 * list or fragment is on screen before it is touched. The helpers give the fragment in the
 * container, check a TextView's text and drawn state, and find the first filled RecyclerView in a
 * view tree.
 */
package com.garrinix.screens.myteam;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import app.binding2.ContentBinding2;
import app.binding2.ItemBinding;
import app.binding2.PersonItemBinding;
import myteam.bramelia.ui.BrameLiaFragment;
import myteam.bramelia.ui.BrameLiaSummaryFragment;

/**
 * A course found in Assign learning, picked with a team member (Bob), is assigned: the summary lists the course
 * the server assigned. The course step's button reads Assign learning whole, the people step's button Assign; the course
 * step's count under its title counts learning items, whole.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AssignLearningTest extends MyTeamTestBase {

    @Test
    public void assignsLearningToATeamMember() throws Exception {
        SPCActivity main = openTeam();
        shadowOf(main).clickMenuItem(R.id.menu_item_assign);
        waitFor(() -> main.findViewById(R.id.list_result) != null);
        EditText search = main.findViewById(R.id.sort);
        search.setText("Time");
        // setText alone does not search; the editor action with IME_ACTION_SEARCH runs the search
        // the way the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(main, "Time management"));
        // The count under the title counts the learning found (one course), not people, before and after the pick.
        ContentBinding2 step = (ContentBinding2) DataBindingUtil.getBinding(shown(main).getView());
        // One course matched "Time", so the count reads "none of 1" before any pick.
        assertTrue(reads(step.subtitleText, "Learning items selected: none of 1"));
        RecyclerView results = main.findViewById(R.id.list_result);
        // The first child of the results list is the found course; its binding's container takes
        // the press that selects it.
        press(((ItemBinding) DataBindingUtil.getBinding(results.getChildAt(0))).container);
        Button next = step.actionButton;
        // Next enables only after a pick, so waiting here also lets the count change to "1 of 1"
        // before it is checked.
        waitFor(next::isEnabled);
        assertTrue(reads(step.subtitleText, "Learning items selected: 1 of 1"));
        assertTrue("Assign learning".contentEquals(next.getText()) && Drawn.seen(next) && Drawn.whole(next));
        press(next);
        // The people step's list may be attached before it has rows, so the wait needs the
        // fragment, a filled list and the member's name.
        waitFor(() -> shown(main) instanceof BrameLiaFragment && recycler(shown(main).getView()) != null && shows(main, "Bob Lee"));
        // recycler() is used instead of an id, so the first list that has rows gets the press.
        press(((PersonItemBinding) DataBindingUtil.getBinding(recycler(shown(main).getView()).getChildAt(0))).contentLayout);
        Button assign = main.findViewById(R.id.button2);
        waitFor(assign::isEnabled);
        assertTrue("Assign".contentEquals(assign.getText()) && Drawn.seen(assign) && Drawn.whole(assign));
        press(assign);
        waitFor(() -> shown(main) instanceof BrameLiaSummaryFragment && shows(shown(main).getView(), "Time management"));
        assertTrue(shows(shown(main).getView(), "Time management"));
    }

    private static boolean reads(TextView t, String text) {
        // contentEquals compares against the CharSequence from getText, which may be styled,
        // without calling toString; the text and both drawn checks must all hold.
        return text.contentEquals(t.getText()) && Drawn.seen(t) && Drawn.whole(t);
    }

    private static Fragment shown(SPCActivity main) {
        // Null when no fragment sits in fragment_container.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static RecyclerView recycler(View v) {
        // Depth-first; only a RecyclerView with at least one child counts, so an empty list found
        // before a filled one is skipped, and null comes back when none is filled.
        if (v instanceof RecyclerView && ((RecyclerView) v).getChildCount() > 0) return (RecyclerView) v;
        // The loop condition also stops at leaf views that are not ViewGroups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }
}
