/*
 * Types two queries into My team's search field and checks the list after each, with no submit
 * step: setText alone is expected to filter. "zz" leaves the empty-state text and no members, and
 * "car" leaves one member.
 */
package com.garrinix.screens.myteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** My team's search: a name no member has shows "No results found", a part of one name lists that member only. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyTeamSearchTest extends MyTeamTestBase {

    @Test
    public void searchesTheTeamByName() throws Exception {
        SPCActivity main = openTeam();
        // The search field lives inside the My team section view.
        EditText search = section(main).findViewById(R.id.swipeListSearchInput);
        search.setText("zz");
        waitFor(() -> shows(section(main), "No results found"));
        assertTrue(shows(section(main), "No results found"));
        assertFalse(shows(section(main), "Bob Lee"));

        search.setText("car");
        waitFor(() -> shows(section(main), "Carol Diaz"));
        assertFalse(shows(section(main), "No results found"));
        assertFalse(shows(section(main), "Bob Lee"));
        RecyclerView list = section(main).findViewById(R.id.swipeListRecyclerView);
        // The adapter's item count covers every row, not only the laid-out ones, so 1 shows the
        // filter left exactly one member.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
