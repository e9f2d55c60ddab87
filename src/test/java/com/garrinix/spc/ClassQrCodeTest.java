package com.garrinix.spc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.ImageView;

import com.garrinix.util.SecurePrefs;
import com.squareup.picasso.PicassoProvider;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import app.profile.edit.EditBasicInfoFragment;
import profile.picture.ProfilePhotoFragment;

/**
 * Alice, registered for a class, has a class QR code: once her profile's actions are read (the picture screen of her
 * Profile edit form), the profile's menu offers it, and it opens her code's picture from the server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClassQrCodeTest extends ProfileEditTestBase {

    @Test
    public void herProfileShowsHerClassQrCode() throws Exception {
        openOwnProfile();
        Robolectric.setupContentProvider(PicassoProvider.class);
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.menu_profile_edit));
        waitFor(() -> over() instanceof EditBasicInfoFragment && shows(main, "First name"));
        over().requireView().findViewById(R.id.profile_image).performClick();
        waitFor(() -> SecurePrefs.getInstance().getBoolean("CAN_SHOW_QR_CODE"));
        profile().getChildFragmentManager().popBackStackImmediate();
        profile().getChildFragmentManager().popBackStackImmediate();
        // The menu is made again on the next frame.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        Menu menu = main.binding.toolbar.getMenu();
        assertTrue(menu.findItem(R.id.action_scan_qr_code).isVisible());
        menu.performIdentifierAction(R.id.action_scan_qr_code, 0);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProfilePhotoFragment);
        ImageView code = main.findViewById(R.id.imageViewQRCode);
        // The picture loader hands its results over in batches, after 200 ms of the clock.
        waitFor(() -> { ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); return code.getDrawable() != null; });
        assertNotNull(code.getDrawable());
    }
}
