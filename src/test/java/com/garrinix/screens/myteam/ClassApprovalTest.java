package com.garrinix.screens.myteam;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.classdetail.ClassDetailFragment;

/**
 * The manager opens a team member's enrollment request from his action items (the Training history tab),
 * sees the class and approves it; the server records the decision and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClassApprovalTest extends MyTeamTestBase {

    @Test
    public void approvingDecidesTheRequest() throws Exception {
        SPCActivity main = openTrainingHistory();
        waitFor(() -> shows(member(main), "Approve: Advanced Kotlin for Bob"));
        tap(member(main), "Approve: Advanced Kotlin for Bob");
        waitFor(() -> top(main) instanceof ClassDetailFragment && top(main).getView() != null
                && shows(top(main).getView(), "Reject"));
        tap(top(main).getView(), "Approve");
        waitFor(() -> server.printed("enrollments/cours000000000002101/approve HTTP/1.1\" 200"));
        waitFor(() -> member(main) != null);
        assertTrue(server.printed("enrollments/cours000000000002101/approve HTTP/1.1\" 200"));
    }

    private static Fragment top(SPCActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
