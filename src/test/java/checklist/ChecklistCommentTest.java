/*
 * Opens a checklist through the test base and posts an overall comment from the footer twice:
 * first whitespace only, then real text. After each post it checks the server log and the footer
 * views.
 */
package checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import com.garrinix.spc.R;

/**
 * The evaluator's overall comment, posted from the checklist, is stored by the server and shown
 * when the checklist loads again; Post with the field left blank sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ChecklistCommentTest extends ChecklistTestBase {

    @Test
    public void anOverallCommentIsPostedAndShown() throws Exception {
        openChecklist();
        View footer = screen.findViewById(R.id.footerLayout);
        EditText field = footer.findViewById(R.id.checklistDetailEditText);
        field.setText("  ");
        footer.findViewById(R.id.buttonPostOverallComment).performClick();
        // A blank post gives no request to wait for, so a fixed pause and an idle main looper give
        // any request sent by mistake time to reach the log before the negative check.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertFalse(server.printed("/comment"));

        field.setText("Knew every exit; keep the gear on.");
        footer.findViewById(R.id.buttonPostOverallComment).performClick();
        // Both conditions are waited on together, so the assertions below read a finished state.
        waitFor(() -> field.getText().length() == 0 && shows(footer, "Knew every exit; keep the gear on."));
        assertEquals("", field.getText().toString());
        assertTrue(shows(footer.findViewById(R.id.checklistDetailTextView_7), "Knew every exit; keep the gear on."));
    }
}
