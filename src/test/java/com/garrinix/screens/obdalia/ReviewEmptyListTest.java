/*
 * Opens Reviews as the other seeded user passed to openReviews, who takes part in no review, and
 * expects the empty-list message. The text comes from resources through getString, so the check
 * follows whatever the string resource holds.
 */
package com.garrinix.screens.obdalia;

import static org.junit.Assert.assertTrue;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A user who takes part in no review sees that there are none. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReviewEmptyListTest extends ReviewTestBase {

    @Test
    public void saysThereAreNoReviews() throws Exception {
        SPCActivity main = openReviews("sam", "sam-admin1");
        waitFor(() -> shows(main, main.getString(R.string.no_rewview_availiable)));
        assertTrue(shows(main, main.getString(R.string.no_rewview_availiable)));
    }
}
