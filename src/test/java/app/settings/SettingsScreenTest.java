/*
 * Walks the settings page reached through menu item 14. It checks the default landing page, the
 * devices row and the version text. It checks that the terms row opens a detail page and that Back
 * returns, then changes the language. The language change takes two dialogs, the list and a
 * confirmation. It ends with the choice stored in SecurePrefs, the main activity finishing and a
 * log-in activity started.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.Drawn;
import com.garrinix.screens.login.LoginActivity;
import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.SecurePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * Settings (page 14 of the main screen's menu) shows the user's settings and the app's version, opens a detail page,
 * and changes the app's language: the languages listed, one picked and confirmed is stored and the app goes back to log-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsScreenTest extends LoginScreenTestBase {

    @Test
    public void settingsShowTheLandingPageOpenTheTermsAndChangeTheLanguage() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        assertTrue(shadowOf(main).clickMenuItem(14));
        ShadowLooper.idleMainLooper();
        Fragment settings = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        assertTrue(settings instanceof SettingsFragment);
        assertEquals("Dashboard", ((TextView) settings.getView().findViewById(R.id.landingPage_details_text)).getText().toString());
        // The site lets users manage their notification devices.
        assertTrue(shows(settings.getView(), "Registered devices"));
        assertEquals("Version 1.0", ((TextView) settings.getView().findViewById(R.id.version_number)).getText().toString());
        settings.getView().findViewById(R.id.myTermsLayout).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SettingDetailsComposeFragment);
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        // isShown checks that the settings view is visible again once Back has removed the detail
        // page from fragment_container.
        assertTrue(settings.getView().isShown());

        settings.getView().findViewById(R.id.languageRow).performClick();
        waitFor(() -> messageShown() != null);
        AlertDialog languages = (AlertDialog) messageShown();
        View list = languages.getWindow().getDecorView();
        assertTrue(Drawn.seen(Drawn.text(list, "Change language")) && Drawn.whole(Drawn.text(list, "Change language")));
        assertTrue(Drawn.seen(Drawn.text(list, "English")) && Drawn.seen(Drawn.text(list, "Français")));
        ListView rows = languages.getListView();
        View french = Drawn.text(rows, "Français");
        while (french.getParent() != rows) french = (View) french.getParent();
        // The loop above climbs from the text to the ListView's direct child, which
        // performItemClick and getPositionForView take as the row.
        rows.performItemClick(french, rows.getPositionForView(french), 0);
        // Requiring a dialog other than languages makes the wait end only when the confirmation is
        // the one shown.
        waitFor(() -> messageShown() != null && messageShown() != languages);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "The app starts again to show the new language."));
        ((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The language is read only after idling the main looper, so the work started by the
        // positive button's click has run.
        assertEquals("fr_FR", SecurePrefs.getInstance().getString("language"));
        assertTrue(main.isFinishing());
        // getNextStartedActivity takes the next intent from the shadow's queue and returns null if
        // none was started, in which case getComponent throws.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
