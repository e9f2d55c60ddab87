package com.garrinix.spc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Back on the main screen's landing section, with no screen open over it, leaves the app. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SPCActivityBackTest extends LoginScreenTestBase {

    @Test
    public void backOnTheLandingSectionLeavesTheApp() throws Exception {
        open("stubs/server/seed.json");
        Robolectric.setupContentProvider(PicassoProvider.class);
        SPCActivity main = Robolectric.buildActivity(SPCActivity.class, logIn("alice", "alice-pass1")).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment)
                instanceof app.dashboard.DashboardRebuildFragment);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }
}
