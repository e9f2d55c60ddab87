package com.garrinix.screens.obdalia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * R1, R4: the filter's "All reviews" adds the review the user writes for her report; its Submit ratings is refused while
 * a required section is unrated.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReviewSubmitRefusedTest extends ReviewTestBase {

    @Test
    public void refusesAnUnratedReview() throws Exception {
        SPCActivity main = openReviews();
        waitFor(() -> shows(main, "2026 annual review"));
        assertTrue(shadowOf(main).clickMenuItem(R.id.filter));
        waitFor(() -> sheet(main) != null && shows(sheet(main), main.getString(R.string.recent)));
        View pick = find(sheet(main), main.getString(R.string.recent));
        while (!pick.isClickable()) pick = (View) pick.getParent();
        pick.performClick();
        sheet(main).findViewById(R.id.filterApplyBtn).performClick();
        waitFor(() -> shows(main, "annual review for Bob"));
        click(main, "annual review for Bob");
        waitFor(() -> main.findViewById(R.id.btnSubmit) != null && main.findViewById(R.id.btnSubmit).isShown());
        click(main, main.getString(R.string.submit_ratings));
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), main.getString(R.string.found_validation_errors)));
    }

    private static View sheet(SPCActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("dialog");
        return f == null ? null : f.getView();
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(View::isShown).findFirst().orElseThrow(() -> new AssertionError("no " + text));
    }
}
