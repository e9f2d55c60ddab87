package checklist;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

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

import com.garrinix.spc.R;

/**
 * B4-B9 on an item: offline, the evaluator opens an item, writes its comment and attaches a
 * document; back on the checklist when the network returns, the sync workers send both (only the
 * file added offline is uploaded, not the one the server already holds on another item), and the
 * item shows them when it loads again from the server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ChecklistOfflineItemSyncTest extends ChecklistTestBase {
    static final String ITEM = "hditm000000000007122";

    @Test
    public void anItemsCommentAndFileMadeOfflineAreSentBackOnline() throws Exception {
        openChecklist();
        ChecklistOfflineSyncTest.startWorkManager();
        NetworkInfo online = ChecklistOfflineSyncTest.goOffline();
        View page = openItem("No comment yet.");
        EditText field = page.findViewById(R.id.checklistStatus);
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
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> shows(page, "exit-plan.pdf"));
        pause();
        assertFalse(server.printed("/comment") || server.printed("/attachments/"));

        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        screen = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        ChecklistOfflineSyncTest.backOnline(online);
        long loads = server.printedCount("/transferdetail/");
        waitFor(() -> server.printed("\"POST " + ChecklistOfflineSyncTest.HELD + "hdchk000000000007101/" + ITEM + "/comment HTTP/1.1\" 200")
                && server.printed("/attachments/attachment/bulk/" + ITEM + " HTTP/1.1\" 200")
                && server.printedCount("/transferdetail/") > loads);
        assertFalse(server.printed("/attachments/attachment/bulk/hditm000000000007121"));
        View again = openItem("Exits by the loading bay and the canteen.");
        waitFor(() -> shows(again, "exit-plan.pdf"));
    }

    /** The evaluator opens the item from its row; the item screen shows its comment. */
    private View openItem(String comment) throws InterruptedException {
        waitFor(() -> shows(screen, "Find the fire exits"));
        itemRow("Before you start", "Find the fire exits").performClick();
        ShadowLooper.idleMainLooper();
        View page = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        waitFor(() -> shows(page, comment));
        return page;
    }
}
