package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A course's detail shows the user's goals connected to the course, with their status and due date. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CourseGoalsTest extends LearningDetailTestBase {

    @Test
    public void aCourseShowsItsConnectedGoals() throws Exception {
        Fragment course = openCourse("Effective feedback");
        waitFor(() -> shows(course.getView(), "Train two new hires"));
        assertTrue(shows(course.getView(), "Overdue") && shows(course.getView(), "Due date: 03/01/2031"));
        assertTrue(!shows(course.getView(), "Ship the release"));
    }
}
