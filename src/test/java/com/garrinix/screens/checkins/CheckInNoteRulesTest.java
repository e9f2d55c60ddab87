package com.garrinix.screens.checkins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.skills.ComposeTree;

import com.garrinix.screens.myteam.MyTeamTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Note rules, on one opened from the check-in's topics where the site generates questions (its Edit and Delete are
 * in the More options the assistant's icon opens; the pane's toolbar offers no item of its own): a note saved without
 * a title is refused by the form before anything is sent; a note deleted is deleted at the server and leaves the
 * check-in's topics.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckInNoteRulesTest extends MyTeamTestBase {

    @Test
    public void emptyTitleRefusedThenNoteDeleted() throws Exception {
        SPCActivity main = openCheckIns();
        View pane = openTopic(main, "Career goals");
        assertTrue(CheckInNoteEditTest.shownItems(CheckInNoteEditTest.toolbar(pane)).isEmpty());
        ComposeTree.tap(moreOptions(main, pane).requireView(), "Edit");
        waitFor(() -> CheckInNoteEditTest.form(pane) != null);
        View form = CheckInNoteEditTest.form(pane);
        TextInputLayout title = form.findViewById(R.id.note_title_layout);
        title.getEditText().setText(" ");
        long before = server.requests();
        press(CheckInNoteEditTest.item(CheckInNoteEditTest.toolbar(form), "Save"));
        pause();
        assertEquals(main.getString(R.string.please_fill_in_missing_fields), String.valueOf(title.getError()));
        assertEquals(before, server.requests());
        ((DialogFragment) FragmentManager.findFragment(form)).requireDialog().onBackPressed();
        waitFor(() -> CheckInNoteEditTest.form(pane) == null);

        ComposeTree.tap(moreOptions(main, pane).requireView(), "Delete");
        waitFor(() -> messageShown() != null);
        long sent = server.requests();
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> server.requests() > sent && !shows(main, "Career goals"));
        assertEquals(200, server.lastStatus());
        assertFalse(shows(main, "Career goals"));
        assertTrue(shows(main, "Review Bob's onboarding"));
    }

    /** The More options sheet that the assistant's icon on the note's pane opens. */
    static DialogFragment moreOptions(SPCActivity main, View pane) throws Exception {
        press(pane.findViewById(R.id.genAIImage));
        waitFor(() -> moreSheet(main) != null && moreSheet(main).getView() != null && ComposeTree.shows(moreSheet(main).requireView(), "More options"));
        return moreSheet(main);
    }

    static DialogFragment moreSheet(SPCActivity main) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("NoteDetailMoreMenu");
    }
}
