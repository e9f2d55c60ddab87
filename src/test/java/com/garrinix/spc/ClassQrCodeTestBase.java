package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.view.Menu;

import com.garrinix.util.SecurePrefs;

import java.util.concurrent.TimeUnit;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.profile.edit.EditBasicInfoFragment;

/** Opens the user's own profile, its Profile edit form and the form's picture screen, which reads the profile's actions. */
public abstract class ClassQrCodeTestBase extends ProfileEditTestBase {

    /** The profile's menu once the actions are read and the user is back on her profile. */
    protected Menu profileMenuAfterActions(String user, String password, String name) throws Exception {
        main = openMain(user, password);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment) != null);
        main.findViewById(R.id.profile_image).performClick();
        waitFor(() -> shows(main, name));
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.menu_profile_edit));
        waitFor(() -> over() instanceof EditBasicInfoFragment && shows(main, "First name"));
        over().requireView().findViewById(R.id.profile_image).performClick();
        waitFor(() -> SecurePrefs.getInstance().contains("CAN_SHOW_QR_CODE"));
        profile().getChildFragmentManager().popBackStackImmediate();
        profile().getChildFragmentManager().popBackStackImmediate();
        // The menu is made again on the next frame.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return main.binding.toolbar.getMenu();
    }
}
