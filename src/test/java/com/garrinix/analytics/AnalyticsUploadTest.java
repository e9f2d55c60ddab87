package com.garrinix.analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.SPCActivity;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import app.core.DatabaseHolder;

/**
 * On a site that collects usage in batches, opening Settings is logged on the device, and the
 * main screen's next start uploads the stored logs to the server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AnalyticsUploadTest extends LoginScreenTestBase {

    @Test
    public void aStoredUsageLogIsUploadedAtTheNextStart() throws Exception {
        File copy = File.createTempFile("seed", ".json", new File("target"));
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8));
        seed.getJSONObject("common").getJSONObject("siteConfig").put("isMetricEnabled", "true").put("mobileAdoptionBatchSize", "10");
        Files.write(copy.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        open(copy.getPath());
        Robolectric.setupContentProvider(PicassoProvider.class);
        android.content.Intent next = logIn("alice", "alice-pass1");
        SPCActivity main = Robolectric.buildActivity(SPCActivity.class, next).setup().get();
        // Settings (menu page 14) logs its module; a batch of ten is not full, so it stays on the device.
        assertTrue(shadowOf(main).clickMenuItem(14));
        waitFor(() -> stored() == 1);
        assertFalse(server.printed("mobile usage of alice"));

        Robolectric.buildActivity(SPCActivity.class, next).setup();
        waitFor(() -> server.printed("mobile usage of alice: syslv000000000003796"));
        assertTrue(server.printed("mobile usage of alice: syslv000000000003796"));
        // Once the server has it, the uploaded log leaves the device, so it is not sent again.
        waitFor(() -> !storedModules().contains("syslv000000000003796"));
    }

    /** The modules of the usage logs kept on the device (read off the main thread, as the app does). */
    private static String storedModules() {
        try {
            return CompletableFuture.supplyAsync(() -> DatabaseHolder.getInstance().getDatabase().checklistDao().getBatch(100).toString()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The usage logs kept on the device (read off the main thread, as the app does). */
    private static int stored() {
        try {
            return CompletableFuture.supplyAsync(() -> DatabaseHolder.getInstance().getDatabase().checklistDao().count()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
