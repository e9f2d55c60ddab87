/*
 * Reaches the sign-off prompt through ContentSignOffTest.promptAfterDone and taps its negative
 * button, Later. It then waits for the course's ClassDetailFragment in fragment_container and
 * checks that the server's log holds no sign-off.
 */
package com.garrinix.screens.learning;

import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import app.classdetail.ClassDetailFragment;

/** The sign-off prompt after a lesson put off with Later: the enrollment's detail opens and nothing is signed off. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ContentSignOffLaterTest extends LoginScreenTestBase {

    @Test
    public void laterOpensTheDetailWithoutSigningOff() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        ContentSignOffTest.promptAfterDone(main).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ClassDetailFragment
                && shows(main, "Safety basics"));
        // The pause comes first so that a sign-off sent late would still reach the log before the
        // check.
        pause();
        assertFalse(server.printed("signed off"));
    }
}
