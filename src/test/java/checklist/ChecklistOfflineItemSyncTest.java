package checklist;

import static org.junit.Assert.assertFalse;

import android.net.NetworkInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import com.garrinix.spc.R;

/**
 * Offline, the evaluator opens an item, writes its comment and attaches a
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
        commentAndAttach(page);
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
