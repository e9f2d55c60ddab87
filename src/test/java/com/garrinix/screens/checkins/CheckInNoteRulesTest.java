package com.garrinix.screens.checkins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.garrinix.screens.checkins.checkindetail.note.NoteDetailFragment;
import com.garrinix.screens.checkins.data.CheckInNoteBean;
import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.FragmentUtils;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * T4's rules: a deleted note is gone from the stand-in (an edit of it is refused and the form stays open); a note
 * saved without a title is refused by the form before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckInNoteRulesTest extends LoginScreenTestBase {

    @Test
    public void deletedNoteAndEmptyTitleRefused() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        String note = new CheckInNoteBean("cnote000000000000900", "Career goals", "Wants to lead the mobile team.", true).toString();
        FragmentUtils.replaceFragmentWithDefaultBackStack(main.getSupportFragmentManager(), NoteDetailFragment.Companion.createInstance(
                note, true, true, "emplo000000000001002", true, null, false, "cconv000000000000900"));
        waitFor(() -> shows(main, "Career goals"));
        Toolbar footer = CheckInNoteEditTest.toolbar(main.findViewById(R.id.fragment_container));
        footer.getMenu().performIdentifierAction(R.id.nav_action_delete, 0);
        waitFor(() -> messageShown() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        long sent = server.requests();
        waitFor(() -> server.requests() > sent);
        assertEquals(200, server.lastStatus());

        footer.getMenu().performIdentifierAction(R.id.favourite_menu, 0);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("CheckInNoteFragment") != null);
        View form = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CheckInNoteFragment")).requireView();
        TextInputLayout title = form.findViewById(R.id.note_title_layout);
        title.getEditText().setText(" ");
        long before = server.requests();
        CheckInNoteEditTest.toolbar(form).getMenu().performIdentifierAction(R.id.save, 0);
        pause();
        assertEquals(main.getString(R.string.please_fill_in_missing_fields), String.valueOf(title.getError()));
        assertEquals(before, server.requests());

        title.getEditText().setText("Career plan");
        CheckInNoteEditTest.toolbar(form).getMenu().performIdentifierAction(R.id.save, 0);
        waitFor(() -> server.requests() > before);
        pause();
        assertEquals(404, server.lastStatus());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("CheckInNoteFragment"));
    }
}
