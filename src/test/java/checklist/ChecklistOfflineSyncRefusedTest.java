package checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.NetworkInfo;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.garrinix.screens.learning.checklist_new.data.model.OfflineSubmitActionStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * A sync refused: an item checked offline, while the checklist is closed on the server from another
 * device; back online the server refuses the check, the worker tries it again once (its first two
 * attempts reach the server), then gives up, and the device keeps the item checked.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ChecklistOfflineSyncRefusedTest extends ChecklistTestBase {

    @Test
    public void aRefusedChangeIsTriedTwiceAndKept() throws Exception {
        openChecklist();
        ChecklistOfflineSyncTest.startWorkManager();
        NetworkInfo online = ChecklistOfflineSyncTest.goOffline();
        itemBox("Before you start", "Find the fire exits").setChecked(true);
        pause();

        // Meanwhile the checklist is completed and closed from another device (the app's own client).
        String id = "hdchk000000000007101";
        ChecklistSubmitter other = new ChecklistSubmitter();
        Thread device = new Thread(() -> {
            try {
                for (String item : new String[] {"hditm000000000007121", "hditm000000000007122", "hditm000000000007123"}) {
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> other.updateItemStatus(id, item, "300", c));
                }
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> other.updateChecklistStatus(id, OfflineSubmitActionStatus.UNSUCCESSFUL, c));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        device.start();
        waitFor(() -> !device.isAlive());
        assertTrue(server.printed("\"GET " + ChecklistOfflineSyncTest.HELD + id + "/300/complete"));

        ChecklistOfflineSyncTest.backOnline(online);
        String refused = "\"PUT " + ChecklistOfflineSyncTest.HELD + id + "/hditm000000000007122/300/complete HTTP/1.1\" 403";
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        // The retry waits for its back-off: the main looper's clock moves on while the chain runs.
        waitFor(() -> finished(work.getWorkInfosForUniqueWork(id + "emplo000000000001001")),
                () -> ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS));
        assertEquals(2, server.printedCount(refused));
        assertTrue(itemBox("Before you start", "Find the fire exits").isChecked());
    }

    private static boolean finished(com.google.common.util.concurrent.ListenableFuture<List<WorkInfo>> infos) {
        try {
            List<WorkInfo> all = infos.get();
            return !all.isEmpty() && all.stream().allMatch(w -> w.getState().isFinished());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
