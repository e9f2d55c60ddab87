package app.lock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.startup.InitializationProvider;

import com.garrinix.screens.login.Drawn;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.di.viewmodel.CatalogFragment;

/**
 * On a site with the smart lock, a user who set it up in Settings finds the device's lock asked for
 * when the app comes back from the background. No section opens while the lock shows, nor after its prompt is
 * cancelled; once unlocked, the bottom navigation opens a section again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // The lock asks for the device's credential at once; neither the bottom navigation nor the main menu (in the
        // toolbar) can open a section.
        Intent prompt = shadowOf(main).getNextStartedActivityForResult().intent;
        assertFalse(main.binding.bottomNavigation.isShown() || main.binding.toolbar.isShown());

        // Cancel on the device's prompt leaves the app locked; its button asks again, and the right credential unlocks it.
        answer(screen, prompt, Activity.RESULT_CANCELED);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) == lock && shows(lock.getView(), "The app is locked"));
        assertFalse(main.binding.bottomNavigation.isShown() || main.binding.toolbar.isShown());
        lock.getView().findViewById(R.id.lock_button).performClick();
        answer(screen, shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK);
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DeviceCredentialFragment);
        View catalog = Drawn.text(main.binding.bottomNavigation, "Catalog");
        assertTrue(Drawn.seen(catalog));
        while (!catalog.isClickable()) catalog = (View) catalog.getParent();
        catalog.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment) instanceof CatalogFragment);
    }

    /** The device's credential prompt covers the app, then returns to it with its result. */
    private static void answer(ActivityController<SPCActivity> screen, Intent prompt, int result) {
        screen.pause().stop();
        screen.start();
        shadowOf(screen.get()).receiveResult(prompt, result, null);
        screen.resume();
        ShadowLooper.idleMainLooper();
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
