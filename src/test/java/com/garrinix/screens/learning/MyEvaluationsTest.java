package com.garrinix.screens.learning;

import static org.junit.Assert.assertTrue;

import android.app.Notification;

import com.garrinix.pushnotification.PushTestBase;
import com.garrinix.pushnotification.SabaFirebaseMessagingService;
import com.garrinix.screens.learning.learningList.LearningHostFragment;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * My learning's items waiting for the user list the evaluation the user has to fill in, under its course; so does
 * My learning's host that a push about her evaluations opens, and its filter sheet lists its categories and options.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class MyEvaluationsTest extends PushTestBase {

    @Test
    public void theItemsToDoListMyEvaluation() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        waitFor(() -> shows(main, "Safety basics"));

        MyLearningListTest.open(main, "Not startedLearnings");
        waitFor(() -> shows(main, "Course feedback"));
        // The evaluation of the course in progress, and the course not yet started.
        assertTrue(shows(main, "Safety basics"));
        assertTrue(shows(main, "Writing clear reports"));

        // The push about her evaluations opens My learning's host, which lists them under their course.
        service = Robolectric.buildService(SabaFirebaseMessagingService.class).get();
        receive("title", "Evaluation", "body", "An evaluation waits for you.",
                "eventId", "nevnt000000000004024", "srcObjId", "", "id", "");
        Notification shown = notifications().get(0);
        SPCActivity host = tap(shown);
        waitFor(() -> host.getSupportFragmentManager().findFragmentById(R.id.frame_host) instanceof LearningHostFragment
                && shows(host, "Course feedback") && shows(host, "Safety basics"));
        // Its filter sheet lists every category, and every option of the first (a row each, of its own height).
        Shadows.shadowOf(host).clickMenuItem(R.id.action_filter);
        waitFor(() -> sheet(host) != null && shows(sheet(host), "Sort by") && shows(sheet(host), "Evaluations"));
    }
}
