package app.spc

import com.garrinix.util.SecurePrefs

/**
 * Utility for clearing session-related preference values.
 */
object SessionCleaner {

    /**
     * Clears the two-factor authentication related preferences.
     */
    @JvmStatic
    fun clearTwoFactorPrefs() {
        // Each method resets only its own group of keys, so a full sign-out must call every method
        // it needs.
        val prefs = SecurePrefs.getInstance()
        prefs.putBoolean("IS_TWO_FACTOR_ENABLED", false)
        prefs.putBoolean("IS_SKIP_TWO_FACTOR_AUTHENTICATION_ENABLED", false)
        prefs.putBoolean("IS_PROFILE_ATTRIBUTE_ENABLED", false)
        prefs.putBoolean("IS_MOBILE_BASED", false)
        prefs.putBoolean("IS_MAIL_BASED", false)
        // Numeric entries are reset to -1 rather than 0.
        prefs.putInt("SKIP_TWO_FACTOR_AUTHENTICATION_EXPIRY_TIME", -1)
        prefs.putLong("TWO_FACTOR_AUTHENTICATION_VERIFICATION_TIMESTAMP", -1L)
    }

    /**
     * Clears preferences related to firebase configuration stored in prefs.
     */
    @JvmStatic
    fun clearFirebaseConfig() {
        // String entries are reset by writing null, in the same way as the other string entries in
        // this object.
        SecurePrefs.getInstance().putString("FIREBASE_CONFIG", null)
        SecurePrefs.getInstance().putString("FCM_TOKEN_ID", null)
        // Also clear FCM token when clearing firebase config
        SecurePrefs.getInstance().putString("FCM_TOKEN", null)
    }

    /**
     * Clears authentication-related stored values (tokens, user blobs).
     */
    @JvmStatic
    fun clearAuthTokens() {
        val prefs = SecurePrefs.getInstance()
        // The QR login flag is reset together with the tokens so it does not carry over to the
        // next sign-in.
        prefs.putBoolean( "IS_LOGIN_QR_FLOW_ENABLED", false)
        prefs.putString("AuthTokenObjectJson", null)
        prefs.putString("AuthTokenObjectEncryptedJson", null)
        prefs.putString("XPRESS_KEY", null)
        prefs.putString("user", null)
    }

    /**
     * Clears stored OAuth certificate and related flags (including token validity/time).
     */
    @JvmStatic
    fun clearOAuthPrefs() {
        SecurePrefs.getInstance().putString("SabaCertificate", null)
        SecurePrefs.getInstance().putBoolean("OAUTH_ENABLED", false)
        // Validity and time are cleared together so neither is left without the other.
        SecurePrefs.getInstance().putString("ACCESS_TOKEN_VALIDITY", null)
        SecurePrefs.getInstance().putString("ACCESS_TOKEN_TIME", null)
    }

    /**
     * Clears Terms of Use related preferences.
     */
    @JvmStatic
    fun clearTouPrefs() {
        SecurePrefs.getInstance().putString("touPageText", null)
        SecurePrefs.getInstance().putString("denialPageUrl", null)
        SecurePrefs.getInstance().putString("tncId", null)
    }


}
