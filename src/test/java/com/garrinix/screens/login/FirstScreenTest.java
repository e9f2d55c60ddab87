package com.garrinix.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.RestrictionsManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.garrinix.spc.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stubs.AndroidKeyStoreStandIn;
import stubs.StandInServer;

/**
 * The start command (README): the stand-in server, then the app from its launcher, and a picture of
 * the first screen in target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The application starts on first use, after the test has installed the device key store it reads.
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FirstScreenTest {
    private StandInServer server;

    @After
    public void stop() {
        if (server != null) server.close();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theLauncherShowsTheLogInScreen() throws Exception {
        AndroidKeyStoreStandIn.install();
        // The device's own id, which the app derives its device id from.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1c0ffee0d15ea5");
        server = StandInServer.start();
        // A device without managed configuration gives the app an empty set of restrictions.
        RestrictionsManager restrictions = (RestrictionsManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.RESTRICTIONS_SERVICE);
        Shadows.shadowOf(restrictions).setApplicationRestrictions(new Bundle());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View site = activity.findViewById(R.id.customer_name);
        assertEquals(View.VISIBLE, site.getVisibility());

        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File out = new File("target/first-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            assertTrue(picture.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        assertTrue(out.length() > 0);
    }
}
