/*
 * Logs in as erin, opens her profile through the picture and then her languages list, and drives
 * the language editor. A submit with no language chosen comes first. English is then picked from
 * the searchable value list and submitted again, which is expected to be refused with the editor
 * still on top.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;

import app.profile.lov.ProfileFieldLovFragment;
import profile.language.LanguageFragment;
import profile.language.LanguageListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** Erin's languages list English; a new entry without a language is kept back, and English again is refused by the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LanguageRefusedTest extends ProfileEditTestBase {

    @Test
    public void emptyThenDuplicateRefused() throws Exception {
        main = openMain("erin", "erin-pass1");
        // The dashboard fragment must exist before the profile picture is tapped.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment) != null);
        main.findViewById(R.id.profile_image).performClick();
        waitFor(() -> shows(main, "Erin Brooks"));
        openSection(R.id.work_profile_time_holder, LanguageListFragment.class, "English");
        openEditor(R.id.itemEdit, LanguageFragment.class);
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.submit));
        waitFor(() -> shows(main, "Fill in all required fields."));
        // The chip opens ProfileFieldLovFragment, whose inputField holds the EditText as its first
        // child; typing eng is what brings English into the list.
        over().requireView().findViewById(R.id.chip).performClick();
        waitFor(() -> over() instanceof ProfileFieldLovFragment && over().getView() != null);
        ((EditText) ((ViewGroup) over().requireView().findViewById(R.id.inputField)).getChildAt(0)).setText("eng");
        waitFor(() -> shows(main, "English"));
        ArrayList<View> rows = new ArrayList<>();
        over().requireView().findViewsWithText(rows, "English", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches ignoring case and within longer text, so the first match is
        // taken as the English row.
        rows.get(0).performClick();
        // menu_finish_action confirms the pick and returns to the editor, which must then show
        // English.
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.menu_finish_action));
        waitFor(() -> over() instanceof LanguageFragment && shows(main, "English"));
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.submit));
        waitFor(() -> shows(main, "You already have English in your languages."));
        // The editor still being on top shows that the refused submit did not close the form.
        assertTrue(over() instanceof LanguageFragment);
    }
}
