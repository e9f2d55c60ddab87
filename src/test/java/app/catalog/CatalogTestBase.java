package app.catalog;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** Log-in as alice, then a section of the main screen; taps on what the user sees. */
public abstract class CatalogTestBase extends LoginScreenTestBase {
    protected SPCActivity main;

    /**
     * Logs in and opens the landing-page section at the given position; returns its fragment. The services named
     * (LearnerExperiencePortal, Rating, ...) are turned on for the site first.
     */
    protected Fragment section(int position, String... services) throws Exception {
        String seed = "stubs/server/seed.json";
        if (services.length > 0) {
            File copy = File.createTempFile("seed", ".json", new File("target"));
            JSONObject data = new JSONObject(new String(Files.readAllBytes(new File(seed).toPath()), StandardCharsets.UTF_8));
            for (String service : services) data.getJSONObject("common").getJSONObject("services").put(service, true);
            Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
            seed = copy.getPath();
        }
        open(seed);
        Robolectric.setupContentProvider(PicassoProvider.class);
        main = Robolectric.buildActivity(SPCActivity.class, logIn("alice", "alice-pass1")).setup().get();
        main.selectTab(position);
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
    }

    /** The screen opened over the section. */
    protected Fragment opened() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Scrolls the lists under root until one shows the text (a list lays out only the rows that fit). */
    protected static void scrollTo(View root, String text) {
        if (shows(root, text) || !(root instanceof ViewGroup)) return;
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            for (int i = 0; i < ((RecyclerView) root).getAdapter().getItemCount() && !shows(root, text); i++) {
                ((RecyclerView) root).scrollToPosition(i);
                ShadowLooper.idleMainLooper();
            }
        }
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) scrollTo(((ViewGroup) root).getChildAt(i), text);
    }

    /** Taps the first view on screen under root that shows the text (or the clickable view around it). */
    protected static void tap(View root, String text) {
        scrollTo(root, text);
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.stream().filter(View::isShown).findFirst().get();
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }
}
