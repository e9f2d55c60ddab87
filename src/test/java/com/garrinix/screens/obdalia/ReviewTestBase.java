package com.garrinix.screens.obdalia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import java.util.ArrayList;

import org.robolectric.shadows.ShadowLooper;

/** Logs a seed user (alice unless named) in and opens Reviews, page 19 of the main screen's menu. */
public abstract class ReviewTestBase extends LoginScreenTestBase {

    protected SPCActivity openReviews() throws Exception {
        return openReviews("alice", "alice-pass1");
    }

    protected SPCActivity openReviews(String user, String password) throws Exception {
        SPCActivity main = openMain(user, password);
        assertTrue(shadowOf(main).clickMenuItem(19));
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Reviews with the filter's All reviews applied: also those the user writes for her team. */
    protected SPCActivity openAllReviews() throws Exception {
        SPCActivity main = openReviews();
        waitFor(() -> shows(main, "2026 annual review"));
        assertTrue(shadowOf(main).clickMenuItem(R.id.filter));
        waitFor(() -> sheet(main) != null && shows(sheet(main), main.getString(R.string.recent)));
        View pick = find(sheet(main), main.getString(R.string.recent));
        while (!pick.isClickable()) pick = (View) pick.getParent();
        pick.performClick();
        sheet(main).findViewById(R.id.filterApplyBtn).performClick();
        waitFor(() -> shows(main, "annual review for Bob"));
        return main;
    }

    /** Opens Complete of Carol's probation review as its owner, alice, once its calculated score shows. */
    protected SPCActivity openComplete() throws Exception {
        SPCActivity main = openAllReviews();
        // One review a row on a phone: the list is scrolled down to the review.
        View row = find(main.getWindow().getDecorView(), "annual review for Bob");
        while (!(row instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row;
        for (int i = 0; i < list.getAdapter().getItemCount() && !shows(main, "Carol's probation review"); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
        }
        waitFor(() -> shows(main, "Carol's probation review"));
        click(main, "Carol's probation review");
        waitFor(() -> main.findViewById(R.id.btnSubmit) != null && main.findViewById(R.id.btnSubmit).isShown());
        click(main, main.getString(R.string.complete_title));
        waitFor(() -> shows(main, "2.5 - Meets expectations"));
        return main;
    }

    /** Opens Complete (openComplete) and turns on the override of the calculated score on its score card. */
    protected SPCActivity openOverride() throws Exception {
        SPCActivity main = openComplete();
        main.findViewById(R.id.reviewScreenScoreText).findViewById(R.id.check_box).performClick();
        return main;
    }

    /** Types in a field of the override card (its score name_edit_text, its reason message_edit_text); the screen takes it. */
    protected static void typeOverride(SPCActivity main, int field, String text) {
        ((EditText) main.findViewById(R.id.reviewScreenScoreText).findViewById(field)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(View::isShown).findFirst().orElseThrow(() -> new AssertionError("no " + text));
    }

    /** Clicks the view on screen that shows the text (or its clickable parent). */
    protected static void click(SPCActivity main, String text) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.stream().filter(View::isShown).findFirst().orElseThrow(() -> new AssertionError("no " + text));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }
}
