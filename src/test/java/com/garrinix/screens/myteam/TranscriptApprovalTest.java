/*
 * Seeds a transcript-approval action item for the first user and places it ahead of the existing
 * team actions. The test then opens the member from My team, taps the item in Training history and
 * approves it in the dialog that opens. The approval is checked twice: the test server must print
 * the decision for the item's id, and the member's list must no longer show the item.
 */
package com.garrinix.screens.myteam;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.spc.SPCActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A team member's request to add a course to his transcript, among his action items (Training history of his
 * dashboard under My team), asks the manager to approve it; approved, the server keeps the decision and the item
 * leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TranscriptApprovalTest extends MyTeamTestBase {

    @Test
    public void approvingTheTranscriptRequestDecidesIt() throws Exception {
        SPCActivity main = showMember(showTeam(openMain(seed -> {
            // The first seeded user's dashboard holds the teamActions array the member screen
            // lists.
            JSONObject dashboard = seed.getJSONArray("users").getJSONObject(0).getJSONObject("dashboard");
            // TRANSCRIPT_APPROVALS with pendingApproval true is what makes the item open an
            // approval dialog; assigneeId ties it to the member.
            JSONArray actions = new JSONArray().put(new JSONObject()
                    .put("itemId", "trscr000000000009001").put("itemName", "First aid refresher for Bob")
                    .put("itemDesc", "Transcript request").put("itemType", "TRANSCRIPT_APPROVALS")
                    .put("dueDate", "07/01/2031").put("assigneeId", "emplo000000000001002")
                    .put("overdue", false).put("pendingApproval", true).put("itemDisplayStatus", "Pending approval")
                    .put("todoCategory", new JSONObject().put("categoryName", "Approvals")
                            .put("displayName", "Approvals").put("key", "APPROVALS")));
            // JSONArray has no insert, so the new array starts with the request and the old items
            // are appended after it: existing [A, B] becomes [request, A, B].
            for (int i = 0; i < dashboard.getJSONArray("teamActions").length(); i++)
                actions.put(dashboard.getJSONArray("teamActions").get(i));
            // put replaces the old array under the same key.
            dashboard.put("teamActions", actions);  // the request first among Bob's items
        })));
        tap(member(main), "Training history");
        waitFor(() -> shows(member(main), "First aid refresher for Bob"));
        tap(member(main), "First aid refresher for Bob");
        // The dialog is matched by the item's itemDesc text before its message is checked.
        waitFor(() -> messageShown() != null && shows(messageShown().getWindow().getDecorView(), "Transcript request"));
        assertTrue(shows(messageShown().getWindow().getDecorView(), "Bob Lee asks to add a course to the transcript"));
        ((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The printed line carries both the item id and the approving user, so it matches only
        // this decision.
        waitFor(() -> server.printed("transcript request trscr000000000009001 approved by alice"));
        // member(main) is checked for null because the member screen may be rebuilt after the
        // approval.
        waitFor(() -> member(main) != null && !shows(member(main), "First aid refresher for Bob"));
        assertFalse(shows(member(main), "First aid refresher for Bob"));
    }
}
