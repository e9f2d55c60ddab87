package com.garrinix.screens.learning;

import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.content.player.ContentPlayerFragment;

/** A lesson launched from My learning that asks for sign-off: Done in the player offers the e-signature prompt, whose Sign off the server keeps. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ContentSignOffTest extends LoginScreenTestBase {

    @Test
    public void doneOffersTheSignOffWhichTheServerKeeps() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        promptAfterDone(main).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.printed("signed off regmd000000000004001 by emplo000000000001001"));
    }

    /** Launches Safety basics from My learning and closes its player with Done: the sign-off prompt it shows. */
    static AlertDialog promptAfterDone(SPCActivity main) throws InterruptedException {
        waitFor(() -> shows(main, "Safety basics"));
        MyLearningListTest.open(main, "In progressLearnings");
        waitFor(() -> shows(main, "Launch"));
        ArrayList<View> found = new ArrayList<>();
        main.findViewById(R.id.fragContainer).findViewsWithText(found, "Launch", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The Done button gets its listener once the lesson's page is loading.
        waitFor(() -> player(main) != null && player(main).getView() != null && web(player(main)) != null
                && shadowOf(web(player(main))).getLastLoadedUrl() != null);

        player(main).getView().findViewById(R.id.btnPlayerDone).performClick();
        waitFor(() -> prompt() != null);
        return prompt();
    }

    private static AlertDialog prompt() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() && shows(d.getWindow().getDecorView(), "Safety basics") ? (AlertDialog) d : null;
    }

    private static WebView web(Fragment player) {
        ViewGroup web = player.getView().findViewById(R.id.webContainer);
        return web != null && web.getChildCount() > 0 ? (WebView) web.getChildAt(0) : null;
    }

    private static Fragment player(SPCActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.content_main);
        return f instanceof ContentPlayerFragment ? f : null;
    }
}
