/*
 * Stores a value through SecurePrefs and reads it back. It then checks that the backing shared
 * preferences file holds neither the key nor the value as plain text.
 */
package com.garrinix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.robolectric.RuntimeEnvironment;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.AndroidKeyStoreStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecurePrefsTest {

    @Test
    public void storesAndReadsASessionValue() {
        // Installed before SecurePrefs.init, so that init runs against it.
        AndroidKeyStoreStandIn.install();
        SecurePrefs.init(RuntimeEnvironment.getApplication());
        SecurePrefs.getInstance().putString("userId", "emply000000000001001");
        assertEquals("emply000000000001001", SecurePrefs.getInstance().getString("userId"));
        // The file on disk holds neither the key nor the value in plain text.
        String raw = RuntimeEnvironment.getApplication()
                .getSharedPreferences("sbx_pref_enc", 0).getAll().toString();
        // getAll().toString() renders every stored entry, so one contains check per string covers
        // both keys and values.
        assertFalse(raw.contains("userId") || raw.contains("emply000000000001001"));
    }
}
