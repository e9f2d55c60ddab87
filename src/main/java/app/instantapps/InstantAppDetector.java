package app.instantapps;

import android.content.Context;

import util.VersionUtils;

/**
 * InstantAppDetector detects if the current app context is an Instant App. The result is cached
 * for the application context. The platform API is used when available, otherwise the presence of
 * the Instant Apps runtime class is checked.
 */
public class InstantAppDetector {
    /**
     * Null until a detection finishes. It is reset to null before each recomputation, so a probe
     * that throws anything other than ClassNotFoundException is retried on the next call.
     */
    private static Boolean cachedInstantApp;
    /**
     * The application context the cached result belongs to, compared by identity; a different one
     * forces detection again.
     */
    private static Context appContext;

    /**
     * Detects whether current app is an Instant App.
     *
     * @param context any context of the app; the cached result is returned when its application
     *                context is the one the result was cached for.
     * @return if it is an Instant App.
     */
    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (appContext == null || cachedInstantApp == null || appContext != applicationContext) {
            cachedInstantApp = null;
        } else {
            return cachedInstantApp;
        }

        if (VersionUtils.isAtLeastO()) {
            cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            // Before O, the probe uses the class loader of the given context, not the application
            // context.
            try {
                // Check if InstantAppsRuntime class is available at runtime. See if we are running in
                // Instant Apps runtime.
                context
                        .getClassLoader()
                        .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = true;
            } catch (ClassNotFoundException ignored) {
                cachedInstantApp = false;
            }
        }
        appContext = applicationContext;

        return cachedInstantApp;
    }
}
