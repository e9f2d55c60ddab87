/*
 * Opens the walk-in choice through WalkInTestBase and picks the person search. It types a name and
 * taps the first result after checking its role line. confirm then waits for the registration
 * dialog, confirms it and checks that the server registered that person's id in the class.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import app.binding2.PersonItemBinding3;
import app.binding2.SearchPageBinding;
import app.walkin2.SearchFragment;

/** The walk-in choice's person search finds a person by name; picked and confirmed, they are registered in the class. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalkInRegisterTest extends WalkInTestBase {

    @Test
    public void registersAPersonFoundBySearch() throws Exception {
        Fragment detail = openChoice("Search for a person");
        assertTrue(shown() instanceof SearchFragment);
        View search = shown().getView();
        SearchPageBinding page = DataBindingUtil.getBinding(search);
        page.searchInput.setText("Erin");
        // Idling lets the typed query reach the search before the results are polled.
        ShadowLooper.idleMainLooper();
        waitFor(() -> shows(search, "Erin Brooks"));
        // Row 0 of the recycler is taken as the match; its binding gives the container, the part
        // that takes the click.
        PersonItemBinding3 row = DataBindingUtil.getBinding(page.recyclerList.getChildAt(0));
        assertTrue(shows(row.getRoot(), "Warehouse Operator"));
        row.container.performClick();
        ShadowLooper.idleMainLooper();
        confirm(detail, "Erin Brooks", "emplo000000000001006");
    }
}
