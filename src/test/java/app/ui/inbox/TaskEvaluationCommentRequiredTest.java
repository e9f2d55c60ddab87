package app.ui.inbox;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.screen.TaskSubmissionFragment;

/** An evaluation request needs a comment: the form opens with Submit off; with the comment emptied again the request cannot be sent, and is once one is written. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TaskEvaluationCommentRequiredTest extends TaskEvaluationTestBase {

    @Test
    public void anEmptyCommentCannotBeSent() throws Exception {
        EditText comment = openRequestForm();
        // The form opens with Submit off: nothing is written yet.
        assertFalse(shown(TaskSubmissionFragment.class).getView().findViewById(R.id.buttonSubmit).isEnabled());
        comment.setText("Done");
        comment.setText("  ");
        assertFalse(shown(TaskSubmissionFragment.class).getView().findViewById(R.id.buttonSubmit).isEnabled());
        comment.setText("Done");
        assertTrue(shown(TaskSubmissionFragment.class).getView().findViewById(R.id.buttonSubmit).isEnabled());
    }
}
