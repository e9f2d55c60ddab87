package com.garrinix.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.content.Intent;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;

import di.factory.zk.QrLoginFragment;

/**
 * The log-in screen's QR code link opens the scanner; the code that the site's web page shows (its site name and a
 * one-time token) is handed in as the scanner hands it. The app looks the site up, trades the token for an auth
 * token, sends that encrypted with the site's public key and gets a certificate: the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class QrLoginTest extends LoginScreenTestBase {

    @Test
    public void aScannedCodeLogsIn() throws Exception {
        open("stubs/server/seed.json");
        scan(this, "qr-7Hc2Lw9Q");
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SPCActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Opens the scanner from the log-in screen's QR code link and hands it the site's code with that token. */
    static void scan(LoginScreenTestBase test, String token) throws Exception {
        Shadows.shadowOf(test.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        if (scanner(test) == null) test.activity.findViewById(R.id.qrLoginTv).performClick();
        waitFor(() -> scanner(test) != null && scanner(test).isResumed());
        Field callback = QrLoginFragment.class.getDeclaredField("scanCallback");
        callback.setAccessible(true);
        String code = "{\"sitename\":\"" + test.server.site() + "\",\"token\":\"" + token + "\"}";
        ((BarcodeCallback) callback.get(scanner(test))).barcodeResult(
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
    }

    static QrLoginFragment scanner(LoginScreenTestBase test) {
        return (QrLoginFragment) test.activity.getSupportFragmentManager().findFragmentByTag("TwoFactorAuthenticationFragment");
    }
}
