package app.ui.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.garrinix.spc.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import app.binding2.SearchListBinding;
import app.screen.TaskDetailFragment2;
import app.screen.TaskEvaluatorFragment;
import app.screen.TaskSubmissionFragment;
import stubs.PickedFiles;

/**
 * A learner's task lists its evaluators; the learner asks one of them for an evaluation with a comment and a file picked
 * through the form's Add attachment sheet, the server stores the request, the comment and the file, and the evaluators,
 * listed again, show when the request was made.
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
        // Add attachment opens the sheet; its Choose from gallery opens the device's picker, whose file is confirmed and
        // listed (under the name the app gives its copy).
        View form = shown(TaskSubmissionFragment.class).getView();
        Robolectric.setupContentProvider(PickedFiles.class, "picked");
        ((SearchListBinding) DataBindingUtil.getBinding(form)).buttonSecondary.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Choose from gallery"));
        ArrayList<View> option = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(option, "Choose from gallery", View.FIND_VIEWS_WITH_TEXT);
        option.get(0).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(PickedFiles.file("Call notes.pdf", 2048)));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shows(form, ".pdf"));
        form.findViewById(R.id.buttonSubmit).performClick();
        waitFor(() -> shown(TaskSubmissionFragment.class) == null && shown(TaskEvaluatorFragment.class) == null
                && shown(TaskDetailFragment2.class) != null);
        assertTrue(server.printed("\"PUT /Saba/api/learning/enrollments/assignments/action/regmd000000000007701?action=markComplete HTTP/1.1\" 200"));
        assertTrue(server.printed("\"POST /Saba/api/learning/enrollments/commentAndAttachment/regmd000000000007701 HTTP/1.1\" 200"));
        assertTrue(server.printed(".pdf (2048 bytes) posted with the comment on regmd000000000007701"));
        assertTrue(shows(openEvaluators().getView(), "Requested on"));
    }
}
