/*
 * Drives a manager's approval of a team member's skill self-assessment through the screens. The
 * test scrolls the Training history tab's awaiting-approval ribbon to its second card, confirms
 * the dialog that card opens, and checks the layout of the CompetencyDetailFragment that then
 * fills fragment_container before tapping Submit. top reads whichever fragment currently sits in
 * that container, and buttons gathers every Button under a view tree for the labelling check. The
 * result is judged by the test server's printed log of a CHANGE_LEVEL request answered 200.
 */
package com.garrinix.screens.myteam;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.binding2.CompetencyApprovalBinding;
import di.injector.zl.CompetencyDetailFragment;

/** The manager opens a team member's skill self-assessment from the Training history tab, approves it and submits. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SkillApprovalTest extends MyTeamTestBase {

    @Test
    public void approvingStoresTheAssessedLevel() throws Exception {
        SPCActivity main = openTrainingHistory();
        waitFor(() -> shows(member(main), "Approve: Advanced Kotlin for Bob"));
        ArrayList<View> found = new ArrayList<>();
        member(main).findViewsWithText(found, "Approve: Advanced Kotlin for Bob", View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text matches is a card inside the ribbon; climbing parents until a
        // RecyclerView is reached finds the ribbon itself, which is what can be scrolled.
        View ribbon = found.get(0);
        while (!(ribbon instanceof RecyclerView)) ribbon = (View) ribbon.getParent();
        ((RecyclerView) ribbon).scrollToPosition(1); // the awaiting-approval ribbon's second card
        waitFor(() -> shows(member(main), "Public speaking (Bob Lee)"));
        tap(member(main), "Public speaking (Bob Lee)");
        // Tapping the card raises a dialog first; its positive button has to be pressed before the
        // approval screen opens.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> top(main) instanceof CompetencyDetailFragment && top(main).getView() != null);
        // getBinding on the fragment's root view returns the CompetencyApprovalBinding, giving
        // direct access to its label and bars.
        CompetencyApprovalBinding screen = DataBindingUtil.getBinding(top(main).getView());
        // The label reading Skilled together with a visible Submit means the screen has loaded the
        // assessed level, so the width checks below see the final layout.
        waitFor(() -> "Skilled".contentEquals(screen.labelText.getText()) && shows(top(main).getView(), "Submit"));
        // Its two sliders span the screen, and every button drawn there says what it does.
        int width = main.getWindow().getDecorView().getWidth();
        // Integer arithmetic: on a 1080 px wide window, width * 3 / 4 is 810, so each bar must be
        // wider than 810 px.
        assertTrue(screen.seekBar.getWidth() > width * 3 / 4 && screen.progressBar.getWidth() > width * 3 / 4);
        // Passing true as immediate scrolls without animation, so the seek bar is on screen before
        // Drawn.seen checks it.
        screen.seekBar.requestRectangleOnScreen(new Rect(0, 0, screen.seekBar.getWidth(), screen.seekBar.getHeight()), true);
        assertTrue(Drawn.seen(screen.seekBar));
        // Buttons not drawn are skipped by the short-circuit; every drawn one must carry non-empty
        // text.
        for (View b : buttons(top(main).getView(), new ArrayList<>())) assertTrue(!Drawn.seen(b) || ((Button) b).getText().length() > 0);
        tap(top(main).getView(), "Submit");
        // Both conditions are needed: the member screen must be back and the server must have
        // printed the request line.
        waitFor(() -> member(main) != null && server.printed("competencyAssessmentApproval/emplo000000000001002?action=CHANGE_LEVEL HTTP/1.1\" 200"));
        assertTrue(server.printed("competencyAssessmentApproval/emplo000000000001002?action=CHANGE_LEVEL HTTP/1.1\" 200"));
    }

    /**
     * Depth-first walk that appends to and returns the list it is given; the loop's instanceof
     * test stops at leaf views.
     */
    private static List<View> buttons(View v, List<View> into) {
        if (v instanceof Button) into.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) buttons(((ViewGroup) v).getChildAt(i), into);
        return into;
    }

    /**
     * Returns null when the container holds no fragment, so the instanceof checks in the waits
     * simply fail until one arrives.
     */
    private static Fragment top(SPCActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
