package com.garrinix.screens.checkins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garrinix.screens.login.Drawn;
import com.garrinix.screens.myteam.MyTeamTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A check-in's private note, opened from the check-in's topics (My team → the member's menu → Check in → the
 * note), on a site without question generation: its pane offers Delete and Edit, whole at the phone's size, nothing
 * else; Edit opens its form, and the title saved there shows on the note.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckInNoteEditTest extends MyTeamTestBase {

    @Test
    public void editsNote() throws Exception {
        SPCActivity main = checkInsOf(showTeam(openMain(seed -> seed.put("checkInGenerateQuestions", false))), 0);
        View pane = openTopic(main, "Career goals");
        Toolbar footer = toolbar(pane);
        assertEquals(Arrays.asList("Delete", "Edit"), shownItems(footer));
        assertTrue(Drawn.shownWhole(footer, "Delete") && Drawn.shownWhole(footer, "Edit"));
        press(item(footer, "Edit"));
        waitFor(() -> form(pane) != null);
        View form = form(pane);
        EditText title = ((TextInputLayout) form.findViewById(R.id.note_title_layout)).getEditText();
        assertTrue(title.isShown());
        title.setText("Career plan");
        press(item(toolbar(form), "Save"));
        waitFor(() -> form(pane) == null && shows(pane, "Career plan"));
        assertTrue(shows(pane, "Career plan"));
    }

    static Toolbar toolbar(View v) {
        if (v instanceof Toolbar) return (Toolbar) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Toolbar t = toolbar(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    /** The titles of the toolbar's menu items a user sees. */
    static List<String> shownItems(Toolbar bar) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getMenu().size(); i++) {
            MenuItem m = bar.getMenu().getItem(i);
            if (m.isVisible()) titles.add(String.valueOf(m.getTitle()));
        }
        return titles;
    }

    /** The toolbar's action shown with the title. */
    static View item(Toolbar bar, String title) {
        ArrayList<View> found = new ArrayList<>();
        bar.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(View::isShown).findFirst().orElseThrow(() -> new AssertionError("not shown: " + title));
    }

    /** The note's edit form over the check-in's pane, or null. */
    static View form(View pane) {
        Fragment note = FragmentManager.findFragment(toolbar(pane));
        Fragment form = note.getParentFragmentManager().findFragmentByTag("CheckInNoteFragment");
        return form == null ? null : form.getView();
    }
}
