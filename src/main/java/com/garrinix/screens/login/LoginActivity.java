/*
 * Runs the login screen. It applies the saved theme and branding, then shows either a
 * device-credential prompt or the login fragment, and turns incoming intents into an action string
 * for SPCActivity. These intents are download opens, shares, view links and push notifications.
 * Most branches check AppshellConfiguration.getFlagBoolean(): when it is false, the action waits
 * in deferredAction, and pendingExtras where present, until onEvent(0) replays it; when it is
 * true, launchWithAction runs it at once. Results arrive in handleMessage, which switches on
 * msg.arg1 on the UI thread; case 385 ends in startSpcActivity, which starts SPCActivity and
 * finishes this activity. Where the login container sits comes from alignment keys in SecurePrefs,
 * applied as FrameLayout gravity.
 */
package com.garrinix.screens.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.OpenableColumns;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.api.EcommerceConfigRequest;
import app.api.BusinessRuleRequest2;
import app.api.MobileAssetRequest;
import app.api.MyTagsRequest;
import app.api.SamlLoginCaptureRequest;
import app.api.TimezoneRequest;

import app.response.TimeZoneListHandler;

import app.handler.RemainingTimeFormatter;

import api.request.MobileConfigGetRequest;

import app.base.BaseFragment;

import dagger.android.AndroidInjection;

import app.lock.DeviceCredentialFragment;
import app.lock.SmartLockLifecycleObserver;
import app.lock.SmartLockManager;

import terms.TermsConditionRequest;

import app.callback.ThemeCommand;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.screens.login.mpin.custom_views.BlurView;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.BitmapLoader;
import com.garrinix.util.DeviceInfoUtils;
import com.garrinix.util.DisplayDensityHelper;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.MediaManager;
import com.garrinix.util.SecurePrefs;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Objects;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import sharing.ShareCallback;

/**
 * Acts as the Dagger fragment-injector host and as the ActivityNotifier that its fragments report
 * to through onEvent.
 */
