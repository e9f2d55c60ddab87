package com.garrinix.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import announcements.AnnouncementsFragment;

/** The Announcements section shows the site's announcement (the one of no group). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AnnouncementsSectionTest extends LoginScreenTestBase {

    @Test
    public void theAnnouncementsSectionShowsTheSiteAnnouncement() throws Exception {
        // The site's announcement carries a style block whose rules nest braces, as rich-text editors write them.
        String description = "<p>Learning week starts on Monday.</p><style>@media print{p{color:black}}</style>";
        File seed = new File("stubs/server/seed.json"), copy = File.createTempFile("seed", ".json", new File("target"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
        data.getJSONArray("announcements").getJSONObject(0).put("description", description);
        Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        SPCActivity main = openMain(copy.getPath(), "alice", "alice-pass1");
        // Position 2 of the landing-page map (ANNOUNCEMENTS): the site shows announcements and has groups.
        main.binding.bottomNavigation.setSelectedItemId(2);
        ShadowLooper.idleMainLooper();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        assertTrue(shown instanceof AnnouncementsFragment);
        WebView page = shown.getView().findViewById(R.id.webview);
        waitFor(() -> shownHtml(page).contains("Learning week starts on Monday."));
        assertTrue(shownHtml(page).contains("Learning week starts on Monday."));
        // It shows as written, its braces kept.
        assertTrue(shownHtml(page), shownHtml(page).contains(description));
        // The group's own announcement is not the site's.
        assertTrue(!shownHtml(page).contains("Guild meeting"));
        // No group is the site's request (AnnouncementsApi.appendTeamId): the fragment's title for it names the section.
        assertEquals("Announcements", main.binding.titleView.getText().toString());
    }

    private static String shownHtml(WebView view) {
        ShadowWebView.LoadDataWithBaseURL last = Shadows.shadowOf(view).getLastLoadDataWithBaseURL();
        return last == null || last.data == null ? "" : last.data;
    }
}
