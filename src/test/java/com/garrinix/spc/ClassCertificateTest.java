/*
 * Copies the seed data with the first registration's status set to COMPLETED, points the inherited
 * dataFile at the copy, then opens class 00007201 and follows its action button. The check is made
 * on the intent the activity starts: its data address must contain the certificate path for that
 * registration.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** A completed class offers its certificate: the server prints it and its address opens in the browser. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClassCertificateTest extends LearningDetailTestBase {

    @Test
    public void aCompletedClassOpensItsCertificate() throws Exception {
        // The copy is written under target, so the seed file stays unchanged for other tests.
        File copy = File.createTempFile("seed", ".json", new File("target"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        // Only the first registration changes; all the others stay as seeded.
        data.getJSONArray("registrations").getJSONObject(0).put("status", "COMPLETED");
        Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // This is set before openCourse, so the course opens against the changed data.
        dataFile = copy.getPath();

        Fragment course = openCourse("Effective feedback");
        waitFor(() -> row(course, "Class ID: 00007201") != null);
        row(course, "Class ID: 00007201").performClick();
        Fragment detail = top();
        View action = detail.getView().findViewById(R.id.class_detail_action);
        // The button reads View certificate only after the completed status has loaded, and
        // waiting on all three conditions keeps the click from hitting an earlier label.
        waitFor(() -> shows(detail.getView(), "Completed") && action.isShown() && shows(action, "View certificate"));
        action.performClick();
        // peek leaves the intent queued, so getNextStartedActivity can still take it on the next
        // line.
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        assertTrue(opened.getDataString().contains("/learning/transcript/regdw000000000007001/certificate.pdf"));
    }
}
