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

import app.attendance2.MarkResultsFragment;
import app.binding2.EditableFieldsBinding;
import app.binding2.FormBinding5;
import app.instructor.results.InstructorResultsListFragment;

/** AD7: a class's detail opens its learners still pending a result; all of them get a score at once. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResultsListTest extends InstructorClassTestBase {

    @Test
    public void scoresThePendingLearners() throws Exception {
        Fragment detail = openClass("Kotlin for Android developers");
        click(detail.getView(), "Learner results");
        assertTrue(shown() instanceof InstructorResultsListFragment);
        View list = shown().getView();
        waitFor(() -> shows(list, "Bob Lee"));
        assertTrue(shows(list, "Carol Diaz"));
        assertFalse(shows(list, "Dave Nguyen"));
        // Select, all, send: the mark-results form for the two pending learners.
        click(list, "Select");
        FormBinding5 form = DataBindingUtil.getBinding(list);
        form.selectAllCheck.performClick();
        click(list, "Mark results");
        Fragment mark = shown();
        assertTrue(mark instanceof MarkResultsFragment);
        EditableFieldsBinding fields = DataBindingUtil.getBinding(mark.getView());
        fields.secondInput.setText("85");
        mark.onOptionsItemSelected(new RoboMenuItem(R.id.save_action));
        waitFor(() -> shows(main, "The results were sent."));
        assertTrue(server.printed("result of regdw000000000006301: completion 100, score 85"));
        assertTrue(server.printed("result of regdw000000000006302: completion 100, score 85"));
    }
}
