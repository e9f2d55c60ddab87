package app.catalog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.lxp2.LxpContentFragment;
import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;
import lxp.player.LxpContentPlayerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * LXP content the user started, filed in a catalog category, opens in progress; Launch plays it (the server hands
 * out its player context, table of contents and page) under a bar whose one Close, with no ⋮, closes it onto the
 * content, and Mark as completed, once confirmed, leaves it completed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LxpContentLaunchTest extends CatalogTestBase {

    @Test
    public void aStartedContentIsLaunchedAndCompleted() throws Exception {
        Fragment catalog = section(4, "LearnerExperiencePortal");
        waitFor(() -> shows(catalog.getView(), "Leadership"));
        tap(catalog.getView(), "Leadership");
        Fragment items = opened();
        waitFor(() -> { scrollTo(items.getView(), "Leading a remote team"); return shows(items.getView(), "Leading a remote team"); });
        tap(items.getView(), "Leading a remote team");
        Fragment content = opened();
        assertTrue(content instanceof LxpContentFragment);
        waitFor(() -> shows(content.getView(), "In progress"));
        assertTrue(shows(content.getView(), "Keep a team close when it works apart."));

        tap(content.getView(), "Launch");
        Fragment player = opened();
        assertTrue(player instanceof LxpContentPlayerFragment);
        WebView page = player.getView().findViewById(R.id.web_view);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/content/player/lxp/cntin000000000008002"));
        assertTrue(server.printed("lxp cntin000000000008002 launched, now inProgress"));

        // The player's bar shows one Close and no ⋮; the Close shown closes the player onto the content under it.
        Toolbar bar = player.getView().findViewById(R.id.toolbar);
        assertFalse(bar.showOverflowMenu());
        TextView close = Drawn.text(bar, "Close");
        assertTrue(Drawn.seen(close) && Drawn.whole(close));
        press(close);
        ShadowLooper.idleMainLooper();
        assertSame(content, opened());
        assertTrue(seen(main, "Mark as completed"));
        tap(content.getView(), "Mark as completed");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        waitFor(() -> shows(content.getView(), "Relaunch"));
        assertTrue(shows(content.getView(), "Completed"));
        assertTrue(server.printed("lxp cntin000000000008002 completed, now completed"));
    }
}
