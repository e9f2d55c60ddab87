package com.garrinix.screens.checkins;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.checkins.checkindetail.note.NoteDetailFragment;
import com.garrinix.screens.checkins.data.CheckInNoteBean;
import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.FragmentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * T2: from a check-in note's detail (a topic that may generate questions), the assistant's icon, then "Generate questions"
 * in its menu, shows the questions the stand-in's assistant asks about the note.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckInQuestionsTest extends LoginScreenTestBase {

    @Test
    public void generatesQuestionsForNote() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        String note = new CheckInNoteBean("cnote000000000000900", "Career goals", "Wants to lead the mobile team.", true).toString();
        FragmentUtils.replaceFragmentWithDefaultBackStack(main.getSupportFragmentManager(), NoteDetailFragment.Companion.createInstance(
                note, true, true, "emplo000000000001002", true, "ctopc000000000000900", true, "cconv000000000000900"));
        waitFor(() -> shows(main, "Career goals"));
        main.findViewById(R.id.genAIImage).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("NoteDetailMoreMenu") != null);
        // The menu sheet's row "Generate questions": the sheet hands the chosen action back as its result.
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("NoteDetailMoreMenu");
        ArrayList<Parcelable> actions = sheet.requireArguments().getParcelableArrayList("ACTIONS");
        Bundle picked = new Bundle();
        picked.putParcelable("SELECTED_ACTION", actions.get(0));
        main.getSupportFragmentManager().setFragmentResult("ACTION_REQUEST_WITH_ICON", picked);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("Generate Question") != null);
        View questions = main.getSupportFragmentManager().findFragmentByTag("Generate Question").requireView();
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return shows(questions, "What went well with career goals since we last met?");
        });
        assertTrue(shows(questions, "What help do you need for career goals?"));
    }
}
