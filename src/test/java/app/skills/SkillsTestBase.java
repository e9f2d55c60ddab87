package app.skills;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Alice opens the skills section (position 7 of the landing-page map) from the main screen. */
public abstract class SkillsTestBase extends LoginScreenTestBase {
    protected SPCActivity main;

    protected void openSkills() throws Exception {
        main = openMain("alice", "alice-pass1");
        main.selectTab(7);
        waitFor(() -> shows(main, "Kotlin"));
    }

    /** Runs the main looper, its clock moving on, until done holds; fails after two minutes on a slow machine. */
    protected static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        waitFor(done, () -> ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS));
    }

    /** The screen in the activity's fragment container (where the skill screens open). */
    protected Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the view that takes the tap around the text shown on screen. */
    protected void tap(String text) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.stream().filter(View::isShown).findFirst().orElseThrow(() -> new AssertionError("not shown: " + text));
        while (!v.hasOnClickListeners() && !v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
