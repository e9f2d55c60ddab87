/*
 * Shared steps for tests of a learning task's evaluation request. openRequestForm logs Erin in,
 * opens the task from her inbox and calls openEvaluators. It then selects Bob Lee, opens the
 * request form and returns the form's comment field. shown looks up each screen in the fragment
 * manager every time, so each wait reads the current fragment rather than a kept reference; main
 * is set by openInbox and must be in place before shown is called.
 */
package app.ui.inbox;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.spc.R;

import java.util.ArrayList;

import app.screen.TaskDetailFragment2;
import app.screen.TaskEvaluatorFragment;
import app.screen.TaskSubmissionFragment;

/** Erin opens her learning task from the inbox, asks for an evaluation, picks Bob Lee and reaches the request's form. */
abstract class TaskEvaluationTestBase extends InboxTestBase {

    /** The resumed screen of the type, with its view, or null. */
    protected <T extends Fragment> T shown(Class<T> type) {
        // Returns the first fragment in the manager's list that matches the type, is resumed and
        // has a view; a paused fragment of the same type is skipped.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    protected TaskEvaluatorFragment openEvaluators() throws Exception {
        shown(TaskDetailFragment2.class).getView().findViewById(R.id.buttonRequestEvaluation).performClick();
        // Both evaluator names must show, so the list has loaded before a row is picked.
        waitFor(() -> shown(TaskEvaluatorFragment.class) != null && shows(shown(TaskEvaluatorFragment.class).getView(), "Bob Lee")
                && shows(shown(TaskEvaluatorFragment.class).getView(), "Alice Martin"));
        return shown(TaskEvaluatorFragment.class);
    }

    protected EditText openRequestForm() throws Exception {
        Fragment inbox = openInbox("erin", "erin-pass1");
        inbox.getView().findViewById(R.id.tab_all).performClick();
        waitFor(() -> shows(inbox.getView(), "Task assigned"));
        tapRow(inbox.getView(), "Task assigned");
        // Also waits for the assignment GET to be printed, so the task detail holds the server's
        // data before its evaluation button is pressed.
        waitFor(() -> shown(TaskDetailFragment2.class) != null && shows(shown(TaskDetailFragment2.class).getView(), "Shadow a support call")
                && server.printed("GET /Saba/api/learning/enrollments/assignments/regmd000000000007701"));
        View evaluators = openEvaluators().getView();
        ArrayList<View> found = new ArrayList<>();
        evaluators.findViewsWithText(found, "Bob Lee", View.FIND_VIEWS_WITH_TEXT);
        // found.get(0) throws when Bob Lee is not shown; the loop below climbs from the text to
        // the RecyclerView's direct child, the row whose click selects him.
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        evaluators.findViewById(R.id.buttonTaskRequestEvaluation).performClick();
        waitFor(() -> shown(TaskSubmissionFragment.class) != null);
        return shown(TaskSubmissionFragment.class).getView().findViewById(R.id.contentEditText);
    }
}
