package com.garrinix.screens.myteam;

import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.dashboard.DashboardRebuildFragment;
import binding.CardItemBinding;

/** Logs a manager (alice) in and opens My team (landing page 3) from the bottom navigation, with her two reports. */
public abstract class MyTeamTestBase extends LoginScreenTestBase {

    protected SPCActivity openTeam() throws Exception {
        return showTeam(openMain("alice", "alice-pass1"));
    }

    /** My team (landing page 3) chosen in the bottom navigation. */
    protected static SPCActivity showTeam(SPCActivity main) throws Exception {
        main.binding.bottomNavigation.setSelectedItemId(3);
        waitFor(() -> shows(section(main), "Bob Lee") && shows(section(main), "Carol Diaz"));
        return main;
    }

    /** A change to a copy of the seed before the server starts. */
    protected interface SeedChange {
        void apply(JSONObject seed) throws Exception;
    }

    /** Logs alice in on a site whose seed is changed first. */
    protected SPCActivity openMain(SeedChange change) throws Exception {
        File copy = File.createTempFile("seed", ".json", new File("target"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8));
        change.apply(data);
        Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        open(copy.getPath());
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.buildActivity(SPCActivity.class, logIn("alice", "alice-pass1")).setup().get();
    }

    /** Opens the check-ins with the first team member (Bob) from the member's menu, as a manager opens them. */
    protected SPCActivity openCheckIns() throws Exception {
        return openCheckIns(0);
    }

    /** Opens the check-ins with the team member of the row (0 Bob, 1 Carol) from the member's menu. */
    protected SPCActivity openCheckIns(int member) throws Exception {
        return checkInsOf(openTeam(), member);
    }

    /** From My team on screen, the check-ins with the team member of the row, from the member's menu. */
    protected static SPCActivity checkInsOf(SPCActivity main, int member) {
        RecyclerView list = section(main).findViewById(R.id.swipeListRecyclerView);
        CardItemBinding row = DataBindingUtil.getBinding(list.getChildAt(member));
        press(row.badgeView);
        MenuItem checkIn = ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.menu_Check_in);
        assertTrue(checkIn.isVisible() && checkIn.isEnabled());
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_Check_in, 0);
        return main;
    }

    /** Opens Bob's check-in and, from its topics, the task "Review Bob's onboarding": the check-in's detail pane. */
    protected View openTask(SPCActivity main) throws Exception {
        return openTopic(main, "Review Bob's onboarding");
    }

    /** Taps the topic of the check-in's agenda that shows the title: the check-in's detail pane. */
    protected static View openTopic(SPCActivity main, String title) throws Exception {
        waitFor(() -> shows(main, title));
        ArrayList<View> found = new ArrayList<>();
        main.findViewById(R.id.rcyViewCheckIns).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        press(row);
        waitFor(() -> main.findViewById(R.id.checkIn_content_frame) != null && shows(main.findViewById(R.id.checkIn_content_frame), title));
        return main.findViewById(R.id.checkIn_content_frame);
    }

    /** A tap on the first team member (Bob): his own dashboard, over My team. */
    protected SPCActivity openMember() throws Exception {
        return showMember(openTeam());
    }

    protected static SPCActivity showMember(SPCActivity main) throws Exception {
        RecyclerView list = section(main).findViewById(R.id.swipeListRecyclerView);
        list.getChildAt(0).performClick();
        waitFor(() -> member(main) != null && shows(member(main), "Learnings (01)"));
        return main;
    }

    /** Bob's dashboard with its Training history tab (his action items) chosen. */
    protected SPCActivity openTrainingHistory() throws Exception {
        SPCActivity main = openMember();
        tap(member(main), "Training history");
        return main;
    }

    /** Clicks the first view on screen under root that shows the text, or the clickable view that holds it. */
    protected static void tap(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.stream().filter(View::isShown).findFirst().get();
        while (!v.isClickable()) v = (View) v.getParent();
        press(v);
    }

    /** The view of the team member's dashboard on screen, or null. */
    protected static View member(SPCActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return f instanceof DashboardRebuildFragment ? f.getView() : null;
    }

    protected static View section(SPCActivity main) {
        return main.findViewById(R.id.dashboard_fragment);
    }
}
