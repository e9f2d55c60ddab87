package com.garrinix.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.ImageView;

import com.squareup.picasso.PicassoProvider;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import profile.picture.ProfilePhotoFragment;

/** Alice, registered for a class: her profile's menu offers her class QR code, which opens its picture from the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClassQrCodeTest extends ClassQrCodeTestBase {

    @Test
    public void herProfileShowsHerClassQrCode() throws Exception {
        Menu menu = profileMenuAfterActions("alice", "alice-pass1", "Alice Martin");
        Robolectric.setupContentProvider(PicassoProvider.class);
        assertTrue(menu.findItem(R.id.action_scan_qr_code).isVisible());
        assertEquals("My QR code", menu.findItem(R.id.action_scan_qr_code).getTitle().toString());
        menu.performIdentifierAction(R.id.action_scan_qr_code, 0);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProfilePhotoFragment);
        assertEquals("My QR code", main.getTitleString());
        ImageView code = main.findViewById(R.id.imageViewQRCode);
        // The picture loader hands its results over in batches, after 200 ms of the clock.
        waitFor(() -> { ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); return code.getDrawable() != null; });
        assertNotNull(code.getDrawable());
    }
}
