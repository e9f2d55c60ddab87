/*
 * Checks every layout in each src/main/res layout folder for visible text views that cover each
 * other. For each folder, the test sets that folder's configuration, builds an unstarted screen
 * and passes each file to check. check inflates the file, fills its text views with sample text
 * through collect, then measures and lays it out at a fixed size. It then compares the box of
 * every pair, and label and common describe any overlap in the one shared failures list.
 */
package app.binding2;

import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.garrinix.spc.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.SecurePrefs;

import stubs.AndroidKeyStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every app layout, inflated at phone size (1080 x 1920; a layout-* folder's at the screen it is made for) with
 * sample text in its text views, shows no two visible text views over each other.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class LayoutOverlapTest {
    /**
     * Base qualifiers that every folder starts from; a qualified folder's own qualifiers are added
     * on top of them.
     */
    private static final String PHONE = "w411dp-h731dp-xxhdpi";

    @Test
    public void noTwoTextsOverlap() throws Exception {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        AndroidKeyStoreStandIn.install();
        SecurePrefs.init(RuntimeEnvironment.getApplication());
        List<String> failures = new ArrayList<>();
        File[] folders = new File("src/main/res").listFiles((dir, name) -> name.startsWith("layout"));
        // Folders, and the files within each, are sorted because listFiles gives no fixed order,
        // so the report reads the same on every run.
        Arrays.sort(folders);
        for (File folder : folders) {
            // The phone layouts at 1080 x 1920; the others at the screen of the configuration they are made for.
            String qualifiers = folder.getName().substring("layout".length());
            // PHONE is set fully first, so the "+" qualifiers replace only what the folder names
            // and nothing carries over from the previous folder.
            RuntimeEnvironment.setQualifiers(PHONE);
            if (!qualifiers.isEmpty()) {
                RuntimeEnvironment.setQualifiers("+" + qualifiers.substring(1));
            }
            FragmentActivity activity = Robolectric.buildActivity(LayoutInflationTest.AppScreen.class).get();
            activity.setTheme(R.style.AppTheme);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // The plain folder is measured at 1080 x 1920 whatever PHONE yields; a qualified
            // folder is measured at the pixel size its configuration produces.
            int width = qualifiers.isEmpty() ? 1080 : metrics.widthPixels;
            int height = qualifiers.isEmpty() ? 1920 : metrics.heightPixels;
            File[] files = folder.listFiles();
            Arrays.sort(files);
            for (File file : files) {
                check(activity, folder.getName() + "/" + file.getName().replace(".xml", ""), width, height, failures);
            }
        }
        assertTrue(failures.size() + " text views overlap:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static void check(FragmentActivity activity, String path, int width, int height, List<String> failures) {
        String name = path.substring(path.indexOf('/') + 1);
        FrameLayout parent = new FrameLayout(activity);
        try {
            // Inflated attached to parent, so a merge root's children land in it and parent is the
            // single root measured below.
            LayoutInflater.from(activity).inflate(
                    activity.getResources().getIdentifier(name, "layout", activity.getPackageName()), parent, true);
        } catch (RuntimeException | Error e) {
            return; // LayoutInflationTest reports a layout that does not inflate
        }
        // Collected before measuring, because collect changes texts and hides Compose views, and
        // the measured sizes must reflect those changes.
        List<TextView> texts = new ArrayList<>();
        collect(parent, texts);
        try {
            // EXACTLY specs and a layout at the origin make the boxes screen pixels; only a
            // RuntimeException here is recorded.
            parent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            parent.layout(0, 0, width, height);
        } catch (RuntimeException e) {
            failures.add(path + ": " + e);
            return;
        }
        for (int i = 0; i < texts.size(); i++) {
            for (int j = i + 1; j < texts.size(); j++) {
                int[] a = box(texts.get(i), parent);
                int[] b = box(texts.get(j), parent);
                // The comparisons are strict, so boxes that only share an edge do not overlap. For
                // example, a = 0,0,100,50 and b = 0,50,100,90 fail 50 < 50.
                if (a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3]) {
                    failures.add(path + ": " + label(texts.get(i)) + " / " + label(texts.get(j)) + " in "
                            + common(texts.get(i), texts.get(j), parent));
                }
            }
        }
    }

    /** The shown text views, each given a line of sample text (a field keeps its hint). */
    private static void collect(View view, List<TextView> texts) {
        if (view instanceof AbstractComposeView) {
            view.setVisibility(View.GONE); // Compose content holds no text views and measures only in a window
        }
        // A view that is not VISIBLE stops the walk, so nothing under a hidden or gone group is
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            if (!(view instanceof EditText)) {
                ((TextView) view).setText("Sample text");
            }
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** left, top, right, bottom in the parent's coordinates, cut to the part its ancestors show. */
    private static int[] box(View view, View parent) {
        // Starts as the view's own rectangle and is shifted into each ancestor's coordinates, a
        // child's left or top minus its parent's scroll, until it reaches parent.
        int[] box = {0, 0, view.getWidth(), view.getHeight()};
        for (View v = view; v != parent; v = (View) v.getParent()) {
            View up = (View) v.getParent();
            int dx = v.getLeft() - up.getScrollX();
            int dy = v.getTop() - up.getScrollY();
            // A scrolling parent shows the rest of its content when scrolled.
            boolean scrolls = up instanceof ScrollView || up instanceof NestedScrollView;
            // Inside a non-scrolling ancestor, each edge is clipped to that ancestor's bounds. For
            // example, left 900 and width 300 in a 1080-wide group give a right edge of min(1200,
            // 1080) = 1080.
            box = new int[] {scrolls ? box[0] + dx : Math.max(box[0] + dx, 0), scrolls ? box[1] + dy : Math.max(box[1] + dy, 0),
                    scrolls ? box[2] + dx : Math.min(box[2] + dx, up.getWidth()),
                    scrolls ? box[3] + dy : Math.min(box[3] + dy, up.getHeight())};
        }
        return box;
    }

    /** The innermost group holding both views, with its path of child indices below the layout's root. */
    private static String common(View a, View b, ViewGroup parent) {
        // Climbs from a's parent until the group contains b; parent holds both, so the climb stops
        // there at the latest.
        View group = (View) a.getParent();
        while (!isAncestor(group, b)) {
            group = (View) group.getParent();
        }
        StringBuilder path = new StringBuilder();
        // Collects child indices from the group up to the layout's root. For example, a group at
        // index 2 of the root's child 0 gives "/0/2"; the root itself gives "".
        for (View v = group; v.getParent() != parent && v != parent; v = (View) v.getParent()) {
            path.insert(0, "/" + ((ViewGroup) v.getParent()).indexOfChild(v));
        }
        return group.getClass().getSimpleName() + " " + path;
    }

    private static boolean isAncestor(View group, View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == group) {
                return true;
            }
        }
        return false;
    }

    /**
     * Names a view by its id's entry name, otherwise by its tag as text, which is "null" when it
     * has no tag.
     */
    private static String label(View view) {
        return view.getId() != View.NO_ID ? view.getResources().getResourceEntryName(view.getId())
                : String.valueOf(view.getTag());
    }
}
