package checklist;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.ExpandableLayout;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.io.File;
import java.nio.file.Files;

import checklist.detail.ChecklistDetailFragment;

/** Alice opens her checklist from its card on the dashboard's learnings, as the app opens it. */
public abstract class ChecklistTestBase extends LoginScreenTestBase {
    protected SPCActivity main;
    protected View screen;

    protected void openChecklist() throws Exception {
        openChecklist("alice", "alice-pass1", "Shop floor safety walk", "Before you start");
    }

    /** The user opens the named checklist from its card on her dashboard; its first section shows. */
    protected void openChecklist(String user, String password, String name, String section) throws Exception {
        main = openMain(user, password);
        View decor = main.getWindow().getDecorView();
        waitFor(() -> shows(decor, name));
        tap(decor, name);
        Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(detail instanceof ChecklistDetailFragment);
        screen = detail.getView();
        waitFor(() -> shows(screen, section));
    }

    /** Taps the view that takes the tap around the text. */
    protected static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.stream().filter(View::isShown).findFirst().orElseThrow(() -> new AssertionError("not shown: " + text));
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Runs the main looper, its clock moving on, until done holds, laying out the Compose screens as a
     * frame does: the tests' host draws no frames, and a lazy list lays out its new rows only then.
     */
    protected static void settle(View root, java.util.function.BooleanSupplier done) throws InterruptedException {
        waitFor(done, () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            layOut(root);
        });
    }

    private static void layOut(View v) {
        if (v instanceof androidx.compose.ui.node.Owner) ((androidx.compose.ui.node.Owner) v).measureAndLayout(true);
        else if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) layOut(((android.view.ViewGroup) v).getChildAt(i));
    }

    /** Logs alice in and opens the learners of Onboarding checklist on her evaluator dashboard (menu page 30); the window. */
    protected View openOnboardingLearners() throws Exception {
        main = openMain("alice", "alice-pass1");
        View decor = main.getWindow().getDecorView();
        assertTrue(shadowOf(main).clickMenuItem(30));
        waitFor(() -> shows(decor, "Onboarding checklist"));
        tap(decor, "Onboarding checklist");
        waitFor(() -> shows(decor, "Bob Lee"));
        return decor;
    }

    /** On an open item: its comment posted, then exit-plan.pdf picked from the device's documents; both show on the item. */
    protected void commentAndAttach(View page) throws Exception {
        EditText field = page.findViewById(R.id.checklistStatus);
        field.setText("Exits by the loading bay and the canteen.");
        page.findViewById(R.id.superClose).performClick();
        waitFor(() -> field.getText().length() == 0 && shows(page, "Exits by the loading bay and the canteen."));

        File picked = new File(main.getCacheDir(), "exit-plan.pdf");
        Files.write(picked.toPath(), "%PDF-1.4 exit plan".getBytes());
        page.findViewById(R.id.description).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertTrue(Intent.ACTION_OPEN_DOCUMENT.equals(pick.intent.getAction()));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> shows(page, "exit-plan.pdf"));
    }

    /** The check box of the item row that shows the text, its section opened first if closed. */
    protected CheckBox itemBox(String section, String item) {
        return itemRow(section, item).findViewById(R.id.checkBox);
    }

    /** The row of the item that shows the text, its section opened first if closed. */
    protected View itemRow(String section, String item) {
        ArrayList<View> found = new ArrayList<>();
        screen.findViewsWithText(found, section, View.FIND_VIEWS_WITH_TEXT);
        View card = found.get(0);
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        if (!((ExpandableLayout) card.findViewById(R.id.sessionItemExpandableLayout)).isExpanded()) tap(screen, section);
        found.clear();
        card.findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}
