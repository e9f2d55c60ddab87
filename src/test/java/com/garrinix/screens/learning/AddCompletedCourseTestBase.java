package com.garrinix.screens.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garrinix.pushnotification.PushTestBase;
import com.garrinix.screens.login.Drawn;
import com.garrinix.screens.learning.learningList.LearningHostFragment;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.binding2.ActionListBinding;
import app.binding2.FormBinding;
import app.learning.addcompleted.AddCompletedCourseFragment;
import app.learning.addcompleted.AddCompletedCourseFragment2;

/**
 * Add completed course: alice taps a push about her evaluations, which opens My learning on its host; the host's
 * ⋮ row Add completed course opens the form (the stand-in site lets her add only new courses).
 */
public abstract class AddCompletedCourseTestBase extends PushTestBase {
    protected SPCActivity main;

    /** The form's binding, once My learning's menu has opened it. */
    protected FormBinding openForm() throws Exception {
        openMenuItem("stubs/server/seed.json");
        return DataBindingUtil.getBinding(shown(AddCompletedCourseFragment2.class).requireView());
    }

    /** Logs in on that seed, opens My learning from the push and taps its menu item Add completed course. */
    protected void openMenuItem(String seed) throws Exception {
        logInWithPush(seed);
        receive("title", "Evaluation", "body", "An evaluation waits for you.",
                "eventId", "nevnt000000000004024", "srcObjId", "", "id", "");
        Notification shown = notifications().get(0);
        main = tap(shown);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame_host) instanceof LearningHostFragment);
        ShadowLooper.idleMainLooper();
        // The ⋮ and the bar show each item once (Add completed course and Filter among them, no row twice, none in
        // both); the ⋮'s row Add completed course takes the tap.
        List<String> titles = overflowRows(main), bar = new ArrayList<>();
        ActionMenuView actions = null;
        for (int i = 0; i < main.binding.toolbar.getChildCount(); i++)
            if (main.binding.toolbar.getChildAt(i) instanceof ActionMenuView) actions = (ActionMenuView) main.binding.toolbar.getChildAt(i);
        for (int i = 0; i < actions.getChildCount(); i++)
            if (actions.getChildAt(i) instanceof ActionMenuItemView && actions.getChildAt(i).isShown())
                bar.add(((ActionMenuItemView) actions.getChildAt(i)).getItemData().getTitle().toString());
        List<String> all = new ArrayList<>(titles);
        all.addAll(bar);
        assertEquals(titles + " and " + bar, new HashSet<>(all).size(), all.size());
        assertTrue(titles + " and " + bar, titles.contains("Add completed course") && all.contains("Filter"));
        assertTrue(main.binding.toolbar.showOverflowMenu());
        ShadowLooper.idleMainLooper();
        ListView rows = (ListView) Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        View row = Drawn.text(rows, "Add completed course");
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        ShadowLooper.idleMainLooper();
    }

    /** A copy of the seed whose site lets its users add only existing catalog courses (the search comes first). */
    protected static String seedWithCourseSearch() throws Exception {
        return seedWith("CAN_ADD_EXISTING_CATALOG_COURSE_TO_SELF", true, "CAN_ADD_EXISTING_NEW_EXTERNAL_COURSE_TO_SELF", false);
    }

    /** A copy of the seed whose site's transcript actions (name, value, ...) are set so. */
    protected static String seedWith(Object... actions) throws Exception {
        File copy = File.createTempFile("seed", ".json", new File("target"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        for (int i = 0; i < actions.length; i += 2) data.getJSONObject("transcript").getJSONObject("actions").put((String) actions[i], actions[i + 1]);
        Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return copy.getPath();
    }

    /** The search screen's binding after typing those words in its field. */
    protected ActionListBinding search(String words) throws Exception {
        openMenuItem(seedWithCourseSearch());
        ActionListBinding search = DataBindingUtil.getBinding(shown(AddCompletedCourseFragment.class).requireView());
        search.subtitleText.performClick();
        search.editTextQuery.setText(words);
        return search;
    }

    /** The screen of that class once it shows. */
    protected Fragment shown(Class<? extends Fragment> type) throws Exception {
        Fragment[] form = new Fragment[1];
        waitFor(() -> {
            ShadowLooper.idleMainLooper();
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) form[0] = f;
            return form[0] != null;
        });
        return form[0];
    }

    /** Picks the delivery type of that name in the form's sheet (its row's container takes the tap). */
    protected static void pickDeliveryType(FormBinding form, String name) throws Exception {
        form.edtDeliveryType.performClick();
        waitFor(() -> shows(form.rvDeliveryTypes, name));
        ArrayList<View> found = new ArrayList<>();
        form.rvDeliveryTypes.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (row.getParent() != form.rvDeliveryTypes) row = (View) row.getParent();
        row.performClick();
        ShadowLooper.idleMainLooper();
    }
}
