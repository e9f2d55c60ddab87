package com.garrinix.screens.checkins;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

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

/**
 * T4: a check-in's private note opened as the check-in's detail opens it (CheckInManagerFragment.showNoteDetail), edited
 * in its form and saved: the stand-in stores it and the detail shows the new title.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckInNoteEditTest extends LoginScreenTestBase {

    @Test
    public void editsNote() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        String note = new CheckInNoteBean("cnote000000000000900", "Career goals", "Wants to lead the mobile team next year.", true).toString();
        FragmentUtils.replaceFragmentWithDefaultBackStack(main.getSupportFragmentManager(), NoteDetailFragment.Companion.createInstance(
                note, true, true, "emplo000000000001002", true, null, false, "cconv000000000000900"));
        waitFor(() -> shows(main, "Career goals"));
        Toolbar footer = toolbar(main.findViewById(R.id.fragment_container));
        footer.getMenu().performIdentifierAction(R.id.favourite_menu, 0);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("CheckInNoteFragment") != null);
        View form = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CheckInNoteFragment")).requireView();
        ((TextInputLayout) form.findViewById(R.id.note_title_layout)).getEditText().setText("Career plan");
        toolbar(form).getMenu().performIdentifierAction(R.id.save, 0);
        waitFor(() -> shows(main, "Career plan"));
        assertTrue(shows(main, "Career plan"));
    }

    static Toolbar toolbar(View v) {
        if (v instanceof Toolbar) return (Toolbar) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Toolbar t = toolbar(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }
}
