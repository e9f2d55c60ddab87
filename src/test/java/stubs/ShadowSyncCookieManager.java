package stubs;

import android.webkit.CookieManager;
import android.webkit.RoboCookieManager;
import android.webkit.ValueCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCookieManager;

/**
 * Test host: Robolectric's cookie store is a plain list, while the app's cookie handler reads and writes it from
 * OkHttp's threads at once (a device's CookieManager is thread-safe); concurrent calls broke requests. This shadow
 * (robolectric.properties) hands out the same store with each call taken one at a time.
 */
@Implements(CookieManager.class)
public class ShadowSyncCookieManager extends ShadowCookieManager {
    private static CookieManager instance;

    @Implementation
    protected static synchronized CookieManager getInstance() {
        if (instance == null) instance = new SyncCookieManager();
        return instance;
    }

    static final class SyncCookieManager extends RoboCookieManager {
        @Override public synchronized void setCookie(String url, String value) { super.setCookie(url, value); }
        @Override public synchronized void setCookie(String url, String value, ValueCallback<Boolean> callback) { super.setCookie(url, value, callback); }
        @Override public synchronized String getCookie(String url) { return super.getCookie(url); }
        @Override public synchronized String getCookie(String url, boolean privateBrowsing) { return super.getCookie(url, privateBrowsing); }
        @Override public synchronized void removeAllCookies(ValueCallback<Boolean> callback) { super.removeAllCookies(callback); }
        @Override public synchronized void removeSessionCookies(ValueCallback<Boolean> callback) { super.removeSessionCookies(callback); }
        @Override public synchronized void removeAllCookie() { super.removeAllCookie(); }
        @Override public synchronized void removeSessionCookie() { super.removeSessionCookie(); }
        @Override public synchronized void removeExpiredCookie() { super.removeExpiredCookie(); }
        @Override public synchronized boolean hasCookies() { return super.hasCookies(); }
        @Override public synchronized boolean hasCookies(boolean privateBrowsing) { return super.hasCookies(privateBrowsing); }
    }
}
