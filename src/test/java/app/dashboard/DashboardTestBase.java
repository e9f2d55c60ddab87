package app.dashboard;

import android.view.View;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.SPCActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** Logs in as a seed user from the launcher and lands on the dashboard of SPCActivity, as the app starts. */
public abstract class DashboardTestBase extends LoginScreenTestBase {
    protected SPCActivity main;

    protected void openDashboard(String user, String password, String shown) throws Exception {
        open("stubs/server/seed.json");
        Robolectric.setupContentProvider(PicassoProvider.class);
        main = Robolectric.buildActivity(SPCActivity.class, logIn(user, password)).setup().get();
        waitFor(() -> shows(main, shown));
    }

    /** Taps the view on screen that shows the text, or the nearest parent of it that takes a tap. */
    protected void tap(String text) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.stream().filter(View::isShown).findFirst().orElseThrow(() -> new AssertionError("not shown: " + text));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }
}
