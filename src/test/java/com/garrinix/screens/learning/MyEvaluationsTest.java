package com.garrinix.screens.learning;

import static org.junit.Assert.assertTrue;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** My learning's items waiting for the user list the evaluation the user has to fill in, under its course. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class MyEvaluationsTest extends LoginScreenTestBase {

    @Test
    public void theItemsToDoListMyEvaluation() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        waitFor(() -> shows(main, "Safety basics"));

        MyLearningListTest.open(main, "Not startedLearnings");
        waitFor(() -> shows(main, "Course feedback"));
        // The evaluation of the course in progress, and the course not yet started.
        assertTrue(shows(main, "Safety basics"));
        assertTrue(shows(main, "Writing clear reports"));
    }
}
