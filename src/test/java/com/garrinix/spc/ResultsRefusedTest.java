/*
 * Takes a class's pending learner results through Select and select-all into the mark form, then
 * saves twice: first with an out-of-range score, then with a valid one. Each save calls
 * onOptionsItemSelected directly with a RoboMenuItem rather than tapping the toolbar. The server's
 * printed log is the evidence of what was stored.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenuItem;

import app.binding2.EditableFieldsBinding;
import app.binding2.FormBinding5;

/** A score over 100 is refused and nothing is stored; the corrected score is then sent. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResultsRefusedTest extends InstructorClassTestBase {

    @Test
    public void refusesAScoreOver100() throws Exception {
        click(openClass("Kotlin for Android developers").getView(), "Learner results");
        View list = shown().getView();
        click(list, "Select");
        ((FormBinding5) DataBindingUtil.getBinding(list)).selectAllCheck.performClick();
        click(list, "Mark results");
        Fragment mark = shown();
        EditableFieldsBinding fields = DataBindingUtil.getBinding(mark.getView());
        // 150 lies above the 0 to 100 range that the refusal message names.
        fields.secondInput.setText("150");
        mark.onOptionsItemSelected(new RoboMenuItem(R.id.save_action));
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "A score is a number from 0 to 100."));
        // No line beginning with "result of" may appear yet, so the refusal came before any result
        // was sent.
        assertFalse(server.printed("result of"));
        // Dismissed before the retry; the same form and the same fields are reused.
        messageShown().dismiss();
        fields.secondInput.setText("90");
        mark.onOptionsItemSelected(new RoboMenuItem(R.id.save_action));
        waitFor(() -> shows(main, "The results were sent."));
        // Only one registration's line is checked here, although select-all picked every pending
        // learner.
        assertTrue(server.printed("result of regdw000000000006301: completion 100, score 90"));
    }
}
