package recruiting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** Logs a hiring team member in and opens Recruiting (page 21 of the main screen's menu). */
public abstract class RecruitingTestBase extends LoginScreenTestBase {
    protected SPCActivity main;

    protected View openRecruiting(String user, String password) throws Exception {
        main = openMain(user, password);
        assertTrue(shadowOf(main).clickMenuItem(21));
        ShadowLooper.idleMainLooper();
        Fragment section = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        assertTrue(section instanceof RecruitingFragment);
        return section.getView();
    }

    /** Opens the step of Alice's first requisition with the given index; its first candidate's review shows below. */
    protected View openCandidate(int step, String name) throws Exception {
        View screen = openRecruiting("alice", "alice-pass1");
        waitFor(() -> shows(screen, "Android developer"));
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.requisitionsList)).getChildAt(0).findViewById(R.id.steps))
                .getChildAt(step).performClick();
        ShadowLooper.idleMainLooper();
        View window = main.getWindow().getDecorView();
        waitFor(() -> window.findViewById(R.id.statusBtn) != null && shows(window, name));
        return window;
    }

    /** Opens the candidate's status menu and picks the status with the given label. */
    protected void changeStatus(View window, String label) throws Exception {
        window.findViewById(R.id.statusBtn).performClick();
        ShadowLooper.idleMainLooper();
        View menu = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        ArrayList<View> found = new ArrayList<>();
        menu.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        row.performClick();
        ShadowLooper.idleMainLooper();
    }
}
