/*
 * Checks the address section from two sides. Alice opens her own address section and sees her
 * address, the postal code field and a whole title. She then backs out, opens a person list from
 * the overflow menu and picks Bob's row. His address section shows no results and not his address.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import profile.picture.ProfileAclFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** Her own secondary address shows in its section; Bob's, which he shows to himself only, does not show to her. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SecondaryAddressTest extends ClassQrCodeTestBase {

    @Test
    public void ownShownOthersPrivateHidden() throws Exception {
        profileMenuAfterActions("alice", "alice-pass1", "Alice Martin");
        openSection(R.id.address_holder, ProfileAclFragment.class, "4 Elm Close");
        assertTrue(shows(main, "Postal code"));
        assertTrue(titleReadsWhole(main));
        // Two Backs are needed, the first closing the section and the second the profile, and each
        // is awaited before the next.
        main.onBackPressed();
        waitFor(() -> over() == null);
        main.onBackPressed();
        waitFor(() -> profile() == null);
        assertTrue(Shadows.shadowOf(main).clickMenuItem(8));
        waitFor(() -> shows(main, "Bob Lee"));
        ArrayList<View> rows = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(rows, "Bob Lee", View.FIND_VIEWS_WITH_TEXT);
        ListView list = main.findViewById(R.id.container_list);
        // performItemClick takes the row's child view, whose index is the adapter position minus
        // the first visible position.
        int position = list.getPositionForView(rows.get(0));
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        waitFor(() -> profile() != null && shows(main, "Developer"));
        openSection(R.id.address_holder, ProfileAclFragment.class, "No results");
        assertFalse(shows(main, "9 Quay Street"));
    }
}
