package config;

/**
 * Build flags the code reads (AndroidVersionChecks). Fixed at build time.
 */
public final class BuildConfig {

    /**
     * Turns on the LXP token update path: the host/token input dialog on a long press of the
     * settings profile button, and LXP feed / SSO forced on in the dashboard. Off in a normal build.
     */
    public static final boolean ENABLE_LXP_TOKEN_UPDATE = false;

    private BuildConfig() {
    }
}
