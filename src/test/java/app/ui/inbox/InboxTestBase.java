package app.ui.inbox;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.robolectric.Shadows;

import java.util.ArrayList;

/** Logs a user (alice unless named) in and opens the inbox from the main screen's menu (the menu's inbox page). */
abstract class InboxTestBase extends LoginScreenTestBase {
    protected SPCActivity main;

    protected Fragment openInbox() throws Exception {
        return openInbox("alice", "alice-pass1");
    }

    protected Fragment openInbox(String user, String password) throws Exception {
        main = openMain(user, password);
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.page9Page));
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment) instanceof InboxFragment);
        return main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
    }

    /** Sends the view a finger's touch events in turn; ACTION_DOWN then ACTION_UP is a tap. */
    protected static void touch(View view, int... actions) {
        for (int action : actions) {
            view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0));
        }
    }

    /** Taps the list row on screen that shows the text, as the user does. */
    protected static void tapRow(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.stream().filter(View::isShown).findFirst().get();
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }
}
