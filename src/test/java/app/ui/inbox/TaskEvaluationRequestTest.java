package app.ui.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.screen.TaskDetailFragment2;
import app.screen.TaskEvaluatorFragment;
import app.screen.TaskSubmissionFragment;

/**
 * A learner's task lists its evaluators; the learner asks one of them for an evaluation with a comment, the server
 * stores the request and the comment, and the evaluators, listed again, show when the request was made.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TaskEvaluationRequestTest extends TaskEvaluationTestBase {

    @Test
    public void theLearnerRequestsAnEvaluationWithAComment() throws Exception {
        EditText comment = openRequestForm();
        assertEquals("Request evaluation", main.getTitleString());
        assertTrue(shows(shown(TaskSubmissionFragment.class).getView(), "Comment*"));
        assertTrue(shows(shown(TaskSubmissionFragment.class).getView(), "Attachments"));
        comment.setText("I noted the five steps of the call.");
        shown(TaskSubmissionFragment.class).getView().findViewById(R.id.buttonSubmit).performClick();
        waitFor(() -> shown(TaskSubmissionFragment.class) == null && shown(TaskEvaluatorFragment.class) == null
                && shown(TaskDetailFragment2.class) != null);
        assertTrue(server.printed("\"PUT /Saba/api/learning/enrollments/assignments/action/regmd000000000007701?action=markComplete HTTP/1.1\" 200"));
        assertTrue(server.printed("\"POST /Saba/api/learning/enrollments/commentAndAttachment/regmd000000000007701 HTTP/1.1\" 200"));
        assertTrue(shows(openEvaluators().getView(), "Requested on"));
    }
}
