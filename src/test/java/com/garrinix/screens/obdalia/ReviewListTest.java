package com.garrinix.screens.obdalia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Reviews (menu page 19) lists the reviews of the user as reviewee (the default filter), not those she writes for her team. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReviewListTest extends ReviewTestBase {

    @Test
    public void listsMyReviews() throws Exception {
        SPCActivity main = openReviews();
        waitFor(() -> shows(main, "2026 annual review"));
        assertTrue(shows(main, "Alice Martin"));
        assertTrue(shows(main, "12/18/2026"));
        assertFalse(shows(main, "Bob Lee"));
    }
}
