package app.workspace.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.robolectric.Shadows;

import java.util.ArrayList;

/** Logs alice in and opens the site's default workspace, Company (menu position 5), as the user does. */
public abstract class WorkspaceTestBase extends LoginScreenTestBase {
    protected SPCActivity main;

    protected Fragment openWorkspace() throws Exception {
        main = openMain("alice", "alice-pass1");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(5));
        waitFor(() -> shows(main.findViewById(R.id.dashboard_fragment), "Company"));
        return main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
    }

    /** Taps the row of a list on screen that shows the text. */
    public static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.stream().filter(View::isShown).findFirst().get();
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }
}
