package app.dashboard;

import android.view.View;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.SPCActivity;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** Logs in as alice from the launcher and lands on the dashboard of SPCActivity, as the app starts. */
public abstract class DashboardTestBase extends LoginScreenTestBase {
    protected SPCActivity main;

    /** A change to a copy of the seed before the server starts. */
    protected interface SeedChange {
        void apply(JSONObject seed) throws Exception;
    }

    protected void openDashboard(String shown) throws Exception {
        openDashboard(seed -> { }, shown);
    }

    protected void openDashboard(SeedChange change, String shown) throws Exception {
        File copy = File.createTempFile("seed", ".json", new File("target"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8));
        change.apply(data);
        Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        open(copy.getPath());
        Robolectric.setupContentProvider(PicassoProvider.class);
        main = Robolectric.buildActivity(SPCActivity.class, logIn("alice", "alice-pass1")).setup().get();
        waitFor(() -> shows(main, shown));
    }

    /** Taps the view on screen that shows the text, or the nearest parent of it that takes a tap. */
    protected void tap(String text) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // A count's label lies under the area that takes its tap: a shown view that takes taps comes first.
        View v = found.stream().filter(f -> f.isShown() && f.hasOnClickListeners()).findFirst()
                .orElseGet(() -> found.stream().filter(View::isShown).findFirst().orElseThrow(() -> new AssertionError("not shown: " + text)));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }
}
