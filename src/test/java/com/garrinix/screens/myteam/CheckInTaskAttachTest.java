/*
 * Opens the check-in task's edit form, deletes its listed attachment after a confirm dialog, then
 * attaches two files through attach(): a zero-byte file the server refuses with 400, and a
 * 2048-byte file that then appears on the form. Picked files are served by the PickedFiles
 * provider registered under the "picked" authority. The server.printed checks match request lines
 * logged by the test server. attach() chooses My phone from the popup menu, answers the picker
 * with a file Uri and confirms the dialog that follows.
 */
package com.garrinix.screens.myteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import stubs.PickedFiles;

/**
 * The check-in task's edit form lists the task's attachment, whole, and deletes it at the server; it attaches a
 * file picked from the device through Add attachment; an empty file is refused by the server, then a picked document
 * is uploaded and listed on the form.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckInTaskAttachTest extends MyTeamTestBase {

    @Test
    public void attachesAFileToTheTask() throws Exception {
        SPCActivity main = openCheckIns();
        View detail = openTask(main);
        // The provider has to be registered before any picked Uri is handed back; otherwise the
        // app cannot open the picked file.
        Robolectric.setupContentProvider(PickedFiles.class, "picked");
        waitFor(() -> shows(detail, "Edit task"));
        ArrayList<View> edit = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects every view whose text contains the words; the first one is
        // the Edit task control.
        detail.findViewsWithText(edit, "Edit task", View.FIND_VIEWS_WITH_TEXT);
        edit.get(0).performClick();
        // textView34 is the Add attachment control that attach() clicks, so its presence shows the
        // edit form is up.
        waitFor(() -> detail.findViewById(R.id.textView34) != null && shows(detail.findViewById(R.id.fragment_holder), "Onboarding checklist.pdf"));
        TextView listed = Drawn.text(detail.findViewById(R.id.fragment_holder), "Onboarding checklist.pdf");
        assertTrue(Drawn.seen(listed) && Drawn.whole(listed));
        ((View) listed.getParent()).findViewById(R.id.item_icon_check).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shows(detail, "No attachments") && !shows(detail, "Onboarding checklist.pdf"));
        // The request line must carry both ids and status 200 for the delete to count.
        assertTrue(server.printed("brilalor/brtsk000000000000103/brtat000000000000301/deleteAttachment HTTP/1.1\" 200"));

        // A size of 0 is expected to fail at the server (400) and show the generic error.
        attach(main, detail, PickedFiles.file("empty.pdf", 0));
        waitFor(() -> shows(main, "Something went wrong"));
        assertTrue(server.printed("addAttachment HTTP/1.1\" 400"));

        // 2048 bytes passes, and the upload is then checked by its name on the form and by the
        // server's log line.
        attach(main, detail, PickedFiles.file("Team plan.pdf", 2048));
        waitFor(() -> shows(detail, "Team plan.pdf"));
        assertTrue(server.printed("stand-in: attachment Team plan.pdf (2048 bytes) added to brtsk000000000000103"));
    }

    /** Add attachment, its menu's My phone (the form is a pane beside the check-in), the file picked in the device's picker, and Yes. */
    private void attach(SPCActivity main, View detail, Uri file) throws Exception {
        detail.findViewById(R.id.textView34).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The item is clicked by index, so its title is checked first to be sure index 0 is My
        // phone.
        assertEquals("My phone", menu.getMenu().getItem(0).getTitle());
        // The menu's click listener is called directly with item 0, as a user's choice would call
        // it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        // peek leaves the started activity queued; the following get takes it, so its intent can
        // be answered.
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // RESULT_OK with the file Uri as the data, the same shape of result the device's picker
        // sends back.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
        // A confirm dialog follows the pick; its positive button starts the upload.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
