package app.lock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.startup.InitializationProvider;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * On a site with the smart lock, a user who set it up in Settings finds the device's lock asked for
 * when the app comes back from the background.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SmartLockOnBackgroundTest extends LoginScreenTestBase {

    @Test
    public void theLockIsAskedForAfterTheBackground() throws Exception {
        open(seedWithCommon("smartLockEnabled", "true"));
        // The app's process lifecycle starts from its start-up provider, as on a device.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.garrinix.spc.androidx-startup");
        Robolectric.setupContentProvider(PicassoProvider.class);
        shadowOf((KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        ActivityController<SPCActivity> screen = Robolectric.buildActivity(SPCActivity.class, logIn("alice", "alice-pass1")).setup();
        SPCActivity main = screen.get();
        assertTrue(shadowOf(main).clickMenuItem(14));
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.settings_smart_lock_row).performClick();
        ShadowLooper.idleMainLooper();
        Fragment lockSettings = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(lockSettings instanceof SmartLockSettingsFragment);
        ((CompoundButton) ((android.view.ViewGroup) lockSettings.getView()).getChildAt(0)).setChecked(true);

        screen.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Thread.sleep(5);
        screen.start().resume();
        ShadowLooper.idleMainLooper();
        Fragment lock = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(lock instanceof DeviceCredentialFragment);
        assertTrue(shows(lock.getView(), "The app is locked"));
    }

    /** A copy of the seed whose post-login settings have the given one. */
    private static String seedWithCommon(String name, String value) throws Exception {
        java.io.File copy = java.io.File.createTempFile("seed", ".json", new java.io.File("target"));
        org.json.JSONObject seed = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(new java.io.File("stubs/server/seed.json").toPath()), "UTF-8"));
        seed.getJSONObject("common").getJSONObject("siteConfig").put(name, value);
        java.nio.file.Files.write(copy.toPath(), seed.toString().getBytes("UTF-8"));
        return copy.getPath();
    }
}
