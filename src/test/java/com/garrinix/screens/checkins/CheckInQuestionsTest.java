package com.garrinix.screens.checkins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcelable;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;

import app.skills.ComposeTree;

import com.garrinix.screens.generic.IGenericMenuWithIcon;
import com.garrinix.screens.myteam.MyTeamTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The check-in's menu (My team → the member's menu → Check in) shows the site's conversation starters, and its
 * Generate questions the assistant's questions on the check-in's topics; on the check-in's note, tapped among its topics
 * (a topic that may generate questions), the assistant's icon, then "Generate questions" in its More options sheet, shows
 * the questions the stand-in's assistant asks about the note; the sheet spans the phone's width, its title whole and its
 * rows readable.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckInQuestionsTest extends MyTeamTestBase {

    @Test
    public void showsStartersThenQuestionsForNote() throws Exception {
        SPCActivity main = openCheckIns();
        waitFor(() -> shows(main, "Career goals") && main.binding.toolbar.getMenu().findItem(R.id.gen_starter_questions) != null
                && main.binding.toolbar.getMenu().findItem(R.id.gen_starter_questions).isVisible());
        // The title shows whole beside the menu; Generate starter questions is in its overflow.
        assertTrue(titleReadsWhole(main));
        chooseFromOverflow(main, "Generate starter questions");
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("Generate Question") != null);
        DialogFragment starters = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Generate Question");
        waitFor(() -> shows(starters.requireView(), "What are you most proud of since our last check-in?"));
        assertTrue(shows(starters.requireView(), "What would you like more feedback on?"));
        // While questions are listed, the sheet doesn't also say it has none.
        assertFalse(shows(starters.requireView(), "No suggestions yet"));
        // On a site with generation, the sheet's Generate questions lists the assistant's questions on the check-in's topics.
        assertTrue(shows(starters.requireView(), "Conversation starters"));
        tap(starters.requireView(), "Generate questions");
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return shows(starters.requireView(), "What went well with career goals since we last met?")
                    && shows(starters.requireView(), "What help do you need for career goals?");
        });
        starters.dismiss();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("Generate Question") == null);
        View pane = openTopic(main, "Career goals");
        // The assistant's icon opens the More options sheet: it spans the phone's width, its title whole, each row's text
        // readable on the sheet; its Generate questions lists the assistant's questions about the note.
        DialogFragment sheet = CheckInNoteRulesTest.moreOptions(main, pane);
        assertEquals(main.getResources().getDisplayMetrics().widthPixels,
                sheet.requireDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet).getWidth());
        assertTrue(ComposeTree.whole(sheet.requireView(), "More options"));
        ArrayList<Parcelable> actions = sheet.requireArguments().getParcelableArrayList("ACTIONS");
        for (Parcelable action : actions) {
            Integer text = ((IGenericMenuWithIcon) action).getSelectedIconResId();
            assertTrue(ColorUtils.calculateContrast(main.getColor(text != null ? text : R.color.text_color), main.getColor(R.color.lxp_detail_modifier_color)) >= 4.5);
        }
        ComposeTree.tap(sheet.requireView(), "Generate questions");
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("Generate Question") != null);
        View questions = main.getSupportFragmentManager().findFragmentByTag("Generate Question").requireView();
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return shows(questions, "What went well with career goals since we last met?");
        });
        assertTrue(shows(questions, "What help do you need for career goals?"));
    }
}
