package com.garrinix.screens.obdalia;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * In the report's review, the section of next year's goals offers Create goal; the goal written in its form is
 * added to the review and listed there, without a weight, when the review book is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReviewFutureGoalTest extends ReviewTestBase {

    @Test
    public void addsAGoalToTheReview() throws Exception {
        SPCActivity main = openAllReviews();
        click(main, "annual review for Bob");
        openFutureGoals(main);
        waitFor(() -> main.findViewById(R.id.btnCreateGoal) != null && main.findViewById(R.id.btnCreateGoal).isShown());
        main.findViewById(R.id.btnCreateGoal).performClick();
        waitFor(() -> form() != null && shows(form().getWindow().getDecorView(), "12/31/2031"));
        Dialog form = form();
        ((EditText) form.findViewById(R.id.description_input)).setText("Mentor a new hire");
        ((EditText) form.findViewById(R.id.name_input)).setText("Coach one new team member through the first year");
        form.findViewById(R.id.subtitle_text).performClick();
        waitFor(() -> !form.isShowing());
        main.onBackPressed();
        openFutureGoals(main);
        waitFor(() -> shows(main, "Mentor a new hire"));
        assertTrue(shows(main, "Mentor a new hire"));
        assertTrue(shows(main, "Me and my manager"));
        // Written without a weight, it reads NA for one.
        assertTrue(seen(main, "Weight: NA"));
    }

    private static Dialog form() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.name_input) != null).findFirst().orElse(null);
    }

    /** Resume on the review, then the book's next arrow from its Goals section to next year's goals. */
    private static void openFutureGoals(SPCActivity main) throws Exception {
        waitFor(() -> main.findViewById(R.id.btnResume) != null && main.findViewById(R.id.btnResume).isShown());
        main.findViewById(R.id.btnResume).performClick();
        waitFor(() -> main.findViewById(R.id.edtRatingComment) != null && main.findViewById(R.id.edtRatingComment).isShown());
        main.findViewById(R.id.imgNextAction).performClick();
        waitFor(() -> shows(main, "Goals for next year"));
    }
}
