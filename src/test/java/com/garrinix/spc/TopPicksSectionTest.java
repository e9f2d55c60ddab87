package com.garrinix.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.google.android.material.card.MaterialCardView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import com.garrinix.screens.login.Drawn;


import app.di.viewmodel.CatalogFragment;
import activityinject.ContentTagsFragment;
import app.lxp2.LxpContentFragment;
import app.recommendation.RecommendationFragment;
import lxp.player.LxpContentPlayerFragment;

/** The top picks section (position 6 of the landing-page map) shows the server's recommendations; a card's action plays the item; Back from her interests returns to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TopPicksSectionTest extends LoginScreenTestBase {

    @Test
    public void theTopPicksShowTheRecommendations() throws Exception {
        // The site runs the learner portal, and alice has completed what she had in progress: her In progress ribbon is empty.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8));
        data.getJSONObject("common").getJSONObject("services").put("LearnerExperiencePortal", true);
        data.getJSONObject("lxp").getJSONObject("progress").getJSONObject("emplo000000000001001").put("cntin000000000008002", "completed");
        File seed = File.createTempFile("seed", ".json", new File("target"));
        Files.write(seed.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        SPCActivity main = openMain(seed.getPath(), "alice", "alice-pass1");
        main.selectTab(6);
        ShadowLooper.idleMainLooper();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        waitFor(() -> shows(shown.getView(), "Effective feedback"));
        assertTrue(shown instanceof RecommendationFragment);
        assertTrue(shows(shown.getView(), "Effective feedback"));
        // A pick's avatar stands beside its title, not over it.
        ArrayList<View> titles = new ArrayList<>();
        shown.getView().findViewsWithText(titles, "Effective feedback", View.FIND_VIEWS_WITH_TEXT);
        View title = titles.stream().filter(View::isShown).findFirst().get();
        View avatar = ((ViewGroup) title.getParent()).getChildAt(0);
        assertTrue(avatar instanceof com.garrinix.util.CircleImageView);
        assertFalse(Drawn.overlap(avatar, title));
        // The pick offers no ignore action: its card shows no thumb to ignore it by.
        View thumb = ((ViewGroup) title.getParent()).findViewById(R.id.imageView);
        assertTrue(thumb != null && !thumb.isShown());
        // The empty In progress ribbon takes no room: the Completed one follows on the first screen.
        waitFor(() -> seen(main, "Leading a remote team"));
        // The completed item offers View, not Start.
        View done = Drawn.text(main.getWindow().getDecorView(), "Leading a remote team");
        while (!(done instanceof MaterialCardView)) done = (View) done.getParent();
        TextView action = done.findViewById(R.id.buttonAction);
        assertEquals("View", action.getText().toString());
        assertTrue(Drawn.seen(action));

        // View opens the player under the item's title with its page (the server records the launch), which stays
        // open; Back returns to the section, loaded again, the item still offering View.
        press(action);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LxpContentPlayerFragment);
        Fragment player = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        WebView page = player.getView().findViewById(R.id.web_view);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/content/player/lxp/cntin000000000008002"));
        waitFor(() -> server.printed("lxp cntin000000000008002 launched, now completed"));
        pause();
        assertSame(player, main.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertTrue(Drawn.seen(Drawn.text(player.getView(), "Leading a remote team")));
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        Fragment picks = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        assertTrue(picks instanceof RecommendationFragment && picks != shown);
        waitFor(() -> seen(main, "Leading a remote team"));
        View again = Drawn.text(main.getWindow().getDecorView(), "Leading a remote team");
        while (!(again instanceof MaterialCardView)) again = (View) again.getParent();
        assertEquals("View", ((TextView) again.findViewById(R.id.buttonAction)).getText().toString());

        // My interests lists her interests' tags over the section; a tag lists its content, one opens. Back three
        // times returns to the section with its own title and the bottom navigation, whose Catalog opens.
        String sectionTitle = main.getTitleText();
        TextView interests = picks.getView().findViewById(R.id.workspaceDetailEmptyText);
        assertEquals("My interests", interests.getText().toString());
        press(interests);
        ShadowLooper.idleMainLooper();
        Fragment tags = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(tags instanceof ContentTagsFragment);
        waitFor(() -> shows(tags.getView(), "Leadership"));
        press(Drawn.text(tags.getView(), "Leadership"));
        ShadowLooper.idleMainLooper();
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> shows(list.getView(), "Coaching conversations that work"));
        View item = Drawn.text(list.getView(), "Coaching conversations that work");
        while (!item.isClickable()) item = (View) item.getParent();
        press(item);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LxpContentFragment);
        for (int i = 0; i < 3; i++) {
            main.onBackPressed();
            ShadowLooper.idleMainLooper();
        }
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals("Recommendations", sectionTitle);
        assertEquals(sectionTitle, main.getTitleText());
        assertTrue(Drawn.seen(main.binding.bottomNavigation));
        View catalog = Drawn.text(main.binding.bottomNavigation, "Catalog");
        while (!catalog.isClickable()) catalog = (View) catalog.getParent();
        press(catalog);
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment) instanceof CatalogFragment);
    }
}
