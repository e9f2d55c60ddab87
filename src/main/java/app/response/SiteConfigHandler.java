/*
 * Applies a site configuration JSON to the app. Most keys are written into SecurePrefs with a
 * fallback when absent, the theme is reloaded from the stored colors, and the callback gets one
 * outcome message. Checks can return early with their own arg1: 342 for a VEMS cluster when
 * cross-cluster use is off, 167 when mobile clients are blocked, 381 when the OS is below minOS,
 * and 63 for a compromised device. Otherwise the method ends with 181 or 182, or 172 when device
 * verification is due. A JSON or number-format failure sends 162. Preferences written before an
 * early return stay written.
 */
package app.response;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import kotlin.Pair;
import app.constants.AppConstants;
import app.core.TextExtensionsKt;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.DeviceSecurityUtil;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;

import java.io.File;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SiteConfigHandler extends RemainingTimeFormatter {

    public SiteConfigHandler(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object o) {
        String jsonString = (String) o;

        try {
            JSONObject siteConfig = new JSONObject(jsonString);
            // Becomes true only when cross-cluster use is allowed. It then skips the minOS check
            // and forces the final 181 message.
            boolean appshellAlso = false;

            SecurePrefs prefs = SecurePrefs.getInstance();

            if (!siteConfig.isNull("isNewBranding")) {
                boolean newBranding = siteConfig.getBoolean("isNewBranding");
                prefs.putBoolean(AppConstants.newBranding, newBranding);
            }

            // The three colors are stored as a set: if any one is missing, all three fall back to
            // defaults, so server values and defaults are not mixed.
            if (siteConfig.isNull("appColor") || siteConfig.isNull("textIconColor") || siteConfig
                    .isNull("actionableLinkColor")) {
                prefs.putString("THEME_COLOR", "4DBFEA");
                prefs.putString("THEME_SEC_COLOR", "FFFFFF");
                prefs.putString("ACTIONABLE_COLOR", "4DBFEA");
            } else {

                String theme_color = siteConfig.getString("appColor");
                String theme_sec_color = siteConfig.getString("textIconColor");
                String actionable_link_color = siteConfig.getString("actionableLinkColor");

                LogUtil.logLong("SiteConfigRequest", "appColor = " + theme_color + "\n textIconColor = " + theme_sec_color
                        + "\n actionableLinkColor = " + actionable_link_color);

                prefs.putString("THEME_COLOR", theme_color);
                prefs.putString("THEME_SEC_COLOR", theme_sec_color);
                prefs.putString("ACTIONABLE_COLOR", actionable_link_color);

            }

            // Runs after the colors are written so it reads the values just stored.
            ThemeUtil.loadTheme(prefs);
            // A missing allowCrossCluster counts as allowed. A present value is read as text, and
            // only text equal to "true" ignoring case counts, so "TRUE" allows and "yes" does not.
            boolean isCrossClusterAllowed = siteConfig.isNull("allowCrossCluster")
                    || Boolean.valueOf(siteConfig.getString("allowCrossCluster"));

            if (!isCrossClusterAllowed) {
                // A clusterType other than "VEMS", or none at all, counts as 1 and lets processing
                // continue.
                int clusterType = 1;
                if (!siteConfig.isNull("clusterType")) {
                    String clusterTypeStr = siteConfig.getString("clusterType");
                    clusterType = clusterTypeStr.equals("VEMS") ? 0 : 1;
                }
                if (clusterType == 0) {
                    Message msg = new Message();
                    msg.obj = false;
                    msg.arg1 = 342;
                    callback.handleMessage(msg);
                    return;
                }
            } else appshellAlso = true;
            if (!siteConfig.isNull("REDIRECTED_URL")) {
                SecurePrefs.getInstance().putString("server", (siteConfig.getString("REDIRECTED_URL")));
            }

            if (!siteConfig.isNull("blockMobileClient") && siteConfig.getBoolean("blockMobileClient")) {
                Message msg = new Message();
                msg.arg1 = 167;
                callback.handleMessage(msg);
                return;
            }

            // Compares the device API level with minOS; for example, minOS 26 on an API 24 device
            // sends 381 and stops.
            if (!appshellAlso && !siteConfig.isNull("minOS")) {
                int minOS = siteConfig.getInt("minOS");
                if (Build.VERSION.SDK_INT < minOS) {
                    Message msg = new Message();
                    msg.arg1 = 381;
                    callback.handleMessage(msg);
                    return;
                }
            }
            // Fetch supported locales

            String currentLocale = AppshellConfiguration.getInstance().formatLocale(AppshellConfiguration.getInstance().getLocale());
            if (!siteConfig.isNull("supportedLocales")) {
                // Before storing, the first "he_IL" entry is rewritten as "iw_IL", the language
                // code java.util.Locale has long used for Hebrew.
                JSONArray localeArray = siteConfig.getJSONArray("supportedLocales");
                for (int i = 0; i < localeArray.length(); i++) {
                    if ("he_IL".equalsIgnoreCase(localeArray.getString(i))) {
                        localeArray.put(i, "iw_IL");
                        break;
                    }
                }
                prefs.putString("SUPPORTED_LOCALES", localeArray.toString());
                // An empty list is still stored, but IS_LOCALE_SUPPORTED then keeps whatever value
                // it had before.
                if (localeArray.length() > 0) {
                    int len = localeArray.length();
                    String[] supporterLocales = new String[len];
                    boolean localeAvailable = false;
                    // A current locale containing "en" is treated as supported. Otherwise it must
                    // equal one entry ignoring case; for example, "de_DE" matches "DE_de".
                    for (int i = 0; i < len; i++) {
                        supporterLocales[i] = localeArray.getString(i);
                        if (currentLocale.contains("en")) {
                            localeAvailable = true;
                            continue;
                        }
                        if (supporterLocales[i].equalsIgnoreCase(currentLocale)) {
                            localeAvailable = true;
                        }
                    }
                    prefs.putString("IS_LOCALE_SUPPORTED", String.valueOf(localeAvailable));
                }
            }
            AppshellConfiguration.getInstance().setSupportedLocaleStr();

            // With SSO disabled in the app, SAML and OIDC are stored as false whatever the server
            // sends. That in turn forces OAUTH_ENABLED to false below.
            boolean isSamlEnabled = false;
            if (AppshellConfiguration.getInstance().isSsoDisabled()) {
                prefs.putString("is_saml_enabled", String.valueOf(false));
            } else {
                isSamlEnabled = !siteConfig.isNull("isSAMLEnabled") && siteConfig.getBoolean("isSAMLEnabled");
                prefs.putString("is_saml_enabled", String.valueOf(isSamlEnabled));
            }

            if (!siteConfig.isNull("globalLogout")) {
                boolean loggedIn = siteConfig.optBoolean("globalLogout", false);
                prefs.putBoolean("globalLogout", loggedIn);
            }else{prefs.putBoolean("globalLogout", false);}
            if (!siteConfig.isNull("globalLogout")) {
                boolean loggedIn = siteConfig.optBoolean("globalLogout", false);
                prefs.putBoolean("globalLogout", loggedIn);
            }else{prefs.putBoolean("globalLogout", false);}
            boolean isOidcEnabled = false;
            if (AppshellConfiguration.getInstance().isSsoDisabled()) {
                prefs.putString("is_oidc_enabled", String.valueOf(false));
            } else {
                isOidcEnabled = siteConfig.optBoolean("isOIDCEnabled", false);
                prefs.putString("is_oidc_enabled", String.valueOf(isOidcEnabled));
            }

            // OAuth stays on only when SAML or OIDC is on. When OAuth turns from off to on,
            // ACCESS_TOKEN_TIME is cleared first; the order matters because that check reads the
            // old flag.
            if (isSamlEnabled || isOidcEnabled) {
                if (!siteConfig.isNull("isOauthEnabled")) {
                    if (siteConfig.getBoolean("isOauthEnabled") && !prefs.getBoolean("OAUTH_ENABLED"))
                        SecurePrefs.getInstance().putString("ACCESS_TOKEN_TIME", null);

                    prefs.putBoolean("OAUTH_ENABLED", siteConfig.getBoolean("isOauthEnabled"));
                } else {
                    prefs.putBoolean("OAUTH_ENABLED", false);
                }
            } else prefs.putBoolean("OAUTH_ENABLED", false);

            // An empty string counts as missing and stores false. Other text goes through
            // getBoolean, which throws for non-boolean text and ends in the 162 message.
            if (!siteConfig.isNull("doNotStoreCookies") && !siteConfig.getString("doNotStoreCookies").equals("")) {
                prefs.putBoolean("DO_NOT_STORE_SAML_FORM_COOKIES", siteConfig.getBoolean("doNotStoreCookies"));
            } else {
                prefs.putBoolean("DO_NOT_STORE_SAML_FORM_COOKIES", false);
            }

            if (!siteConfig.isNull("siteName")) {
                prefs.putString("site", siteConfig.getString("siteName"));
            }
            // Reset to "false" on each call that gets this far.
            prefs.putString("saml_signoff_basic", "false");
            // A SAMLAuthnType that differs from the stored one clears SabaCertificate before the
            // new type is saved; with no SAMLAuthnType, FORM is stored.
            if (!siteConfig.isNull("SAMLAuthnType")) {
                String oldAuthType = prefs.getString("authenticationType");
                if (oldAuthType != null && !oldAuthType.equals(siteConfig.getString("SAMLAuthnType"))) {
                    prefs.putString("SabaCertificate", null);
                }
                prefs.putString("authenticationType", siteConfig.getString("SAMLAuthnType"));
            } else {
                prefs.putString("authenticationType", "FORM");
            }

            if (!siteConfig.isNull("forgotPasswordEnabled")) {
                prefs.putString("forgot_password_enabled", String.valueOf(siteConfig.getBoolean("forgotPasswordEnabled")));
            } else {
                prefs.putString("forgot_password_enabled", String.valueOf(false));
            }

            String themeUrl = null;
            long themelastUpdatedOn = 0;
            // A themeURL requires theme_last_updated_on as a numeric string. If that key is
            // missing or not a number, processing ends with 162. theme_apply is true only when the
            // timestamp changed, for example stored 100 and incoming 120.
            if (!siteConfig.isNull("themeURL")) {

                themeUrl = siteConfig.getString("themeURL");
                themelastUpdatedOn = Long.parseLong(siteConfig.getString("theme_last_updated_on"));

                long previous_updated_on = 0;
                String previous_updated_on_str = prefs.getString("theme_last_updated_on");
                if (previous_updated_on_str != null)
                    previous_updated_on = Long.parseLong(previous_updated_on_str);

                if (themelastUpdatedOn != previous_updated_on) {
                    prefs.putString("theme_last_updated_on", String.valueOf(themelastUpdatedOn));
                    prefs.putBoolean("theme_apply", true);
                } else {
                    prefs.putBoolean("theme_apply", false);
                }
            }

            prefs.putString("themeUrl", themeUrl);

            // With no theme URL or a zero timestamp, the cached manifest is deleted, the stored
            // logos and timestamp are reset, and theme_apply is set true.
            if (themeUrl == null || themelastUpdatedOn == 0) {
                File f = new File(AppshellConfiguration.getInstance().getFilesDirPath() + "/" + "mobileAsset" + File.separator + "manifest.json");
                if (f.exists()) {
                    LogUtil.logLong("SiteConfigRequest", f.getAbsolutePath());
                    f.delete();
                }
                prefs.putString("theme_last_updated_on", String.valueOf("0"));
                prefs.putString("loginPageCompanyLogo", null);
                prefs.putString("loginPgBgImgPhone", null);
                prefs.putString("menuLogo", null);
                prefs.putBoolean("theme_apply", true);
            }

            if (!siteConfig.isNull("isMPINEnabled")) {
                prefs.putBoolean("isMPINEnabled", siteConfig.getBoolean("isMPINEnabled"));
            } else {
                prefs.putBoolean("isMPINEnabled", false);
            }

            // Set only below; when true the 172 message is sent and the final 181 or 182 message
            // is skipped.
            boolean isRequestRequired = false;
            // Runs only when allowAppOnDevice is present and not "true". Verification needs
            // isDeviceVerifyEnabled present and a gcpNumber that parses as a long. Without both,
            // or with verification turned off, a compromised device ends processing with 63.
            if (!siteConfig.isNull("allowAppOnDevice") && !Boolean.valueOf(siteConfig.getString("allowAppOnDevice"))) {
                Pair<Boolean, Long> result = TextExtensionsKt.parseLongSafe(siteConfig.optString("gcpNumber", ""));
                if (!siteConfig.isNull("isDeviceVerifyEnabled") && result.getFirst()) {
                    if (siteConfig.getBoolean("isDeviceVerifyEnabled")) {
                        long timeInSec = System.currentTimeMillis() / 1000;
                        long lastValidationTime = SecurePrefs.getInstance().getLong("TIMESTAMP_SAFETY_NET_VALIDATION");
                        // Re-validate the device when never validated or the last validation is older than 15 days
                        if (lastValidationTime == -1 || timeInSec - lastValidationTime > 1_296_000) {
                            isRequestRequired = true;
                        }
                        if (isRequestRequired) {
                            // The parsed project number and the application name are saved before
                            // the 172 message is sent.
                            SecurePrefs.getInstance().putLong("INT_PROJECT_NO_KEY", result.getSecond());
                            SecurePrefs.getInstance().putString("INT_PROJECT_NAME_KEY", siteConfig.optString("gcpApplicationName", ""));
                            Message msg = new Message();
                            msg.arg1 = 172;
                            callback.handleMessage(msg);
                        }
                    } else if (DeviceSecurityUtil.isDeviceCompromised()) {
                        Message msg = new Message();
                        msg.arg1 = 63;
                        msg.obj = false;
                        callback.handleMessage(msg);
                        return;
                    }
                } else if (DeviceSecurityUtil.isDeviceCompromised()) {
                    Message msg = new Message();
                    msg.arg1 = 63;
                    msg.obj = false;
                    callback.handleMessage(msg);
                    return;
                }
            }

            if (!siteConfig.isNull("preventAppUpdate")) {
                SecurePrefs.getInstance().putBoolean("PREVENT_APP_UPDATE", siteConfig.getBoolean("preventAppUpdate"));
            } else {
                SecurePrefs.getInstance().putBoolean("PREVENT_APP_UPDATE", false);
            }


            // The new key is stored and flagged as changed only when it differs from the saved one
            // and the login QR flow is on; otherwise XPRESS_KEY stays as it was.
            if (siteConfig.has("xpressKey")) {
                String currentXpressKey = siteConfig.getString("xpressKey");
                String previousXpressKey = SecurePrefs.getInstance().getString("XPRESS_KEY");
                if (!Objects.equals(previousXpressKey, currentXpressKey)) {
                    boolean isQRFlowEnabled = prefs.getBoolean("IS_LOGIN_QR_FLOW_ENABLED");
                    if (isQRFlowEnabled) {
                        prefs.putString("XPRESS_KEY", currentXpressKey);
                        prefs.putBoolean("IS_XPRESS_KEY_CHANGED", true);
                    }
                }
            }

            // A missing isClientSupported, or cross-cluster use, gives 181. Otherwise the value is
            // stored as IS_UPDATES and sent with 182. Both messages are skipped when 172 was
            // already sent.
            if (siteConfig.isNull("isClientSupported") || appshellAlso) {
                if (isRequestRequired) {
                    return;
                }
                Message msg = new Message();
                msg.arg1 = 181;
                callback.handleMessage(msg);
            } else {
                String isClientSupported = siteConfig.getString("isClientSupported");
                SecurePrefs.getInstance().putString("IS_UPDATES", isClientSupported);
                if (isRequestRequired) {
                    return;
                }
                Message msg = new Message();
                msg.arg1 = 182;
                msg.obj = isClientSupported;
                callback.handleMessage(msg);
            }

        } catch (JSONException | NumberFormatException e) {
            // Only JSON and number-format errors end here with 162; any other exception propagates
            // to the caller.
            e.printStackTrace();
            Message msg = new Message();
            msg.arg1 = 162;
            callback.handleMessage(msg);
        }
    }
}
