package com.garrinix.screens.myteam;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** My team's Assign opens the search of learning to assign: words no title holds find nothing, a part of a title lists the courses that hold it, the empty message gone. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AssignLearningSearchTest extends MyTeamTestBase {

    @Test
    public void searchesLearningToAssign() throws Exception {
        SPCActivity main = openTeam();
        shadowOf(main).clickMenuItem(R.id.menu_item_assign);
        waitFor(() -> main.findViewById(R.id.list_result) != null);
        EditText search = main.findViewById(R.id.sort);
        search.setText("zz");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(main, "No learning to assign"));
        assertTrue(shows(main, "No learning to assign"));
        search.setText("man");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(main, "Certified people manager"));
        assertTrue(shows(main, "Time management"));
        assertFalse(shows(main, "Effective feedback"));
        assertFalse(shows(main, "No learning to assign"));
    }
}