public class LoginActivity extends BaseActivity implements BaseFragment.ActivityNotifier, ShareCallback, HasSupportFragmentInjector {
    public static final String TAG = "LoginActivity";
    /**
     * Holds an action that arrived while it could not run yet. onEvent(0) passes it to
     * launchWithAction and then clears it. showLoginFragment also sets it to
     * "pinVerificationNoReset".
     */
    private String deferredAction;
    /**
     * Holds the extras that startSpcActivity copies into the SPC intent for the download and
     * push-notification actions. It is set to null after copying so a later launch does not
     * forward them again.
     */
    private Bundle pendingExtras;
    /**
     * Nothing in this class assigns this field; supportFragmentInjector returns whatever it holds.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Points to the fragment created by the latest showLoginFragment call. It stays null until
     * then, so every delivery of a message to it checks for null first.
     */
    private LoginFragment loginFragment;
    /**
     * Set by onEvent(1): true when the overlay drawable is applied, false when the background
     * becomes transparent.
     */
    private boolean blurred;
    /**
     * When true, an overlay-background event whose second argument is true resets the branding to
     * the bundled defaults. Message 37 clears it after the custom images load, and message 65 sets
     * it again.
     */
    private boolean autoResetLayout = true;
    /**
     * Holds the action for the next SPC launch. isLaunchReady also reads it, so
     * "saml_signoff_basic" and "pinVerificationNoReset" skip the post-login requests.
     */
    private String currentAction = null;
    private Toolbar toolbar;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.fragmentInjector;
    }

    /**
     * True only when the network is connected, the flag is false and currentAction is neither
     * excluded value. For example, when the device is offline this returns false, so
     * launchWithAction skips the post-login calls and starts SPC directly.
     */
    private boolean isLaunchReady() {
        return AppshellConfiguration.getInstance().isNetworkConnected(this)
                && !AppshellConfiguration.getInstance().getFlagBoolean()
                && !Objects.equals(currentAction, "saml_signoff_basic")
                && !Objects.equals(currentAction, "pinVerificationNoReset");
    }

    /**
     * Sends the config, rule, tag, timezone and ecommerce requests, and starts the services and
     * Firebase, only when isLaunchReady holds. The SPCActivity launch and finish() happen in
     * either case. The request objects are constructed and not kept.
     */
    private void startSpcActivity() {
        if (isLaunchReady()) {
            new MobileConfigGetRequest();
            new BusinessRuleRequest2((short) 150);
            new MyTagsRequest(null, AppContext.getContext().getString(R.string.my_tag));
            new TimezoneRequest(new TimeZoneListHandler(null));
            new EcommerceConfigRequest();
            AppshellConfiguration.getInstance().startBackgroundServices();
            initFirebase();
        }
        Intent intent = new Intent(this, SPCActivity.class);
        // The action string, possibly null, goes to SPCActivity under this extra name.
        intent.putExtra("com.garrinix.screens.login.comingFromLogOutPage", this.currentAction);
        // REORDER_TO_FRONT brings an existing SPCActivity instance in the task to the front
        // instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        String action = this.currentAction;
        if (action != null) {
            switch (action) {
                case "INTENT_TO_SEND_FB_NOTIFICATION":
                case "INTENT_TOP_OPEN_DOWNLOAD": {
                    // The download and push-notification actions carry the bundle saved by
                    // handleNewIntent into the SPC intent.
                    intent.putExtras(this.pendingExtras);
                    this.pendingExtras = null;
                    break;
                }
                case "INTENT_TO_SHARE_MEDIA": {
                    // Grants read access on the shared Uri to this app's own package, so
                    // SPCActivity can open the stream after this activity finishes.
                    this.grantUriPermission(this.getPackageName(), MediaManager.getInstance().getSharedUri(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    break;
                }
            }
        }

        // The progress indicator is hidden before the launch because finish() follows and this
        // activity goes away.
        hideProgress();
        this.startActivity(intent);
        finish();
    }

    /**
     * Does nothing unless FIREBASE_ENABLED is set. If a config and a token are stored but the
     * token has no id or SET_UUID_FROM_39 is false, it registers the stored token. Otherwise, if a
     * config exists, it fetches a new token, but only when Firebase reports it is initialized.
     */
    private void initFirebase() {
        if (SecurePrefs.getInstance().getBoolean("FIREBASE_ENABLED")) {
            LogUtil.logLong("FIREBASE", "init FCM --------->");

            // Device info is stored before either token branch runs.
            AppshellConfiguration.getInstance().setDeviceInfo(DeviceInfoUtils.getInstance().getDeviceInfo(this.getApplicationContext()));

            // Example: config present, FCM_TOKEN present, FCM_TOKEN_ID present and
            // SET_UUID_FROM_39 true makes this false. Control then reaches the else-if, which
            // fetches a new token when Firebase is initialized.
            if (SecurePrefs.getInstance().getString("FIREBASE_CONFIG") != null && SecurePrefs.getInstance().getString("FCM_TOKEN") != null && (SecurePrefs.getInstance().getString("FCM_TOKEN_ID") == null || !SecurePrefs.getInstance().getBoolean("SET_UUID_FROM_39"))) {
                LogUtil.logLong("FIREBASE", "FCM already initialized and token avl but not registered, going to register it--------->");
                DeviceInfoUtils.registerFcmToken(SecurePrefs.getInstance().getString("FCM_TOKEN"));
            } else if (SecurePrefs.getInstance().getString("FIREBASE_CONFIG") != null) {
                if (!AppshellConfiguration.getInstance().isFirebaseInitialized()) {
                    LogUtil.logLong("FIREBASE", "Firebase is not initialized token can not be fetched");
                } else {
                    LogUtil.logLong("FIREBASE", "FCM Token Get it from FirebaseMessaging --------->");
                    DeviceInfoUtils.fetchFcmToken();
                }
            }
        }
    }

    /**
     * Records the action first because isLaunchReady and startSpcActivity both read currentAction.
     * When ready, it shows progress and runs the post-login calls. In handleMessage, case 385 is
     * the branch that then calls startSpcActivity. When not ready, it launches SPC immediately.
     */
    private void launchWithAction(String action) {
        currentAction = action;
        if (this.isLaunchReady()) {
            showProgress(AppContext.getContext().getString(R.string.mobile_message_loading));
            AppshellConfiguration.getInstance().runPostLoginCalls(this);
        } else {
            startSpcActivity();
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, so its only way out is the continue button, which
     * runs dismissAndLogout.
     */
    private void showLogoutDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setTitle(AppContext.getContext().getString(R.string.session_expired_label_saml)).setMessage(AppContext.getContext().getString(R.string.saml_session_expired)).setCancelable(false).setPositiveButton(AppContext.getContext().getString(R.string.continue_label),
                (DialogInterface dialog, int which) -> dismissAndLogout(dialog, which));

        builder.create();
        AlertDialog alertDialogs = builder.show();
        // Styling is applied to the dialog instance that show() returned.
        ThemeUtil.styleAlertDialog(alertDialogs);
    }

    @Override
    public void onEvent(int what, Object... argsObject) {
        super.onEvent(what, argsObject);

        switch (what) {
            case 0: {
                LogUtil.logLong(TAG, "inside notifyActivity--> LAUNCH_SPC");
                // Example: a share that arrived before login leaves deferredAction as
                // "INTENT_TO_SHARE_MEDIA", and this call launches SPC with it. Clearing it
                // afterwards means a second code 0 launches with null.
                launchWithAction(deferredAction);
                deferredAction = null;
                break;
            }
            case 19: {
                // When "islocked" is "true", code 18 goes to the base handler and the login
                // fragment is not shown.
                if (SecurePrefs.getInstance().getString("islocked").equals("true")) {
                    super.onEvent(18);
                } else {
                    showLoginFragment();
                }
                break;
            }
            case 15: {
                // Passes false, so the smart-lock check in handleNewIntent is skipped and any
                // stored intent is processed.
                handleNewIntent(false);
                break;
            }
            case 13: {
                // Unlike code 19, code 13 shows the login fragment even when locked, after
                // forwarding 17 to the base handler.
                if (SecurePrefs.getInstance().getString("islocked").equals("true")) {
                    super.onEvent(17);
                }
                showLoginFragment();
                break;
            }
            case 2: {
                // argsObject[0] must be a Boolean. True hides the action bar and detaches the blur
                // source; false blurs the background image and shows the bar. The overlay layout's
                // visibility follows the same value.
                BlurView blurView = findViewById(R.id.blurView);
                boolean window = (boolean) argsObject[0];
                if (window) {
                    Objects.requireNonNull(getSupportActionBar()).hide();
                    blurView.invalidate();
                    blurView.setBlurredView(null);
                } else {
                    blurView.setBlurredView(findViewById(R.id.login_custom_background_image));
                    blurView.invalidate();
                    Objects.requireNonNull(getSupportActionBar()).show();
                }
                android.view.View view = findViewById(R.id.application_background_blur_layout);
                int visibility = ((boolean) argsObject[0]) ? View.VISIBLE : View.GONE;
                view.setVisibility(visibility);
                break;
            }
            case 1: {
                // argsObject[0] is a resource id that is applied as the container background. A
                // transparent id clears blurred and the overlay drawable sets it; any other id
                // leaves blurred unchanged. An optional second Boolean set to true triggers
                // resetLoginLayout, but only while autoResetLayout holds.
                int resourceIDorColor = (int) argsObject[0];
                android.view.View view = findViewById(R.id.login_second_fragment_outside_container);
                if (resourceIDorColor == android.R.color.transparent) {
                    blurred = false;
                } else if (resourceIDorColor == R.drawable.login_overlay_background) {
                    blurred = true;
                    if (autoResetLayout && argsObject.length == 2) {
                        if (argsObject[1] instanceof Boolean && (Boolean) argsObject[1]) {
                            resetLoginLayout();
                        }
                    }
                }
                view.setBackgroundResource(resourceIDorColor);
                break;
            }
        }
    }

    /**
     * Restores the bundled background and logo and refreshes the SAML logo. It then writes
     * "center" into the alignment prefs before applying them, so later calls to loadLoginImages or
     * applyLayoutGravity also read center.
     */
    public void resetLoginLayout() {
        ImageView logo_and_url = findViewById(R.id.login_custom_background_image);
        logo_and_url.setBackgroundResource(R.drawable.background_port);
        ImageView company_logo = findViewById(R.id.login_custom_company_logo);
        company_logo.setImageResource(R.drawable.logo);
        refreshSamlLogo();
        if (AppshellConfiguration.getInstance().isTablet()) {
            SecurePrefs.getInstance().putString("verticalPhone", "center");
            this.setVerticalAlignment("center");
        } else {
            SecurePrefs.getInstance().putString("horizontal", "center");
            SecurePrefs.getInstance().putString("vertical", "center");
            setAlignment("center", "center");
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (super.handleMessage(msg)) {
            return true;
        }
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (msg.arg1) {
                    case 37: {
                        // Custom images are about to load, so overlay events stop resetting them
                        // to the defaults.
                        autoResetLayout = false;
                        loadLoginImages();
                        break;
                    }
                    case 65: {
                        autoResetLayout = true;
                        resetLoginLayout();
                        break;
                    }
                    case 388: {
                        // Uses msg.obj as the error text, or a default string when it is null.
                        // Unlike 389, this case also stops the security module before showing the
                        // error.
                        String errMsg = msg.obj != null ? (String) msg.obj : AppContext.getContext().getString(R.string.mobile_error_details_label);
                        hideProgress();
                        stopSecurityModule();
                        handleError(errMsg, null);
                        break;
                    }
                    case 389: {
                        // The error uses the default text when obj is null, but the fragment
                        // receives the raw msg.obj, which can be null.
                        String errMsg = msg.obj != null ? (String) msg.obj : AppContext.getContext().getString(R.string.mobile_error_details_label);
                        hideProgress();
                        handleError(errMsg, null);
                        // the message is also passed on to the login fragment
                        hideProgress();
                        if (loginFragment != null) {
                            loginFragment.showHtmlMessage((String) msg.obj);
                        }
                        break;
                    }
                    case 391: {
                        hideProgress();
                        LoginActivity.this.showLogoutDialog();
                        break;
                    }
                    case 390: {
                        hideProgress();
                        if (loginFragment != null) {
                            loginFragment.showHtmlMessage((String) msg.obj);
                        }
                        break;
                    }
                    case 385: {
                        // Loads the theme asset from themeUrl only when theme_apply is set, and
                        // passes null otherwise. SPC then launches without waiting for the asset.
                        new MobileAssetRequest(new ThemeCommand(LoginActivity.this, LoginActivity.this.getDefaultTitle()))
                                .loadAsset(SecurePrefs.getInstance().getBoolean("theme_apply") ? SecurePrefs.getInstance().getString("themeUrl") : null);
                        startSpcActivity();
                        break;
                    }
                    case 166: {
                        hideProgress();
                        // Switches on arg2. Codes 200 to 202 only hide progress. Code 203 may
                        // start a SAML capture depending on authenticationType, clears
                        // OAUTH_AUTO_LOGIN, and then falls through to default because it has no
                        // break. Example: arg2 203 with "BASIC" runs capture(false), then calls
                        // onEvent(0) unless two-factor or password change is required.
                        switch (msg.arg2) {
                            case 200:
                            case 201:
                            case 202:
                                break;
                            case 203:
                                if (SecurePrefs.getInstance().getString("authenticationType").equals("FORM")
                                        && SecurePrefs.getInstance().getBoolean("OAUTH_AUTO_LOGIN")) {
                                    new SamlLoginCaptureRequest(true);
                                }
                                if (SecurePrefs.getInstance().getString("authenticationType").equals("BASIC")) {
                                    new SamlLoginCaptureRequest(false);
                                }
                                SecurePrefs.getInstance().putBoolean("OAUTH_AUTO_LOGIN", false);
                            default:
                                if (!isTwoFactorRequired()
                                        && !AppshellConfiguration.getInstance().isChangePassEnabled()) {
                                    onEvent(0);
                                }
                                break;
                        }
                        break;
                    }
                }
            }
        });
        return false;
    }

    /**
     * Each path is the files directory plus "/mobileAsset" plus the pref value, with no separator
     * added. For example, the pref "/img/bg.png" gives ".../mobileAsset/img/bg.png". Each image
     * falls back to its bundled drawable when decoding returns null. On tablets only the vertical
     * pref is applied.
     */
    protected void loadLoginImages() {
        final ImageView loginBgImage = (ImageView) findViewById(R.id.login_custom_background_image);
        LogUtil.logLong(TAG, "loading login bg via downsample--->");
        final File bgFile = new File(AppshellConfiguration.getInstance().getFilesDirPath() + "/mobileAsset" + SecurePrefs.getInstance().getString("loginPgBgImgPhone"));
        // The sample size is computed from the file so that a large background image decodes at a
        // reduced resolution; the logo below is decoded at full size.
        int size = BitmapLoader.calculateInSampleSize(bgFile);
        Bitmap myBitmap = BitmapLoader.downSampleImage(size, bgFile);
        if (myBitmap != null) {
            loginBgImage.setImageBitmap(myBitmap);
        } else {
            loginBgImage.setBackgroundResource(R.drawable.background_port);
        }
        ImageView companyLogo;
        {
            final File imgFile = new File(AppshellConfiguration.getInstance().getFilesDirPath() + "/mobileAsset" + SecurePrefs.getInstance().getString("loginPageCompanyLogo"));
            Bitmap logoBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            companyLogo = (ImageView) findViewById(R.id.login_custom_company_logo);
            if (logoBitmap != null) {
                companyLogo.setImageBitmap(logoBitmap);
            } else {
                companyLogo.setImageResource(R.drawable.logo);
            }
        }
        refreshSamlLogo();
        if (AppshellConfiguration.getInstance().isTablet()) {
            this.setVerticalAlignment(SecurePrefs.getInstance().getString("verticalPhone"));
        } else {
            setAlignment(SecurePrefs.getInstance().getString("horizontal"), SecurePrefs.getInstance().getString("vertical"));
        }
    }

    /**
     * Applies the same pref-driven placement as the end of loadLoginImages without reloading any
     * images.
     */
    protected void applyLayoutGravity() {
        if (!AppshellConfiguration.getInstance().isTablet()) {
            setAlignment(SecurePrefs.getInstance().getString("horizontal"), SecurePrefs.getInstance().getString("vertical"));
        } else {
            this.setVerticalAlignment(SecurePrefs.getInstance().getString("verticalPhone"));
        }
    }

    /**
     * Acts only when "is_saml_enabled" parses as true (null parses as false), authenticationType
     * is FORM, and the back stack holds exactly one entry named SamlFormFragment.TAG. That
     * fragment is then found by its tag.
     */
    private void refreshSamlLogo() {
        if (Boolean.valueOf(SecurePrefs.getInstance().getString("is_saml_enabled"))
                && SecurePrefs.getInstance().getString("authenticationType").equals("FORM")) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() == 1) {
                //get the topmostFragmentTag
                String fragmentTag = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
                if (fragmentTag != null && fragmentTag.equals(SamlFormFragment.TAG)) {
                    SamlFormFragment nFrag = (SamlFormFragment) fragmentManager.findFragmentByTag(fragmentTag);
                    if (nFrag != null) nFrag.loadLogoImage();
                }
            }
        }
    }

    /**
     * Both null and "center" give CENTER, while "top" and "bottom" are combined with CENTER. Any
     * other string leaves the container's current gravity as it is. Unlike setAlignment, the
     * params are applied directly.
     */
    protected void setVerticalAlignment(String verticalAlignment) {
        final LinearLayout linearLayout = findViewById(R.id.login_second_fragment_outside_container);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
        if (verticalAlignment == null) {
            lp.gravity = Gravity.CENTER;
        } else if (verticalAlignment != null) {
            if (verticalAlignment.equals("top")) {
                lp.gravity = Gravity.TOP | Gravity.CENTER;
            } else if (verticalAlignment.equals("center")) {
                lp.gravity = Gravity.CENTER;
            } else if (verticalAlignment.equals("bottom")) {
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
            }
        }
        linearLayout.setLayoutParams(lp);
    }

    /**
     * Null on either side gives CENTER, and an unmatched pair leaves the current gravity. Single
     * flags rely on FrameLayout placing a child at the top and start edges when no bit is set for
     * that axis. For example, left/top becomes TOP alone and right/top becomes END alone.
     */
    protected void setAlignment(String horizontalAlignment, String verticalAlignment) {
        final LinearLayout linearLayout = findViewById(R.id.login_second_fragment_outside_container);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
        if (horizontalAlignment == null || verticalAlignment == null) {
            lp.gravity = Gravity.CENTER;
        } else {
            if (horizontalAlignment.equals("center") && verticalAlignment.equals("center")) {
                lp.gravity = Gravity.CENTER;
            } else if (horizontalAlignment.equals("right") && verticalAlignment.equals("top")) {
                lp.gravity = Gravity.END;
            } else if (horizontalAlignment.equals("left") && verticalAlignment.equals("top")) {
                lp.gravity = Gravity.TOP;
            } else if (horizontalAlignment.equals("left") && verticalAlignment.equals("center")) {
                lp.gravity = Gravity.CENTER_VERTICAL;
            } else if (horizontalAlignment.equals("left") && verticalAlignment.equals("bottom")) {
                lp.gravity = Gravity.BOTTOM;
            } else if (horizontalAlignment.equals("center") && verticalAlignment.equals("top")) {
                lp.gravity = Gravity.CENTER_HORIZONTAL;
            } else if (horizontalAlignment.equals("right") && verticalAlignment.equals("center")) {
                lp.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
            } else if (horizontalAlignment.equals("center") && verticalAlignment.equals("bottom")) {
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            } else if (horizontalAlignment.equals("right") && verticalAlignment.equals("bottom")) {
                lp.gravity = Gravity.BOTTOM | Gravity.END;
            }
        }
        // The params are applied through runOnUiThread.
        runOnUiThread(() -> applyLayoutParams(linearLayout, lp));
    }

    private static void applyLayoutParams(LinearLayout linearLayout, FrameLayout.LayoutParams lp) {
        linearLayout.setLayoutParams(lp);
    }

    /**
     * Looks the toolbar up again on each call. Hiding it also turns off the home icon on the
     * action bar.
     */
    public void setToolbarVisible(boolean show) {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (show) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
            if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logLong(TAG, "onActivityResult");
    }

    @Override
    public void onBackPressed() {
        // The first container's fragment decides first. The second container is checked only when
        // the first holds no BaseFragment, and if neither holds one the back press is ignored.
        final Fragment fragment = FragmentUtils.findFragment(this.getSupportFragmentManager(), R.id.login_first_fragment);
        if (fragment instanceof BaseFragment) {
            if (((BaseFragment) fragment).shouldHandleBack())
                super.onBackPressed();
        } else {
            final Fragment device_fragment = FragmentUtils.findFragment(this.getSupportFragmentManager(), R.id.login_second_fragment);
            if (device_fragment instanceof BaseFragment) {
                if (((BaseFragment) device_fragment).shouldHandleBack())
                    super.onBackPressed();
                else
                    LogUtil.logLong(TAG, "onBackPressed - kept by fragment");
            }
        }
    }

    @Override
    public void onCreate(Bundle state) {
        // Injection runs before super.onCreate, as dagger.android requires, so injected members
        // exist before base setup and fragment restoration.
        AndroidInjection.inject(this);

        super.onCreate(state);
        LogUtil.logLong(TAG, "onCreate");
        // One-time reset guarded by HARD_RESET_FROM_49. It clears the stored user and SAML flag,
        // then logs out.
        if (!SecurePrefs.getInstance().getBoolean("HARD_RESET_FROM_49")) {
            LogUtil.logLong(TAG, "clear data on app upgrade hard reset");
            SecurePrefs.getInstance().putString("user", null);
            SecurePrefs.getInstance().putString("is_saml_enabled", null);
            // Done once: the logout relaunches this screen, which must not reset again.
            SecurePrefs.getInstance().putBoolean("HARD_RESET_FROM_49", true);
            logout(true);
        }

        // Finishes this instance when a launcher-category intent arrives while the flag is set or
        // this intent flag bit is present. finish() does not return early, so the rest of onCreate
        // still runs.
        if (AppshellConfiguration.getInstance().getFlagBoolean() || (getIntent().getFlags() & 4194304) != 0) {
            Intent i = getIntent();
            if (i != null) {
                if (i.hasCategory("android.intent.category.LAUNCHER")) {
                    finish();
                }
            }
        }
        // The theme is loaded from prefs and set before setContentView so that the views inflate
        // with it.
        ThemeUtil.loadTheme(SecurePrefs.getInstance());
        this.setTheme(R.style.SpcTheme);

        this.setContentView(R.layout.activity_login);
        LogUtil.logLong(TAG, DisplayDensityHelper.INSTANCE.describeDensity(getApplicationContext()));

        // The toolbar becomes the action bar but starts hidden; onEvent(2) shows or hides it
        // later. Home-as-up is off when the QR login flow is enabled.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
            actionBar.setDisplayHomeAsUpEnabled(!SecurePrefs.getInstance().getBoolean("IS_LOGIN_QR_FLOW_ENABLED"));
            actionBar.setDisplayShowTitleEnabled(false);
        }

        Drawable drawable = toolbar.getNavigationIcon();
        if (drawable != null) {
            drawable.setTint(Color.WHITE);
        }
        // always reset ASPECT_RATIO on app launch
        SecurePrefs.getInstance().putString("ASPECT_RATIO", AppshellConfiguration.getInstance().getAspectRatio());

        // Custom branding is applied only when the asset manifest exists. It goes through
        // handleMessage as message 37, which also clears autoResetLayout.
        if (new File(AppshellConfiguration.getInstance().getFilesDirPath()
                + "/mobileAsset/manifest.json").exists()) {
            Message msgInitLogo = new Message();
            msgInitLogo.arg1 = 37;
            this.handleMessage(msgInitLogo);
        }

        // Uses the negation of the finish check above, so lock and login setup run only when the
        // flag is false and the bit is absent. DeviceCredentialFragment receives 13 here and 15 in
        // handleNewIntent, the same codes onEvent handles.
        if (!AppshellConfiguration.getInstance().getFlagBoolean() && (getIntent().getFlags() & 4194304) == 0) {
            if (SmartLockManager.instance.isLockEnforced(this)
                    && !getIntent().getBooleanExtra("APP_RELAUNCHED_INTERNALLY_IGNORE_SMART_LOCK", false)) {
                FragmentUtils.addFragment(this.getSupportFragmentManager(),
                        DeviceCredentialFragment.newInstance(!portrait, 13));
            } else {
                // With MPIN configured, the login fragment shows at once. Otherwise it waits for
                // the lock-state LiveData, which is tied to this activity's lifecycle, to emit
                // true.
                if (SecurePrefs.getInstance().getBoolean("isMpinConfigured")) {
                    showLoginFragment();
                } else {
                    getLockState().observe(this, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean isLockScreenDismissed) {
                            if (isLockScreenDismissed) {
                                //Lock screen has been dismissed
                                showLoginFragment();
                            } else {
                                //Lock screen has not been dismissed
                                LogUtil.logLong(TAG, "isLockScreenDismissedFalse");
                            }
                        }
                    });
                }
                restoreState(state);
            }
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        LogUtil.logLong(TAG, "restoreState");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.logLong(TAG, "onNewIntent");
        this.setIntent(intent);
        notifyLoginFragment();
    }

    /**
     * Delivers only when the fragment is added. Any exception is printed and not rethrown.
     */
    private void notifyLoginFragment() {
        try {
            Fragment fragment = loginFragment;
            if (fragment != null) {
                if (fragment.isAdded()) {
                    android.os.Message msg = new android.os.Message();
                    msg.arg1 = 285;
                    loginFragment.handleMessage(msg);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        RestrictionsManager myRestrictionsMgr = (RestrictionsManager)
                getSystemService(Context.RESTRICTIONS_SERVICE);
        android.os.Bundle appRestrictions = myRestrictionsMgr.getApplicationRestrictions();
        if (appRestrictions.containsKey("sitename")) {
            LogUtil.logLong(TAG, "onResume - sitename = " + appRestrictions.getString("sitename"));
            SecurePrefs.getInstance().putString("customer", appRestrictions.getString("sitename"));
            SecurePrefs.getInstance().putString("customerNameENtered", appRestrictions.getString("sitename"));
        }
        String userCite = SecurePrefs.getInstance().getString("customerNameENtered");
        String serverSite = SecurePrefs.getInstance().getString("server");
        if (serverSite != null && userCite != null && !serverSite.toLowerCase().contains(userCite.toLowerCase())) { //If the server url does not contain the site name entered by the user
            SecurePrefs.getInstance().putString("server", null);
            SecurePrefs.getInstance().putString("username", null);
            SecurePrefs.getInstance().putString("password", null);
            SecurePrefs.getInstance().putString("is_saml_enabled", null);
            SecurePrefs.getInstance().putString("is_oidc_enabled", null);
            SecurePrefs.getInstance().putBoolean("isMpinConfigured", false);
        }
        super.onResume();
        LogUtil.logLong(TAG, "onResume");
        final boolean isSmartLocked = SmartLockManager.instance.isLockEnforced(LoginActivity.this);
        handleNewIntent(isSmartLocked);
    }

    /**
     * When smart lock is enforced, it returns early if a credential fragment is already shown. It
     * also returns early after adding a new credential fragment if the flag is set and the
     * background timeout requires a lock. In both cases the intent stays stored for a later pass,
     * such as onEvent(15).
     */
    private void handleNewIntent(boolean isSmartLocked) {
        if (isSmartLocked) {
            Fragment fragment = FragmentUtils.findFragment(getSupportFragmentManager(),
                    R.id.device_credential_frag);
            if (fragment instanceof DeviceCredentialFragment) {
                return;
            } else {
                if (AppshellConfiguration.getInstance().getFlagBoolean()) {
                    final boolean isNewLifecycleLockEnabled = SmartLockLifecycleObserver.BackgroundTimeoutChecker.isLockRequired();
                    //new lifecycle check
                    if (isNewLifecycleLockEnabled) {
                        final DeviceCredentialFragment deviceCredentialFragment =
                                DeviceCredentialFragment.newInstance(!portrait, 15);
                        FragmentUtils.addFragment(getSupportFragmentManager(), deviceCredentialFragment);
                        SecurePrefs.getInstance().putLong("APP_BACKGROUND_SINCE_TIME", -1L);
                        return; //Don't process onNewIntent since device credential is not dismissed yet
                    }
                }
            }
        }

        Intent intent = this.getIntent();
        // Clearing the stored intent before handling means a repeated onResume does not replay the
        // same intent.
        this.setIntent(null);//Set null intent
        if (intent != null) {
            LogUtil.logLong(TAG, "onNewIntent" + "---------->intent not null " + intent);
            // A null action becomes "" because a switch on a null String throws
            // NullPointerException. "" matches no case.
            String intentAction = intent.getAction() != null ? intent.getAction() : "";

            switch (intentAction) {
                case "download_open": {
                    LogUtil.logLong(TAG, "Enters the LoginActivity");
                    Bundle download = new Bundle();
                    // downloadId is -1 when the extra is missing.
                    download.putInt("downloadId", intent.getIntExtra("downloadId", -1));
                    if (AppshellConfiguration.getInstance().getFlagBoolean()) {
                        pendingExtras = download;
                        launchWithAction("INTENT_TOP_OPEN_DOWNLOAD");
                    } else {
                        deferredAction = "INTENT_TOP_OPEN_DOWNLOAD";
                        pendingExtras = download;
                    }
                    break;
                }
                case "android.intent.action.SEND": {
                    //Clear the previously shared file name and text
                    MediaManager.getInstance().setFileName(null);
                    MediaManager.getInstance().setSharedText(null);
                    final Uri intentStream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    if (intentStream != null) {
                        try {
                            final String[] a_s_proj = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
                            // When the provider returns a row, the display name and size are
                            // stored and MediaManager handles the intent. Otherwise the size comes
                            // from the Uri path's file and the name from the text after the last
                            // "/". For example, a Uri ending in "/docs/report.pdf" gives
                            // "report.pdf".
                            final Cursor returnCursor = getContentResolver().query(intentStream, a_s_proj, null, null, null);
                            try {
                                if (returnCursor != null && returnCursor.moveToFirst()) {
                                    final int nameIndex = returnCursor.getColumnIndex(a_s_proj[0]);
                                    final int fileSize = returnCursor.getColumnIndex(a_s_proj[1]);
                                    MediaManager.getInstance().setFileName(returnCursor.getString(nameIndex));
                                    MediaManager.getInstance().setFileSize(returnCursor.getInt(fileSize));
                                    MediaManager.getInstance().handleSharedIntent(intent, this);
                                } else {
                                    final File file = new File(intentStream.getPath());
                                    // File.length() returns 0 for a path that does not exist; the
                                    // value is cast to int.
                                    MediaManager.getInstance().setFileSize((int) file.length());
                                    final String name = intentStream.toString();
                                    final int cut = name.lastIndexOf("/");
                                    final String base = name.substring(cut + 1);
                                    MediaManager.getInstance().setFileName(base);
                                }
                            } finally {
                                if (returnCursor != null) {
                                    returnCursor.close();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Because this sits in finally, the Uri is stored and the action is
                            // scheduled even if the query threw.
                            MediaManager.getInstance().setSharedUri(intentStream);
                            // This branch defers only when both the flag and an active session are
                            // absent. Most other branches check the flag alone.
                            if (!AppshellConfiguration.getInstance().getFlagBoolean() && !AppshellConfiguration.getInstance().hasActiveSession()) {
                                //Store the intent for launching the SPC once user login
                                deferredAction = "INTENT_TO_SHARE_MEDIA";
                            } else {
                                launchWithAction("INTENT_TO_SHARE_MEDIA");
                            }
                        }

                    } else { //Intent has a text link
                        // With no stream, EXTRA_TEXT is stored as shared text and handled as a
                        // link action.
                        MediaManager.getInstance().setSharedText(intent.getStringExtra(Intent.EXTRA_TEXT));
                        if (AppshellConfiguration.getInstance().getFlagBoolean()) {
                            launchWithAction("INTENT_TO_SHARE_LINK");
                        } else {
                            deferredAction = "INTENT_TO_SHARE_LINK";
                        }
                    }
                    break;
                }
                case Intent.ACTION_VIEW: {
                    String data = intent.getDataString();
                    boolean samlInactivityLogout = false;
                    // The token marker is "sabacertificate::", or "accesstoken::" when
                    // OAUTH_ENABLED is set. A limit of -1 on the split keeps trailing empty
                    // fields. Example: "x::abc::y::true" gives [x, abc, y, true], so the token is
                    // "abc" and field 3 is "true".
                    String tokenKey = "sabacertificate::";
                    if (SecurePrefs.getInstance().getBoolean("OAUTH_ENABLED")) {
                        LogUtil.logLong(TAG, "OAuth enabled for SAML ---->");
                        tokenKey = "accesstoken::";
                    }
                    if (data != null && data.contains(tokenKey)) {
                        showProgress(getString(R.string.mobile_message_loading));
                        LogUtil.logLong(TAG, "Coming from SAML basic flow---->");
                        String[] retData = data.split("::", -1);
                        // The signoff action returns before any token is stored. isLaunchReady
                        // excludes this action, so SPC starts without the post-login calls.
                        if (Boolean.parseBoolean(SecurePrefs.getInstance().getString("saml_signoff_basic"))) {
                            launchWithAction("saml_signoff_basic");
                            return;
                        }
                        samlInactivityLogout = SecurePrefs.getInstance().getString("samlInactivityLogout") != null && SecurePrefs.getInstance().getString("samlInactivityLogout").equals("true");
                        if (!samlInactivityLogout) {
                            final String sabaCertificate = retData[1];
                            // Skipped on an inactivity logout. Otherwise a non-empty token is
                            // saved together with its receipt time.
                            SecurePrefs.getInstance().putStringIfNotEmpty("SabaCertificate", sabaCertificate);
                            SecurePrefs.getInstance().putString("ACCESS_TOKEN_TIME", String.valueOf(System.currentTimeMillis()));
                        }
                        try {
                            // The data is decoded after the split, so retData holds encoded
                            // fields, while the decoded string is what gets forwarded.
                            data = java.net.URLDecoder.decode(data, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // With at least four fields, a true field 3 and no inactivity logout, the
                        // terms check runs first. Otherwise message 139 goes straight to the
                        // fragment.
                        if (retData.length > 3 && SecurePrefs.getInstance().parseBoolean(retData[3]) && !samlInactivityLogout) {
                            deliverSamlMessage(data);
                        } else {
                            Message cb = new Message();
                            cb.arg1 = 139;
                            cb.obj = data;
                            if (loginFragment != null) {
                                loginFragment.handleMessage(cb);
                            }
                        }
                        return;
                    } else {
                        // Any other view data is used directly as the action: it launches now when
                        // the flag is set, and otherwise it is stored and checked by
                        // handlePendingSession.
                        if (AppshellConfiguration.getInstance().getFlagBoolean()) {
                            launchWithAction(data);
                        } else {
                            deferredAction = data;
                            handlePendingSession();
                        }
                    }
                    break;
                }
                case "android.intent.action.MAIN":
                case "PUSH_NOTIFICATION_ACTION":
                case "PUSH_NOTIFICATION_REPLY": {
                    // Only extras containing "google.sent_time" are treated as push notifications;
                    // other launches through these actions do nothing here.
                    Bundle bundleExtras = intent.getExtras();
                    if (bundleExtras != null && bundleExtras.containsKey("google.sent_time")) {
                        if (AppshellConfiguration.getInstance().getFlagBoolean()) {
                            pendingExtras = bundleExtras;
                            launchWithAction("INTENT_TO_SEND_FB_NOTIFICATION");
                        } else {
                            deferredAction = "INTENT_TO_SEND_FB_NOTIFICATION";
                            pendingExtras = bundleExtras;
                        }
                    }
                    break;
                }
            }
        } else {
            LogUtil.logLong(TAG, "onNewIntent----------> intent is null");
        }
    }

    private void handlePendingSession() {
        // When the deferred action qualifies as standalone content but no user and server are
        // stored, a dialog is shown and the action is dropped, so onEvent(0) will not replay it.
        if (AppshellConfiguration.getInstance().isStandaloneContentUser(deferredAction)) {
            SecurePrefs prefData = SecurePrefs.getInstance();
            if (!(prefData.getString("user") != null && prefData.getString("server") != null)) {
                AppshellConfiguration.getInstance().showDialogOnUi(this, deferredAction);
                deferredAction = null;
            }
        }
    }

    private void deliverSamlMessage(final String samlData) {
        // The callback blocks forwarding when the value equals "false" and shows a not-invited
        // snackbar instead. Any other value sends message 139 with the decoded SAML data.
        new TermsConditionRequest(new RemainingTimeFormatter(LoginActivity.this) {
            @Override
            public void render(Object value) {
                if (value.equals("false")) {
                    LoginActivity.this.showInfoSnackbar(-1, AppContext.getContext().getString(R.string.error_saml_user_is_not_invited_detail), null);
                    return;
                }
                android.os.Message cb = new android.os.Message();
                cb.arg1 = 139;
                cb.obj = samlData;
                if (loginFragment != null) {
                    loginFragment.handleMessage(cb);
                }
            }
        });
    }

    /**
     * Creates a new fragment on each call and replaces the second container under
     * LoginFragment.TAG. Both flags are copied from the current intent; if handleNewIntent has
     * already nulled it, the bundle is empty. pinVerificationNoReset also becomes the deferred
     * action, which isLaunchReady then treats as not ready.
     */
    void showLoginFragment() {
        loginFragment = new LoginFragment();

        android.os.Bundle b = new android.os.Bundle();
        if (getIntent() != null) {
            b.putBoolean("comingFromLogOutPage", getIntent().getBooleanExtra("comingFromLogOutPage", false));
            b.putBoolean("pinVerificationNoReset", getIntent().getBooleanExtra("pinVerificationNoReset", false));
            if (getIntent().getBooleanExtra("pinVerificationNoReset", false)) {
                deferredAction = "pinVerificationNoReset";
            }
        }

        loginFragment.setArguments(b);

        FragmentUtils.replaceFragmentWithTag(R.id.login_second_fragment,
                LoginFragment.TAG,
                getSupportFragmentManager(),
                loginFragment);
        applyLayoutGravity();
    }

    /**
     * Dismisses the dialog before calling performLogout(false, true).
     */
    private void dismissAndLogout(DialogInterface dialog, int which) {
        dialog.dismiss();
        performLogout(false, true);
    }
}
