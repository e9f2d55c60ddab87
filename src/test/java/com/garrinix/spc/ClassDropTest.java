package com.garrinix.spc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A registered class opens with its registration from the server; Drop drops it there, the screen shows so (with no
 * certificate offered), and back on the course the class may be registered for again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClassDropTest extends LearningDetailTestBase {

    @Test
    public void dropsARegistration() throws Exception {
        Fragment course = openCourse("Effective feedback");
        waitFor(() -> row(course, "Class ID: 00007201") != null);
        row(course, "Class ID: 00007201").performClick();
        Fragment detail = top();
        waitFor(() -> shows(detail.getView(), "Registered"));
        assertTrue(shows(detail.getView(), "09/15/2031"));

        View drop = detail.getView().findViewById(R.id.class_detail_action);
        drop.performClick();
        waitFor(() -> shows(detail.getView(), "Dropped"));
        // No certificate is issued for a dropped class: the server refuses it, and no action is offered.
        waitFor(() -> server.printed("/cleanUp?"));
        assertFalse(drop.isShown());
        main.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> row(course, "Class ID: 00007201").findViewById(R.id.button_cancel).isShown());
        assertTrue(row(course, "Class ID: 00007201").findViewById(R.id.button_cancel).isShown());
    }
}
