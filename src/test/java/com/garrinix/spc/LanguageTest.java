/*
 * Picks French as alice's first language. The chip on the empty form opens the searchable value
 * list, typing fre brings French up, and its row is tapped and confirmed. A description is then
 * added, and submit must return to the languages list.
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** The languages card of her profile, with none yet, opens the form; a language found by name is saved and listed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LanguageTest extends ClassQrCodeTestBase {

    @Test
    public void savedLanguageIsListed() throws Exception {
        profileMenuAfterActions("alice", "alice-pass1", "Alice Martin");
        // The section expected here is LanguageFragment, the form itself, since she has no
        // language yet.
        openSection(R.id.work_profile_time_holder, LanguageFragment.class, "Speaking");
        assertTrue(titleReadsWhole(main));
        over().requireView().findViewById(R.id.chip).performClick();
        // The value list must be on top with its view built before its input field is looked up.
        waitFor(() -> over() instanceof ProfileFieldLovFragment && over().getView() != null);
        ((EditText) ((ViewGroup) over().requireView().findViewById(R.id.inputField)).getChildAt(0)).setText("fre");
        waitFor(() -> shows(main, "French"));
        ArrayList<View> rows = new ArrayList<>();
        over().requireView().findViewsWithText(rows, "French", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches ignoring case and within longer text, so any row containing
        // French could be the first match taken here.
        rows.get(0).performClick();
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.menu_finish_action));
        // The editor must be back on top showing French before the description field is filled.
        waitFor(() -> over() instanceof LanguageFragment && shows(main, "French"));
        ((EditText) over().requireView().findViewById(R.id.textInput)).setText("Business French");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.submit));
        // The wait needs LanguageListFragment back on top with French, so the submit both saved
        // the entry and left the form.
        waitFor(() -> over() instanceof LanguageListFragment && shows(main, "French"));
    }
}
