package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.profile.lov.ProfileFieldLovFragment2;
import profile3.ProfileHrInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** The personal information card opens the section; its editor refuses a save without the required gender, then saves one picked from the list with a legal id, shown in the section. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HrInfoTest extends ClassQrCodeTestBase {

    @Test
    public void requiredGenderThenSaved() throws Exception {
        profileMenuAfterActions("alice", "alice-pass1", "Alice Martin");
        openSection(R.id.language_holder, profile3.ProfileFragment.class, "Personal information");
        assertTrue(titleReadsWhole(main));
        openEditor(R.id.itemEdit, ProfileHrInfoFragment.class);
        // The long title reads whole inside the toolbar, beside the user's picture.
        assertTrue(titleReadsWhole(main));
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.profileHrInfoView));
        waitFor(() -> shows(main, "Fill in all required fields."));
        over().requireView().findViewById(R.id.genDerView).performClick();
        waitFor(() -> over() instanceof ProfileFieldLovFragment2 && shows(main, "Female"));
        ArrayList<View> rows = new ArrayList<>();
        over().requireView().findViewsWithText(rows, "Female", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.action_save));
        waitFor(() -> over() instanceof ProfileHrInfoFragment && shows(main, "Female"));
        ((EditText) over().requireView().findViewById(R.id.textInput)).setText("AB123456C");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.profileHrInfoView));
        waitFor(() -> over() instanceof profile3.ProfileFragment && shows(main, "AB123456C") && shows(main, "Female"));
    }
}
