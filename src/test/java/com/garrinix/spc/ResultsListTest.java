package com.garrinix.spc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.Drawn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenuItem;

import app.attendance2.MarkResultsFragment;
import app.attendance2.MarkResultsLearnerFragment;
import app.binding2.MarkResultsLearnerBinding;
import app.binding2.ResultsListItemBinding;
import app.binding2.EditableFieldsBinding;
import app.binding2.FormBinding5;
import app.instructor.results.InstructorResultsListFragment;

/**
 * A class's detail opens its learners still pending a result; all of them get a score at once. A learner's picture
 * opens the learner's detail, whose result is changed and read back, and whose registration is then cancelled.
 */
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
        // Bob's own box, tapped, counts him in and enables Mark results; tapped again, counts him out.
        RecyclerView learners = list.findViewById(R.id.itemsRecycler);
        waitFor(() -> ((ResultsListItemBinding) DataBindingUtil.getBinding(learners.getChildAt(0))).selectCheckBox.isShown());
        View bobsBox = null;
        for (int i = 0; i < learners.getChildCount(); i++) {
            ResultsListItemBinding row = DataBindingUtil.getBinding(learners.getChildAt(i));
            if (shows(learners.getChildAt(i), "Bob Lee")) bobsBox = row.selectCheckBox;
        }
        press(bobsBox);
        assertTrue(form.selectAllCheck.getText().toString().startsWith("1 of ") && form.titleText.isEnabled());
        press(bobsBox);
        assertTrue(form.selectAllCheck.getText().toString().startsWith("0 of ") && !form.titleText.isEnabled());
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changesALearnersResultThenCancelsTheRegistration() throws Exception {
        Fragment detail = openClass("Kotlin for Android developers");
        click(detail.getView(), "Learner results");
        View list = shown().getView();
        waitFor(() -> shows(list, "Bob Lee"));
        // The learner's picture opens the learner's detail: name, statuses, score 64 and grade B+ as the server holds them.
        RecyclerView rows = list.findViewById(R.id.itemsRecycler);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ResultsListItemBinding row = DataBindingUtil.getBinding(rows.getChildAt(i));
            if (shows(rows.getChildAt(i), "Bob Lee")) press(row.avatarImage);
        }
        waitFor(() -> shown() instanceof MarkResultsLearnerFragment && shows(shown().getView(), "Bob Lee"));
        View learner = shown().getView();
        MarkResultsLearnerBinding screen = DataBindingUtil.getBinding(learner);
        waitFor(() -> reads(Drawn.text(learner, "Bob Lee"), "Bob Lee") && reads(screen.statusText, "In progress")
                && reads(screen.nameText, "In progress") && reads(screen.gradeInput, "64") && reads(screen.scoreInput, "B+"));
        assertTrue(Drawn.shownWhole(learner, "Score") && Drawn.shownWhole(learner, "Grade")
                && Drawn.shownWhole(learner, "Completion status"));
        assertTrue(barAction("Edit") != null && barAction("Submit") == null);
        // Edit: the completion status picked is Passed, the score typed 71.0 and the grade A; Submit sends them.
        press(barAction("Edit"));
        waitFor(() -> barAction("Submit") != null);
        press(screen.detailsLayout);
        waitFor(() -> messageShown() instanceof AlertDialog && Drawn.shownWhole(((AlertDialog) messageShown()).getListView(), "Passed"));
        ListView choices = ((AlertDialog) messageShown()).getListView();
        assertTrue(Drawn.shownWhole(choices, "Failed") && Drawn.shownWhole(choices, "In progress"));
        View passed = Drawn.text(choices, "Passed");
        choices.performItemClick(passed, choices.getPositionForView(passed), 0);
        waitFor(() -> messageShown() == null);
        assertTrue(reads(screen.nameText, "Passed"));
        typeInto(screen.gradeInput, "71.0");
        typeInto(screen.scoreInput, "A");
        press(barAction("Submit"));
        waitFor(() -> server.printed("result of regdw000000000006301: completion 200, score 71.0, grade A"));
        // Back in view mode (EDIT shown, SUBMIT gone), the detail reads the stored result again (the score as the 71 it shows).
        waitFor(() -> barAction("Submit") == null && barAction("Edit") != null);
        waitFor(() -> reads(screen.nameText, "Passed") && reads(screen.gradeInput, "71") && reads(screen.scoreInput, "A"));
        // Cancel registration opens its form; the drop without a late fee, with a reason, is sent and stored.
        TextView cancel = Drawn.text(learner, "Cancel registration");
        assertTrue(reads(cancel, "Cancel registration"));
        press(cancel);
        View form = main.findViewById(R.id.savedSearchesWrap);
        waitFor(() -> shows(form, "Drop the registration without a late fee"));
        assertTrue(Drawn.shownWhole(form, "Drop the registration without a late fee") && Drawn.shownWhole(form, "Cancel registration"));
        press(form.findViewById(R.id.second_optionButton));
        typeInto(form.findViewById(R.id.inputText), "Moved to the next class");
        press(form.findViewById(R.id.cancelButton));
        waitFor(() -> server.printed("registration regdw000000000006301 cancelled"));
        waitFor(() -> shows(main, "The registration was cancelled."));
        // Told so, back on the learner results, which no longer list Bob among the learners pending a result.
        waitFor(() -> shown() instanceof InstructorResultsListFragment && shows(shown().getView(), "Carol Diaz"));
        assertTrue(Drawn.seen(Drawn.text(main.getWindow().getDecorView(), "The registration was cancelled."))
                && !shows(shown().getView(), "Bob Lee"));
    }

    /** Whether the view is seen and reads the text whole. */
    private static boolean reads(TextView v, String text) {
        return text.contentEquals(v.getText()) && Drawn.seen(v) && Drawn.whole(v);
    }

    /** Types the text into a field shown and enabled. */
    private static void typeInto(EditText field, String text) {
        if (!field.isShown() || !field.isEnabled()) throw new AssertionError("not shown and enabled: " + field);
        field.setText(text);
    }

    /** The toolbar's action shown with the title, or null. */
    private View barAction(String title) {
        for (int i = 0; i < main.binding.toolbar.getChildCount(); i++) {
            if (!(main.binding.toolbar.getChildAt(i) instanceof ActionMenuView)) continue;
            ActionMenuView actions = (ActionMenuView) main.binding.toolbar.getChildAt(i);
            for (int j = 0; j < actions.getChildCount(); j++) {
                View a = actions.getChildAt(j);
                if (a instanceof ActionMenuItemView && a.isShown() && title.contentEquals(((ActionMenuItemView) a).getItemData().getTitle())) return a;
            }
        }
        return null;
    }
}
