package app.lxp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.DashboardTestBase;
import app.skills.ComposeTree;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.squareup.picasso.PicassoProvider;

import org.jetbrains.compose.resources.AndroidContextProvider;
import org.json.JSONArray;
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

    /** Opens the first featured card's detail, waiting until it shows the text. */
    protected void openCard(String shown) throws Exception {
        openCard(0, CARD, shown);
    }

    /** Opens the detail of the seed's card at the index (its message), which leads the carousel when the cards before it are not featured. */
    protected void openCard(int index, String message, String shown) throws Exception {
        openFeed(seed -> {
            for (int i = 0; i < index; i++) seed.getJSONObject("lxp").getJSONArray("cards").getJSONObject(i).put("isOfficial", false);
        }, message);
        // The carousel may lay its cards out again after it first shows them: tap once the card is on screen.
        waitFor(() -> {
            try {
                tap(message);
                return true;
            } catch (AssertionError notShownYet) {
                return false;
            }
        });
        waitShown(shown);
    }

    /** As the organiser of the training event (limited to the number of registrations), selects bob's pending registration among its attendees. */
    protected void selectPending(int limit) throws Exception {
        String event = "A one-day design sprint for the team";
        openFeed(seed -> {
            JSONArray cards = seed.getJSONObject("lxp").getJSONArray("cards");
            for (int i = 0; i < 2; i++) cards.getJSONObject(i).put("isOfficial", false);
            cards.getJSONObject(2).put("author", "alice").getJSONObject("trainingDetails")
                    .put("pending", new JSONArray().put("bob")).put("registrationLimit", limit);
        }, event);
        tap(event);
        // The attendees row offers the event's content.
        waitShown("Content");
        ComposeTree.tap(topView(), "Content");
        waitShown("Carol Diaz");
        ComposeTree.tap(topView(), "Pending");
        waitShown("Bob Lee");
        ComposeTree.tap(topView(), "Bob Lee");
        waitShown("1 of 1 selected");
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

    /** The window of the main screen's dialog (a sheet) under the tag, or null. */
    protected View dialog(String tag) {
        DialogFragment d = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        return d == null || d.getDialog() == null ? null : d.getDialog().getWindow().getDecorView();
    }

    protected View topView() {
        return top() == null ? null : top().getView();
    }

    /** Waits until the Compose screen on top shows the text. */
    protected void waitShown(String text) throws InterruptedException {
        waitFor(() -> topView() != null && frame(main.getWindow().getDecorView()) && ComposeTree.shows(topView(), text));
    }

    /** Draws a window as its next frame would: Compose lays out what changed (data that came later) when it draws. */
    protected static boolean frame(View window) {
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }
}
