/*
 * Applies a downloaded theme manifest to SecurePrefs: login background, login logo and menu logo
 * paths with a leading "/", and login box alignment for phones and tablets. With the newBranding
 * pref these are read from the manifest's top level; otherwise they come from the device entry
 * inside "android". Success sends arg1 37 with this command as obj. A null reply sends 65. So does
 * a legacy manifest with neither "android" nor "loginBox", or any exception, and these two also
 * delete the cached mobileAsset/manifest.json.
 */
package app.callback;

import android.os.Handler;
import android.os.Message;

import app.constants.AppConstants;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;

import java.io.File;

import org.json.JSONObject;

public class ThemeCommand extends RemainingTimeFormatter {
    /**
     * Prefix of the device entry name inside the manifest's "android" object.
     */
    private String deviceKey;

    public ThemeCommand(Handler.Callback handler, String deviceKey) {
        super(handler);
        this.deviceKey = deviceKey;
    }

    @Override
    public void render(Object data) {
        // A null reply sends 65 without touching the prefs or the manifest file.
        if (data == null) {
            Message msg = new Message();
            msg.arg1 = 65;
            this.callback.handleMessage(msg);
            return;
        }
        String response = (String) data;
        SecurePrefs securePrefs = SecurePrefs.getInstance();
        try {
            JSONObject manifestObj = new JSONObject(response);
            // In this branch each of the three image keys is written either way, with null when
            // the field is absent, so no earlier value survives.
            if (securePrefs.getBoolean(AppConstants.newBranding)) {
                JSONObject loginBox = null;
                if (!manifestObj.isNull("loginBox")) {
                    loginBox = manifestObj.getJSONObject("loginBox");
                }
                if (!manifestObj.isNull("loginBackground")) {
                    // For example, "loginBackground":"img/bg.png" stores "/img/bg.png".
                    securePrefs.putString("loginPgBgImgPhone", "/" + manifestObj.getString("loginBackground"));
                } else {
                    securePrefs.putString("loginPgBgImgPhone", null);
                }
                if (!manifestObj.isNull("loginLogo")) {
                    securePrefs.putString("loginPageCompanyLogo", "/" + manifestObj.getString("loginLogo"));
                } else {
                    securePrefs.putString("loginPageCompanyLogo", null);
                }
                if (!manifestObj.isNull("menuLogo")) {
                    securePrefs.putString("menuLogo", "/" + manifestObj.getString("menuLogo"));
                } else {
                    securePrefs.putString("menuLogo", null);
                }
                // A loginBox without "phones" leaves verticalPhone as it was, and one without
                // "tablets" leaves vertical and horizontal as they were.
                if (loginBox != null) {
                    if (loginBox.has("phones")) {
                        JSONObject phones = loginBox.getJSONObject("phones");
                        String verticalAlignment = "center";
                        // Alignment defaults to "center" when the block lacks the key.
                        if (phones.has("vertical")) {
                            verticalAlignment = phones.getString("vertical");
                        }
                        securePrefs.putString("verticalPhone", verticalAlignment);
                    }
                    if (loginBox.has("tablets")) {
                        JSONObject tablets = loginBox.getJSONObject("tablets");
                        securePrefs.putString("vertical", tablets.has("vertical") ? tablets.getString("vertical") : "center");
                        securePrefs.putString("horizontal", tablets.has("horizontal") ? tablets.getString("horizontal") : "center");
                    }
                } else {
                    // With no loginBox, all three alignments are reset to "center".
                    securePrefs.putString("verticalPhone", "center");
                    securePrefs.putString("vertical", "center");
                    securePrefs.putString("horizontal", "center");
                }
            } else if (!manifestObj.isNull("android") || manifestObj.has("loginBox")) {
                // This branch is also entered when only "loginBox" exists; device is then null, so
                // the three image keys are cleared.
                JSONObject device = manifestObj.optJSONObject("android");
                JSONObject loginBox = null;
                if (!manifestObj.isNull("loginBox")) {
                    loginBox = manifestObj.getJSONObject("loginBox");
                }
                // Per-device images are stored under "<deviceKey>Device"
                if (device != null && device.has(this.deviceKey + "Device")) {
                    JSONObject deviceJSONObject = device.getJSONObject(this.deviceKey + "Device");
                    // Unlike the new-branding path, fields absent here keep their previously
                    // stored values.
                    if (!deviceJSONObject.isNull("loginBackground")) {
                        securePrefs.putString("loginPgBgImgPhone", "/" + deviceJSONObject.getString("loginBackground"));
                    }
                    if (!deviceJSONObject.isNull("loginLogo")) {
                        securePrefs.putString("loginPageCompanyLogo", "/" + deviceJSONObject.getString("loginLogo"));
                    }
                    if (!deviceJSONObject.isNull("menuLogo")) {
                        securePrefs.putString("menuLogo", "/" + deviceJSONObject.getString("menuLogo"));
                    }
                } else {
                    // With no matching device entry, all three image keys are cleared.
                    securePrefs.putString("loginPgBgImgPhone", null);
                    securePrefs.putString("loginPageCompanyLogo", null);
                    securePrefs.putString("menuLogo", null);
                }
                if (loginBox != null) {
                    if (loginBox.has("phones")) {
                        JSONObject phones = loginBox.getJSONObject("phones");
                        String verticalAlignment = "center";
                        if (phones.has("vertical")) {
                            verticalAlignment = phones.getString("vertical");
                        }
                        securePrefs.putString("verticalPhone", verticalAlignment);
                    }
                    if (loginBox.has("tablets")) {
                        JSONObject tablets = loginBox.getJSONObject("tablets");
                        securePrefs.putString("vertical", tablets.has("vertical") ? tablets.getString("vertical") : "center");
                        securePrefs.putString("horizontal", tablets.has("horizontal") ? tablets.getString("horizontal") : "center");
                    }
                } else {
                    securePrefs.putString("verticalPhone", "center");
                    securePrefs.putString("vertical", "center");
                    securePrefs.putString("horizontal", "center");
                }
            } else {
                // No theme for this platform: report failure and drop the cached manifest
                Message msg = new Message();
                msg.arg1 = 65;
                // The callback hears of the failure before the manifest file is deleted.
                this.callback.handleMessage(msg);
                File manifestFile = new File(AppshellConfiguration.getInstance().getFilesDirPath() + "/mobileAsset/manifest.json");
                if (manifestFile.exists()) {
                    LogUtil.logLong("AppThemeCommand", "Deleted----->" + manifestFile.getAbsolutePath());
                    manifestFile.delete();
                    return;
                }
                return;
            }
            // Both theme branches end here; obj carries this command.
            Message msg = new Message();
            msg.arg1 = 37;
            msg.obj = this;
            this.callback.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a malformed manifest, deletes the cached file before 65 is
            // reported.
            File manifestFile = new File(AppshellConfiguration.getInstance().getFilesDirPath() + "/mobileAsset/manifest.json");
            if (manifestFile.exists()) {
                manifestFile.delete();
            }
            Message msg = new Message();
            msg.arg1 = 65;
            this.callback.handleMessage(msg);
        }
    }
}
