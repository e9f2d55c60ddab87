package checklist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import checklist.detail.ChecklistSectionItemDetailFragment;
import com.garrinix.spc.R;

/**
 * K4 on an item: the evaluator opens an item from its row, posts its comment (a blank one is not
 * sent) and attaches a document picked from the device; the server stores both and the item shows
 * them when it loads again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ChecklistItemAttachmentTest extends ChecklistTestBase {

    @Test
    public void anItemTakesACommentAndAFile() throws Exception {
        openChecklist();
        itemRow("Before you start", "Find the fire exits").performClick();
        ShadowLooper.idleMainLooper();
        Fragment item = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(item instanceof ChecklistSectionItemDetailFragment);
        View page = item.getView();
        waitFor(() -> shows(page, "No comment yet."));

        EditText field = page.findViewById(R.id.checklistStatus);
        field.setText(" ");
        page.findViewById(R.id.superClose).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(server.printed("/comment"));
        field.setText("Exits by the loading bay and the canteen.");
        page.findViewById(R.id.superClose).performClick();
        waitFor(() -> field.getText().length() == 0 && shows(page, "Exits by the loading bay and the canteen."));

        File picked = new File(main.getCacheDir(), "exit-plan.pdf");
        Files.write(picked.toPath(), "%PDF-1.4 exit plan".getBytes());
        page.findViewById(R.id.description).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertTrue(Intent.ACTION_OPEN_DOCUMENT.equals(pick.intent.getAction()));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> shows(page, "exit-plan.pdf"));
    }
}
