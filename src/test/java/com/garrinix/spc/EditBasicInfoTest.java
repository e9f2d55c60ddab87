package com.garrinix.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garrinix.screens.login.Drawn;
import com.google.android.material.button.MaterialButton;

import app.profile.edit.EditBasicInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

/** Profile edit on her own profile changes her first name; the profile shows it, and so does the next load. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EditBasicInfoTest extends ClassQrCodeTestBase {

    @Test
    public void savedFirstNameShowsOnTheProfile() throws Exception {
        profileMenuAfterActions("alice", "alice-pass1", "Alice Martin");
        // Under her Online profiles (none filled in) no button stands without a word: each one shown reads its word whole.
        View tab = (View) Drawn.text(main.getWindow().getDecorView(), "Online profiles").getParent();
        for (MaterialButton b : buttons(tab, new ArrayList<>())) assertTrue(!b.isShown() || b.getText().length() > 0 && Drawn.whole(b));
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.menu_profile_edit));
        waitFor(() -> over() instanceof EditBasicInfoFragment && over().getView() != null
                && "Alice".contentEquals(((EditText) over().requireView().findViewById(R.id.input_first)).getText()));
        // The long title reads whole inside the toolbar, beside the user's picture.
        assertTrue(titleReadsWhole(main));
        EditText first = over().requireView().findViewById(R.id.input_first);
        assertEquals("Alice", first.getText().toString());
        first.setText("Alicia");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.updateBtn));
        waitFor(() -> over() == null && shows(main, "Alicia Martin"));
        assertTrue(shows(main, "Alicia Martin"));
        // The next read: the profile opened again loads her new name from the server.
        main.getSupportFragmentManager().popBackStackImmediate();
        main.findViewById(R.id.profile_image).performClick();
        waitFor(() -> profile() != null && shows(main, "Alicia Martin"));
        assertTrue(shows(main, "Alicia Martin"));
    }

    private static List<MaterialButton> buttons(View v, List<MaterialButton> into) {
        if (v instanceof MaterialButton) into.add((MaterialButton) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) buttons(((ViewGroup) v).getChildAt(i), into);
        return into;
    }
}
