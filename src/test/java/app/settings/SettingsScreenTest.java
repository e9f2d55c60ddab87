package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Settings (page 14 of the main screen's menu) shows the user's settings and the app's version, and opens a detail page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsScreenTest extends LoginScreenTestBase {

    @Test
    public void settingsShowTheLandingPageAndOpenTheTerms() throws Exception {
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
        assertTrue(settings.getView().isShown());
    }
}
