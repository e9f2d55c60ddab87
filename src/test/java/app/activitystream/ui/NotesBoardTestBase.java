package app.activitystream.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import java.util.ArrayList;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Logs a seed user in and opens Notes (page 20 of the main screen's menu): the board of the user's silos. */
public abstract class NotesBoardTestBase extends LoginScreenTestBase {

    protected SPCActivity openBoard(String user, String password, String shown) throws Exception {
        SPCActivity main = openMain(user, password);
        assertTrue(shadowOf(main).clickMenuItem(20));
        waitFor(() -> main.findViewById(R.id.viewPager) != null && shows(main.findViewById(R.id.viewPager), shown));
        return main;
    }

    /** Opens alice's board and picks the option in the menu of her note "Team retrospective notes". */
    protected SPCActivity openNote(String option) throws Exception {
        SPCActivity main = openBoard("alice", "alice-pass1", "In progress");
        pick(main, "Team retrospective notes", option);
        return main;
    }

    /** The view on screen that shows the text. */
    protected static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(View::isShown).findFirst().orElseThrow(() -> new AssertionError("no " + text));
    }

    /** The title of the silo page that shows the note. */
    protected static String siloOf(SPCActivity main, String note) {
        View v = row(main.getWindow().getDecorView(), note);
        while (v.findViewById(R.id.brilalor_title) == null) v = (View) v.getParent();
        return ((TextView) v.findViewById(R.id.brilalor_title)).getText().toString();
    }

    /** The page of the silo with the title. */
    protected static View page(SPCActivity main, String silo) {
        View v = find(main.getWindow().getDecorView(), silo);
        while (v.findViewById(R.id.linearLayoutActions) == null) v = (View) v.getParent();
        return v;
    }

    /** The note's row, scrolled into its silo's list. */
    protected static View row(View root, String note) {
        if (root instanceof ListView && root.isShown() && ((ListView) root).getAdapter() instanceof CheckinAdapter) {
            ListView list = (ListView) root;
            for (int i = 0; i < list.getCount(); i++) {
                if (note.equals(CheckinAdapter.getItems((CheckinAdapter) list.getAdapter()).get(i).getBio())) {
                    list.setSelection(i);
                    ShadowLooper.idleMainLooper();
                    View row = find(list, note);
                    while (row.getParent() != list) row = (View) row.getParent();
                    return row;
                }
            }
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View row = row(((ViewGroup) root).getChildAt(i), note);
            if (row != null) return row;
        }
        return null;
    }

    /** Opens the note's menu and picks the option. */
    protected static void pick(SPCActivity main, String note, String option) {
        View row = row(main.getWindow().getDecorView(), note);
        CheckinAdapter adapter = (CheckinAdapter) ((ListView) row.getParent()).getAdapter();
        row.findViewById(R.id.checkinOptions).performClick();
        ListView menu = (ListView) ((ViewGroup) CheckinAdapter.getPopupWindow(adapter).getContentView().findViewById(R.id.popup_LL)).getChildAt(0);
        int at = CheckinAdapter.getOptions(adapter).stream().map(String::toLowerCase).toList().indexOf(option.toLowerCase());
        assertTrue(option, at >= 0);
        menu.performItemClick(null, at, at);
        ShadowLooper.idleMainLooper();
    }

    /** Picks the entry of the list in the dialog on screen (the silo a note goes to). */
    protected static void choose(String entry) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = (ListView) find(d.getWindow().getDecorView(), entry).getParent();
        int at = 0;
        while (!entry.equals(list.getItemAtPosition(at))) at++;
        list.performItemClick(null, at, at);
        ShadowLooper.idleMainLooper();
    }
}
