/*
 * Opens the Effective feedback course, taps the row for class 00007202, and checks that the top
 * fragment is a ClassDetailFragment filled from the server. Its action button reads Register.
 * After a click the screen shows Registered, and the same button now reads Drop.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.classdetail.ClassDetailFragment;

/** A class row opens the class's detail from the server; Register there registers and shows the registration. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClassDetailTest extends LearningDetailTestBase {

    @Test
    public void aClassOpensItsDetailAndRegistersFromIt() throws Exception {
        Fragment course = openCourse("Effective feedback");
        waitFor(() -> row(course, "Class ID: 00007202") != null);
        row(course, "Class ID: 00007202").performClick();
        Fragment detail = top();
        assertTrue(detail instanceof ClassDetailFragment);
        // Waiting for the description shows that the class data came back before the checks on the
        // title and date.
        waitFor(() -> shows(detail.getView(), "One afternoon online."));
        assertTrue(shows(detail.getView(), "Effective feedback") && shows(detail.getView(), "10/02/2031"));

        View action = detail.getView().findViewById(R.id.class_detail_action);
        assertTrue(shows(action, "Register"));
        // The same button object changes from Register to Drop, so it is not looked up again.
        action.performClick();
        waitFor(() -> shows(detail.getView(), "Registered"));
        assertTrue(shows(detail.getView(), "Class ID: 00007202") && shows(action, "Drop"));
    }
}
