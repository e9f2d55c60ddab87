package app.lxp;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.DashboardTestBase;
import app.skills.ComposeTree;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.squareup.picasso.PicassoProvider;

import org.jetbrains.compose.resources.AndroidContextProvider;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Logs in as alice on a site with the learning feed and waits for the feed's carousel on the dashboard. */
public abstract class LxpTestBase extends DashboardTestBase {
    protected static final String CARD = "Five short lessons on framing a problem";

    protected void openFeed() throws Exception {
        openFeed(seed -> { }, CARD);
    }

    /** Opens the feed on a changed seed, waiting until the featured carousel shows the card text. */
    protected void openFeed(SeedChange change, String card) throws Exception {
        File copy = File.createTempFile("seed", ".json", new File("target"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8));
        data.getJSONObject("common").getJSONObject("lxpConfigurations").put("isLXPFeedEnabled", true);
        change.apply(data);
        Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        open(copy.getPath());
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The feed's labels are Compose resources, read through the provider the manifest declares.
        Robolectric.setupContentProvider(AndroidContextProvider.class);
        main = Robolectric.buildActivity(SPCActivity.class, logIn("alice", "alice-pass1")).setup().get();
        // The feed's carousels come last in the learnings list.
        waitFor(() -> {
            RecyclerView list = learnings(main.getWindow().getDecorView());
            if (list != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(main, "Featured learning") && shows(main, card);
        });
    }

    /** The dashboard's learnings list (a ConcatAdapter of its sections). */
    private static RecyclerView learnings(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ConcatAdapter) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = learnings(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    /** The screen on top of the main screen's container. */
    protected Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected View topView() {
        return top() == null ? null : top().getView();
    }

    /** Waits until the Compose screen on top shows the text. */
    protected void waitShown(String text) throws InterruptedException {
        waitFor(() -> topView() != null && ComposeTree.shows(topView(), text));
    }
}
