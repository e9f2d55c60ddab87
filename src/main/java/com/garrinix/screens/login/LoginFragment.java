/*
 * Runs the sign-in screen as a state machine driven by integer message codes. User actions,
 * request handlers and lifecycle callbacks build a Message and pass it to handleMessage. That
 * method switches on arg1 on the UI thread and shows a dialog, swaps fragments, or calls
 * handleLoginAction to choose PIN, OIDC, SAML, stored-credential or form login. Almost all state
 * lives in SecurePrefs keys (server, customer, user, password and many flags), so the order of
 * pref writes before each request matters. The screen alternates between a customer step (name
 * plus Next) and a credentials step (username, password and a Cancel button that logs in), while
 * isSiteConfigPending marks lookups this screen started on its own.
 */
package com.garrinix.screens.login;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Browser;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.accessibility.AccessibilityUtil;
import app.api.AuthTokenHandler;
import app.api.LoginRequest;
import app.api.MobileAssetRequest;
import app.api.SiteConfigRequest;
import app.api.TermsConditionRequest;
import app.base.BaseFragment;
import app.handler.RemainingTimeFormatter;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.login.loginmvvm.LoginEvent;
import com.garrinix.screens.login.twofactorauth.TwoFactorAuthenticationFragment;
import com.garrinix.spc.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.UpdateManager;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import app.constants.AppConstants;
import app.constants.WebviewCookieHandler;
import app.core.SabaViewModelProviders;
import event.EventPair;
import app.model2.SessionGroup;
import app.login2.CodeEntryFragment;
import app.login2.MpinFragment;
import di.factory.zk.QrLoginFragment;
import app.response.CertificateHandler;
import app.response.SiteConfigHandler;
import attachments.TermsOfUseDialogFragment;
import app.callback.ThemeCommand;
import token.AccessTokenRequest;
import app.tracking.ScreenContract;
import app.di.repositories.LoginViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Login screen: collects the customer (site) name and the credentials, and starts
 * the SAML, OIDC, QR or PIN login flows configured for the site.
 */
public class LoginFragment extends BaseFragment implements UpdateManager.UpdateListener, ScreenContract {

    public static final String TAG = "c";
    /**
     * Passed to the view-model provider in onActivityCreated together with this fragment.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Created in onActivityCreated; its messages LiveData carries LoginEvent pairs that
     * loginEventObserver routes to onLoginEvent, so posting LAUNCH_FORGOT_PASSWORD_SCREEN to it is
     * how cases 138 and 166 open password recovery.
     */
    LoginViewModel viewModel;

    private View rootView;
    /**
     * HTML for the tooltip balloon on the customer field, built in onViewCreated by replacing the
     * %%S%% and %%SU%% placeholders with italic sample names.
     */
    private String welcomeText = "";
    /**
     * Session data kept from a 139 message when change-password is enabled; it is later forwarded
     * as message.obj when password recovery opens after terms are handled.
     */
    private SessionGroup termsInfo = null;

    private SecurePrefs prefs = SecurePrefs.getInstance();
    /**
     * Loaded from the is_saml_enabled pref in onViewCreated and set to true when the SAML flow
     * starts; case 165/181 reads it for the inactivity-logout test.
     */
    private boolean isSamlEnabled;
    /**
     * Loaded from the is_oidc_enabled pref in onViewCreated and set to true when the OIDC flow
     * starts; read together with isSamlEnabled.
     */
    private boolean isOidcEnabled;

    /**
     * Created on each QR click. While it is non-null and no lookup is pending, dialog dismissals
     * call onRetry on it and case 165/181 hands login over to proceedToLogin; onDestroy sets it
     * back to null.
     */
    private QrLoginFragment qrLoginFragment;

    /**
     * True while a site lookup started by onViewCreated (PIN, stored credentials or QR flow) is in
     * flight. Whoever consumes the result resets it: the browser launchers then log in with stored
     * credentials instead of opening a browser, setLoginVisible shows the customer step, and the
     * QR click adds its screen hidden.
     */
    private boolean isSiteConfigPending;

    /**
     * Set only in the onViewCreated branch for non-SSO or QR sites; later in the same method it
     * allows the customer name to come from a deep link or the install referrer.
     */
    private boolean isDeepLinkPending;
    private InstallReferrerClient installReferrerClient;

    /**
     * Kept in a field so the same observer instance is the one registered on the view-model in
     * onActivityCreated.
     */
    private final Observer<EventPair<LoginEvent, Message>> loginEventObserver = this::onLoginEvent;

    /**
     * Applies theme tints and the error color to the customer, username and password layouts,
     * tints both buttons and the QR link, and enlarges the touch targets of the customer and
     * username inputs. It runs from onViewCreated and again in case 165/181, so colors follow a
     * theme loaded after the site config arrives.
     */
    private void styleFields(View rootView) {
        ColorStateList errorColor = requireContext().getColorStateList(R.color.error_color);
        TextInputLayout custLyt = rootView.findViewById(R.id.customer_name);
        custLyt.setDefaultHintTextColor(ThemeUtil.primaryTint);
        custLyt.setErrorTextColor(errorColor);
        EditText custInput = rootView.findViewById(R.id.input_customer_name);
        AccessibilityUtil.enlargeTouchTarget(custInput);
        ThemeUtil.applyEditTextTint(custInput, true);
        TextInputLayout usernameLyt = rootView.findViewById(R.id.user_name);
        usernameLyt.setDefaultHintTextColor(ThemeUtil.primaryTint);
        usernameLyt.setErrorTextColor(errorColor);
        EditText usernameInput = rootView.findViewById(R.id.input_username);
        AccessibilityUtil.enlargeTouchTarget(usernameInput);
        ThemeUtil.applyEditTextTint(usernameInput, true);
        TextInputLayout pwdLyt = rootView.findViewById(R.id.password);
        pwdLyt.setDefaultHintTextColor(ThemeUtil.primaryTint);
        pwdLyt.setErrorTextColor(errorColor);
        pwdLyt.setEndIconTintList(ThemeUtil.primaryTint);
        EditText pwdInput = rootView.findViewById(R.id.input_password);
        ThemeUtil.applyEditTextTint(pwdInput, true);
        Button nextBtn = rootView.findViewById(R.id.btn_next);
        Button cancelBtn = rootView.findViewById(R.id.btn_cancel);
        ThemeUtil.applyPrimaryButtonStyle(nextBtn);
        ThemeUtil.applyPrimaryButtonStyle(cancelBtn);
        TextView qrLogin = rootView.findViewById(R.id.qrLoginTv);
        qrLogin.setTextColor(ThemeUtil.primaryColor);
        ThemeUtil.applyCompoundDrawableTint(qrLogin);
    }

    /**
     * Connects once to the install referrer service. On OK it reads the referrer string and, when
     * both utm keys occur, parses out the customer and submits it like a typed name. The
     * connection is ended inside the setup callback for every response code, and failures while
     * reading are only printed.
     */
    private void fetchInstallReferrer() {
        installReferrerClient = InstallReferrerClient.newBuilder(requireContext()).build();
        installReferrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        String referrerData = installReferrerClient.getInstallReferrer().getInstallReferrer();
                        // Both key names must appear somewhere in the string before parsing;
                        // parseSiteFromQuery then also checks that the source value equals the app
                        // tag.
                        if (referrerData != null && referrerData.contains(AppConstants.utmSource) && referrerData.contains(AppConstants.utmTerm)) {
                            String customerName = parseSiteFromQuery(referrerData);
                            if (customerName != null && !customerName.isEmpty()) {
                                // false leaves the activity intent data untouched, since this name
                                // came from the referrer and not from a deep link.
                                prefillCustomer(customerName, false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (installReferrerClient != null) {
                    installReferrerClient.endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                LogUtil.logLong(TAG, "onInstallReferrerServiceDisconnected");
            }
        });
    }

    /**
     * Returns the url id query parameter of the launching intent's data when its path contains
     * appaccess. On Android 12 and later it also looks for such a link inside a nested url query
     * parameter. It returns null when there is no intent data, when there is no matching link, or
     * when anything throws.
     */
    private String readDeepLinkToken() {
        try {
            if (requireActivity().getIntent() != null) {
                Uri deepLink = requireActivity().getIntent().getData();
                if (deepLink != null) {
                    if (deepLink.getPath() != null && deepLink.getPath().contains("appaccess")) {
                        return deepLink.getQueryParameter(AppConstants.urlIdParam);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        String url = deepLink.getQueryParameter("url");
                        if (url != null && url.contains("appaccess")) {
                            Uri uri = Uri.parse(url);
                            if (uri != null) {
                                return uri.getQueryParameter(AppConstants.urlIdParam);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Blocks copy and paste on the given field: long press and selection are turned off, and the
     * custom action-mode callback returns false from onCreateActionMode, so the cut and copy menu
     * is never created. A null field is ignored.
     */
    private void disableTextSelection(EditText editText) {
        if (editText != null) {
            editText.setLongClickable(false);
            editText.setTextIsSelectable(false);
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            });
        }

    }

    /**
     * Hides the keyboard and then logs in from the stored prefs; exceptions from that path are
     * printed and not passed on.
     */
    private void restoreSessionAndLogin() {
        // Hide the soft keyboard before logging in
        AppshellConfiguration.getInstance().hideKeyboardFromFocus(getActivity());
        try {
            loginWithStoredCredentials();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles submission of the credentials step. Offline, it only shows the no-internet dialog.
     * Online, it validates both fields, checks the stored server, clears the password box and
     * turns on progress, then either opens the support admin dialog or stores the credentials and
     * logs in from the prefs.
     */
    private void performLogin() {
        if (!AppshellConfiguration.getInstance().isNetworkConnected(activity)) {
            showDialogMessage(getString(R.string.no_internet_signin), null);
        } else {
            try {
                if (!validateCredentials())
                    return;

                AppshellConfiguration.getInstance().hideKeyboardFromFocus(activity);

                TextInputLayout etUsername = rootView.findViewById(R.id.user_name);
                TextInputLayout etPassword = rootView.findViewById(R.id.password);

                String username = etUsername.getEditText().getText().toString();
                String password = etPassword.getEditText().getText().toString();

                // An invalid stored server is cleared and reported through 162, which shows the
                // invalid-URL alert and the customer step; execution still continues below with
                // the server now null.
                if (!isValidUrl(SecurePrefs.getInstance().getString("server"))) {
                    SecurePrefs.getInstance().putString("server", null);
                    Message message = new Message();
                    message.arg1 = 162;
                    handleMessage(message);
                }

                // The password box is emptied before the request; the value already read into
                // password is the one that gets stored.
                etPassword.getEditText().setText("");
                setProgressVisible(true);

                // landingPagePos gets "0" only when it has no value yet, so an existing value is
                // kept.
                if (SecurePrefs.getInstance().getString("landingPagePos") == null)
                    SecurePrefs.getInstance().putString("landingPagePos", "0");
                // The username supportadmin, in any letter case, skips storage and asks for
                // separate credentials in a dialog.
                if (username.equalsIgnoreCase("supportadmin")) {
                    showSupportAdminDialog();
                } else {
                    // Credentials go through prefs because loginWithStoredCredentials takes no
                    // parameters and reads user, password and server back from there.
                    SecurePrefs.getInstance().putStringIfNotEmpty("user", username);
                    SecurePrefs.getInstance().putStringIfNotEmpty("password", password);
                    loginWithStoredCredentials();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Used by the support admin dialog. It shows progress, stores the typed credentials, and sends
     * a LoginRequest with the trimmed values and true as the last argument (submitCredentials
     * passes false). The CertificateHandler reports back to this fragment.
     */
    private void loginAndSaveCredentials(String username, String password) {
        activity.showProgress(getString(R.string.please_wait));
        setProgressVisible(true);
        try {
            SecurePrefs.getInstance().putStringIfNotEmpty("user", username);
            SecurePrefs.getInstance().putStringIfNotEmpty("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new LoginRequest(username.trim(), password.trim(), null, new CertificateHandler(LoginFragment.this), true);
    }

    /**
     * Turns a customer name into the server pref: a name that itself passes isValidUrl is prefixed
     * with https only, and any other name also gets the fixed cloud domain suffix. It records the
     * name under both customer keys, clears site, shows progress, and then sends
     * SiteConfigRequest, whose handler reports back to this fragment; if the built URL fails
     * validation, 162 is posted instead.
     */
    private void fetchSiteInfo(String customerName) {
        LogUtil.logLong("SC", "fetchSiteManagerInfoOnSPC-----------> should be called only in SC");
        if (isValidUrl(customerName))
            SecurePrefs.getInstance().putString("server", "https://" + customerName);
        else
            SecurePrefs.getInstance().putString("server", "https://" + customerName + ".cloud.example");
        SecurePrefs.getInstance().putString("customerNameENtered", customerName);
        SecurePrefs.getInstance().putString("customer", customerName);
        SecurePrefs.getInstance().putString("site", null);
        activity.showProgress(getString(R.string.fetching_site_info));
        try {
            LogUtil.logLong("user specific on config", "theme");
            if (!isValidUrl(SecurePrefs.getInstance().getString("server"))) {
                SecurePrefs.getInstance().putString("server", null);
                Message message = new Message();
                message.arg1 = 162;
                handleMessage(message);
            } else new SiteConfigRequest(new SiteConfigHandler(LoginFragment.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the referrer on & and each pair on =, keeping only pairs that have a value. It
     * returns the utmTerm value when the utmSource value equals appTag, an empty string when the
     * term is missing, and null otherwise. Example: a pair a=b=c splits into three parts and
     * stores a mapped to b, with the rest dropped.
     */
    private String parseSiteFromQuery(String referrerUrl) {
        Map<String, String> queryParams = new HashMap<>();
        String[] params = referrerUrl.split("&");
        if (params.length > 0) {
            for (String param : params) {
                String[] name = param.split("=");
                if (name.length > 1) {
                    queryParams.put(name[0], name[1]);
                }
            }
        }
        if (Objects.equals(queryParams.getOrDefault(AppConstants.utmSource, ""), AppConstants.appTag)) {
            return queryParams.getOrDefault(AppConstants.utmTerm, "");
        }
        return null;
    }

    /**
     * Shows the progress overlay and refills the customer and username boxes from prefs; used
     * after terms are declined so the form is not left blank.
     */
    private void restoreCustomerInput() {
        showProgressOverlay();
        TextInputLayout etCustomer = rootView.findViewById(R.id.customer_name);
        TextInputLayout etUsername = rootView.findViewById(R.id.user_name);
        etCustomer.getEditText().setText(SecurePrefs.getInstance().getString("customer") == null ? "" : SecurePrefs.getInstance().getString("customer"));
        try {
            String usernameStr = SecurePrefs.getInstance().getStringSafe("user");
            etUsername.getEditText().setText((usernameStr != null) ? usernameStr : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server about the stored access token. The handler's render method treats a response
     * equal to "false" as an expired session and shows a message; any other response is posted as
     * 139, which starts the post-authentication chain.
     */
    private void checkAccessTokenSession() {
        new AccessTokenRequest(new RemainingTimeFormatter(LoginFragment.this) {
            @Override
            public void render(Object response) {
                if (response.equals("false")) {
                    LoginFragment.this.showMessage(AppContext.getContext().getString(R.string.session_expired_signin_again));
                    return;
                }
                Message message = new Message();
                message.arg1 = 139;
                LoginFragment.this.handleMessage(message);
            }
        });
    }

    /**
     * Validity is stored in minutes and the issue time in epoch milliseconds. Example: validity 30
     * with a token issued 31 minutes ago gives 1860000 ms elapsed against a 1800000 ms limit, so
     * the result is false. A missing pref also gives false. With shouldCallToast, expiry also
     * shows a toast and clears the stored certificate.
     */
    private boolean isAccessTokenValid(boolean shouldCallToast) {
        String accessTokenValidity = SecurePrefs.getInstance().getString("ACCESS_TOKEN_VALIDITY");
        String accessTokenTime = SecurePrefs.getInstance().getString("ACCESS_TOKEN_TIME");
        if (accessTokenValidity != null && accessTokenTime != null) {
            long accessTokenValidityDuration = Long.parseLong(accessTokenValidity) * 60000L;
            long accessTokenGeneratedTime = Long.parseLong(accessTokenTime);
            long duration = System.currentTimeMillis() - accessTokenGeneratedTime;
            if (duration > accessTokenValidityDuration) {
                if (shouldCallToast) {
                    activity.showToast(getString(R.string.session_expired), true);
                    SecurePrefs.getInstance().putString("SabaCertificate", null);
                }
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * An empty name sets the hint as the error, announces it for accessibility and returns false.
     * Otherwise the first forbidden character found is named in the error; for example, acme#1
     * fails and reports #. Only a non-empty name without any of those characters returns true.
     */
    @SuppressLint("StringFormatInvalid")
    private boolean validateCustomerName(String customerName, TextInputLayout custLayout) {
        if (TextUtils.isEmpty(customerName)) {
            custLayout.setError(getString(R.string.customer_name_hint));
            AccessibilityUtil.announce(custLayout, AppContext.getContext().getString(R.string.error_enter_customer), 0L);
        } else {
            // Any character in this class, including _, @, : and spaces-free punctuation such as
            // ?, rejects the name; letters, digits, dots and hyphens pass.
            Pattern p = Pattern.compile("[{}*%!^()$&+,:;=?@#|<>_]");
            Matcher m = p.matcher(customerName);
            if (m.find()) {
                custLayout.setError(String.format(getString(R.string.error_invalid_character), m.group()));
                return false;
            } else
                return true;
        }
        return false;
    }

    /**
     * The username is checked before the password, so when both are empty only the username error
     * is set and announced. A missing EditText is caught and also returns false.
     */
    private boolean validateCredentials() {
        TextInputLayout etUsername = rootView.findViewById(R.id.user_name);
        TextInputLayout etPassword = rootView.findViewById(R.id.password);
        try {
            if (TextUtils.isEmpty(etUsername.getEditText().getText())) {
                etUsername.setError(getString(R.string.error_enter_username));
                AccessibilityUtil.announce(rootView.findViewById(R.id.input_username), AppContext.getContext().getString(R.string.accessibility_enter_username), 0L);
                return false;
            } else if (TextUtils.isEmpty(etPassword.getEditText().getText())) {
                etPassword.setError(getString(R.string.error_enter_password));
                AccessibilityUtil.announce(rootView.findViewById(R.id.input_password), AppContext.getContext().getString(R.string.accessibility_enter_password), 0L);
                return false;
            } else
                return true;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks strictly if the URL passed satisfies regex pattern of valid web url.
     *
     * @param url to be validated.
     * @return boolean indicating result.
     */
    private boolean isValidUrl(String url) {
        if (url == null)
            return false;
        Pattern p = Patterns.WEB_URL;
        // The URL is lowercased before matching, and matches() requires the whole string to be a
        // web URL rather than only containing one.
        Matcher m = p.matcher(url.toLowerCase());
        return m.matches();
    }

    /**
     * Only LAUNCH_FORGOT_PASSWORD_SCREEN is handled: it opens password recovery in the login
     * container with a back-stack entry, passing message.obj as the Security Questions string when
     * present. Every other event is ignored.
     */
    private void onLoginEvent(EventPair<LoginEvent, Message> eventObj) {
        LoginEvent event = eventObj.event;
        switch (event) {
            case LAUNCH_FORGOT_PASSWORD_SCREEN: {
                Fragment passwordRecoveryFragment = PasswordRecoveryFragment.newInstance();
                Bundle bundle = new Bundle();
                if (eventObj.message != null && eventObj.message.obj != null)
                    bundle.putString("Security Questions", eventObj.message.obj.toString());
                passwordRecoveryFragment.setArguments(bundle);
                FragmentUtils.replaceFragmentWithBackStack(R.id.login_content, getActivity().getSupportFragmentManager(), passwordRecoveryFragment);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Clears all WebView cookies first, then opens password recovery without security-question
     * arguments.
     */
    private void onHelpClick(View view) {
        WebviewCookieHandler.clearAllCookies();
        FragmentUtils.replaceFragmentWithBackStack(R.id.login_content, getActivity().getSupportFragmentManager(), PasswordRecoveryFragment.newInstance());
    }

    private void onCustomerNextClick(View v) {
        submitCustomer();
    }

    /**
     * Bound in onViewCreated to the btn_cancel button, which on the credentials step acts as the
     * login button.
     */
    private void onLoginClick(View v) {
        performLogin();
    }

    /**
     * Opens the QR screen in the content container with this fragment as its target. During a
     * pending lookup (the programmatic click from case 165/181) the QR fragment is added and then
     * hidden, so the login screen stays visible; otherwise the login screen is hidden and only the
     * QR screen shows.
     */
    private void onQrLoginClick(View v) {
        qrLoginFragment = QrLoginFragment.newInstance(isSiteConfigPending);
        qrLoginFragment.setTargetFragment(this, 0);
        if (!isSiteConfigPending) {
            setLoginVisible(false);
        }
        FragmentUtils.replaceFragmentWithTagAndBackStack(R.id.content, "TwoFactorAuthenticationFragment", activity.getSupportFragmentManager(), qrLoginFragment);
        if (isSiteConfigPending) {
            activity.getSupportFragmentManager().beginTransaction().hide(qrLoginFragment).commit();
        }
    }

    /**
     * Validates the support admin dialog fields in the same order as validateCredentials. Only
     * when both are filled does it dismiss the dialog and log in with those values; a missing
     * EditText ends the attempt silently.
     */
    private void onLoginDialogSubmit(TextInputLayout usernameLayout, TextInputLayout passwordLayout, AlertDialog alertDialog, View v) {
        try {
            if (TextUtils.isEmpty(usernameLayout.getEditText().getText())) {
                usernameLayout.setError(getString(R.string.error_enter_username));
                AccessibilityUtil.announce(usernameLayout, AppContext.getContext().getString(R.string.accessibility_enter_username), 0L);
                return;
            } else if (TextUtils.isEmpty(passwordLayout.getEditText().getText())) {
                passwordLayout.setError(getString(R.string.error_enter_password));
                AccessibilityUtil.announce(usernameLayout, AppContext.getContext().getString(R.string.accessibility_enter_password), 0L);
                return;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            return;
        }
        alertDialog.dismiss();
        loginAndSaveCredentials(usernameLayout.getEditText().getText().toString(), passwordLayout.getEditText().getText().toString());
    }

    /**
     * Dismisses the support admin dialog and reverses the setProgressVisible(true) that
     * performLogin made before opening it.
     */
    private void onDialogCancel(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        setProgressVisible(false);
    }

    /**
     * For QR-flow sites with no pending lookup, asks the QR screen to retry; in every case it then
     * reinitialises the security module and closes the dialog.
     */
    private void onHtmlDialogOk(DialogInterface dialog, int id) {
        if (SecurePrefs.getInstance().getBoolean("IS_LOGIN_QR_FLOW_ENABLED")) {
            if (qrLoginFragment != null && !isSiteConfigPending) {
                qrLoginFragment.onRetry();
            }
        }
        activity.initSecurityModule();
        dialog.dismiss();
    }

    /**
     * First returns the screen to the customer step, then renders the message as HTML in a
     * transparent WebView inside a non-cancelable dialog, so OK is the only way out.
     */
    private void displayHtmlDialog(String message) {
        hideProgressDialogOnUi();
        showCustomerStep();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(100, 0, 10, 0);
        WebView wv = new WebView(activity);
        wv.setBackgroundColor(Color.TRANSPARENT);
        wv.getSettings().setDefaultFontSize(13);
        wv.setLayoutParams(layoutParams);
        wv.loadDataWithBaseURL("", message, "text/html", null, "");
        dialogBuilder.setView(wv);
        dialogBuilder.setPositiveButton(getString(R.string.OK), this::onHtmlDialogOk);
        AlertDialog alert = dialogBuilder.create();
        alert.setTitle(getString(R.string.app_name));
        alert.setCancelable(false);
        alert.show();
        ThemeUtil.styleAlertDialog(alert);
    }

    /**
     * Sends event 2 with false to the activity, then opens the PIN screen with type "3" under the
     * same tag. noReset is passed on as pinVerificationNoReset, the argument onViewCreated reads
     * from its own arguments.
     */
    private void openPinScreen(boolean noReset) {
        activityNotifier.onEvent(2, Boolean.FALSE);
        Fragment mpinFragment = new MpinFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "3");
        bundle.putBoolean("pinVerificationNoReset", noReset);
        mpinFragment.setArguments(bundle);
        FragmentUtils.replaceFragmentWithTagAndBackStack(R.id.content, "3", activity.getSupportFragmentManager(), mpinFragment);
    }

    /**
     * Shows progress and sends a LoginRequest with false as the last argument. Its only caller,
     * loginWithStoredCredentials, passes the stored username first and the stored password second.
     */
    private void submitCredentials(String customer, String username) {
        setProgressVisible(true);
        new LoginRequest(customer.trim(), username.trim(), null, new CertificateHandler(LoginFragment.this), false);
    }

    /**
     * Tries the store app through the market scheme first; if no activity handles it, the store
     * web page is opened instead.
     */
    public void openPlayStore(String appPackageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Only 165 and 181 do anything here. For 181 with no stored certificate, the first block
     * chooses the OIDC browser, the SAML flow, the form or the code-entry screen, and then
     * returns. 165, and 181 with a certificate present, fall through to the second block, which
     * tries PIN first, then SSO auto-login or browser, then stored-credential login.
     */
    private void handleLoginAction(int action) {
        if (action != 165) {
            if (action != 181) {
                return;
            }
            try {
                if (SecurePrefs.getInstance().getStringSafe("SabaCertificate") == null) {
                    // Code entry is chosen only when the user never logged in, isLoggedIn is not
                    // "true" and MPIN is enabled; every other combination goes to SSO or to the
                    // form.
                    if ((SecurePrefs.getInstance().getBoolean("isUserLoggedInOnce") || "true".equals(SecurePrefs.getInstance().getString("isLoggedIn")) || !SecurePrefs.getInstance().getBoolean("isMPINEnabled"))) {
                        if (Boolean.parseBoolean(SecurePrefs.getInstance().getString("is_oidc_enabled"))) {
                            // Stored credentials are cleared before a browser SSO flow, so a later
                            // loginWithStoredCredentials finds no password and falls back to 181.
                            SecurePrefs.getInstance().putString("user", null);
                            SecurePrefs.getInstance().putString("password", null);
                            launchOidcBrowser();
                        } else if (Boolean.parseBoolean(SecurePrefs.getInstance().getString("is_saml_enabled"))) {
                            SecurePrefs.getInstance().putString("user", null);
                            SecurePrefs.getInstance().putString("password", null);
                            launchSamlBrowser();
                        } else showLoginForm(false);
                    } else {
                        AppshellConfiguration.getInstance().hideKeyboardFromFocus(activity);
                        Fragment codeEntryFragment = CodeEntryFragment.newInstance(true);
                        codeEntryFragment.setTargetFragment(this, 0);
                        // The login screen is hidden rather than replaced, so it stays in the
                        // fragment manager and the show transactions in onActivityResult can bring
                        // it back.
                        activity.getSupportFragmentManager().beginTransaction().hide(this).commit();
                        FragmentUtils.addFragmentWithTag(R.id.content, CodeEntryFragment.TAG15, activity.getSupportFragmentManager(), codeEntryFragment);
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Reached for 165, and for 181 when a certificate is already stored
        try {
            // A configured PIN takes priority over all other methods. If a PIN is configured but
            // disabled, the user sees the blocked message and is logged out.
            if (SecurePrefs.getInstance().getBoolean("isMpinConfigured")) {
                if (SecurePrefs.getInstance().getBoolean("isMPINEnabled")) {
                    openPinScreen(false);
                } else {
                    Toast.makeText(activity, getString(R.string.pin_block_msg), Toast.LENGTH_LONG).show();
                    activity.logout(false);
                }
            } else if ((Boolean.parseBoolean(SecurePrefs.getInstance().getString("is_saml_enabled")) || Boolean.parseBoolean(SecurePrefs.getInstance().getString("is_oidc_enabled")))) {
                boolean oAuthFlag = SecurePrefs.getInstance().getBoolean("OAUTH_ENABLED");
                // An inactivity logout forces a fresh browser login even when a valid token is
                // stored.
                boolean isSamlLogout = prefs.getString("samlInactivityLogout") != null
                        && prefs.getString("samlInactivityLogout").equals("true");
                // Auto login needs OAuth enabled, a stored certificate, no inactivity logout and
                // an unexpired token; isAccessTokenValid(true) also shows a toast and clears the
                // certificate when the token has expired.
                if (oAuthFlag && SecurePrefs.getInstance().getStringSafe("SabaCertificate") != null && !isSamlLogout && isAccessTokenValid(true)) {
                    SecurePrefs.getInstance().putBoolean("OAUTH_AUTO_LOGIN", true);
                    //show spinner for auto login
                    activity.showProgress(getString(R.string.please_wait));
                    checkAccessTokenSession();
                } else {
                    // When both SSO flags are true, OIDC is preferred.
                    if (Boolean.parseBoolean(SecurePrefs.getInstance().getString("is_oidc_enabled"))) {
                        launchOidcBrowser();
                    } else {
                        launchSamlBrowser();
                    }
                }
            } else restoreSessionAndLogin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the SAML or OIDC login when the site uses one of them, otherwise shows the login form.
     */
    private void routeAuthentication() {
        // Reads the flags fresh from prefs; these locals shadow the fields of the same name, so
        // the fields are not updated here.
        boolean isSamlEnabled = Boolean.parseBoolean(SecurePrefs.getInstance().getString("is_saml_enabled"));
        boolean isOidcEnabled = Boolean.parseBoolean(SecurePrefs.getInstance().getString("is_oidc_enabled"));
        if (isSamlEnabled || isOidcEnabled) {
            boolean oAuthFlag = SecurePrefs.getInstance().getBoolean("OAUTH_ENABLED");
            boolean isSamlLogout = prefs.getString("samlInactivityLogout") != null
                    && prefs.getString("samlInactivityLogout").equals("true");
            // Same auto-login rule as in handleLoginAction, used when a child screen sends the
            // user back to routing.
            if (oAuthFlag && SecurePrefs.getInstance().getStringSafe("SabaCertificate") != null && !isSamlLogout && isAccessTokenValid(true)) {
                SecurePrefs.getInstance().putBoolean("OAUTH_AUTO_LOGIN", true);
                //show spinner for auto login
                activity.showProgress(getString(R.string.please_wait));
                checkAccessTokenSession();
            } else {
                if (Boolean.parseBoolean(SecurePrefs.getInstance().getString("is_oidc_enabled"))) {
                    launchOidcBrowser();
                } else {
                    launchSamlBrowser();
                }
            }
        } else showLoginForm(false);
    }

    /**
     * Needs user, password and server all present in prefs. Otherwise it hides progress, drops the
     * certificate unless the last logout was for inactivity, and re-enters handleLoginAction(181);
     * with the certificate gone, 181 chooses SSO, the form or code entry.
     */
    private void loginWithStoredCredentials() throws Exception {
        activity.showProgress(getString(R.string.please_wait));
        String usernameStr = SecurePrefs.getInstance().getStringSafe("user");
        String passwordStr = SecurePrefs.getInstance().getStringSafe("password");
        if (usernameStr != null && passwordStr != null && SecurePrefs.getInstance().getString("server") != null) {
            submitCredentials(usernameStr.trim(), passwordStr.trim());
        } else {
            activity.hideProgress();
            if (SecurePrefs.getInstance().getString("samlInactivityLogout") == null || !SecurePrefs.getInstance().getString("samlInactivityLogout").equals("true")) {
                SecurePrefs.getInstance().putString("SabaCertificate", null);
            }
            handleLoginAction(181);
        }
    }

    /**
     * Unlike fetchSiteInfo, keeps the stored server instead of rebuilding it from a customer name;
     * a missing or invalid server is cleared and reported as 162.
     */
    private void fetchSiteConfig() {
        if (isValidUrl(SecurePrefs.getInstance().getString("server"))) {
            activity.showProgress(getString(R.string.fetching_site_info));
            new SiteConfigRequest(new SiteConfigHandler(LoginFragment.this));
        } else {
            SecurePrefs.getInstance().putString("server", null);
            Message message = new Message();
            message.arg1 = 162;
            handleMessage(message);
        }
    }

    /**
     * Fills the customer box and submits it as if Next had been pressed; a null or blank name does
     * nothing. For deep-link names the intent data is cleared first, so a later readDeepLinkToken
     * on the same intent returns null.
     */
    private void prefillCustomer(String customer, boolean isAppAccess) {
        try {
            if (customer != null && !customer.trim().isEmpty()) {
                TextInputLayout custName = rootView.findViewById(R.id.customer_name);
                if (isAppAccess) {
                    requireActivity().getIntent().setData(null);
                }
                if (custName.getEditText() != null) {
                    custName.getEditText().setText(customer);
                    submitCustomer();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets IS_REF_API_INVOKED once; while it is set, onViewCreated no longer queries the install
     * referrer.
     */
    private void markRefApiInvoked() {
        if (!SecurePrefs.getInstance().getBoolean("IS_REF_API_INVOKED")) {
            SecurePrefs.getInstance().putBoolean("IS_REF_API_INVOKED", true);
        }
    }

    /**
     * Showing calls onResume directly, commits a show and, if a lookup was pending, clears the
     * flag and shows the customer step (showLoginForm(true)); hiding only commits a hide
     * transaction.
     */
    private void setLoginVisible(boolean bVisible) {
        if (bVisible) {
            onResume();
            activity.getSupportFragmentManager().beginTransaction().show(this).commit();
            if (isSiteConfigPending) {
                isSiteConfigPending = false;
                showLoginForm(true);
            }
        } else {
            // hide login
            activity.getSupportFragmentManager().beginTransaction().hide(this).commit();
        }
    }

    /**
     * Runs on the UI thread. With a stored server and isShowUser false, it shows the credentials
     * step prefilled from prefs, with Cancel as the login button and an optional help link. Every
     * other case, including isShowUser true, shows the customer step with the last entered or
     * stored customer name.
     */
    private void showLoginForm(boolean isShowUser) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setProgressVisible(false);
                TextInputLayout password = rootView.findViewById(R.id.password);
                Button cancel_btn = rootView.findViewById(R.id.btn_cancel);
                TextInputLayout username = rootView.findViewById(R.id.user_name);
                Button next_btn = rootView.findViewById(R.id.btn_next);
                TextInputLayout cus_name = rootView.findViewById(R.id.customer_name);
                String userNameStr = SecurePrefs.getInstance().getString("user");
                TextView textView = rootView.findViewById(R.id.login_help_button);
                try {
                    userNameStr = SecurePrefs.getInstance().getStringSafe("user");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (SecurePrefs.getInstance().getString("server") != null && !isShowUser) {
                    next_btn.setVisibility(View.GONE);
                    username.setVisibility(View.VISIBLE);
                    username.requestFocus();
                    password.setVisibility(View.VISIBLE);
                    cancel_btn.setVisibility(View.VISIBLE);
                    String customer = SecurePrefs.getInstance().getString("customer");
                    if (customer != null)
                        cus_name.getEditText().setText(customer);
                    if (userNameStr != null) {
                        username.getEditText().setText(userNameStr);
                        username.setFocusable(true);
                    }
                    // The help link is shown only when forgot_password_enabled is exactly "true".
                    if (SecurePrefs.getInstance().getString("forgot_password_enabled").equals("true"))
                        textView.setVisibility(View.VISIBLE);
                    else textView.setVisibility(View.GONE);
                } else {
                    next_btn.setVisibility(View.VISIBLE);
                    username.setVisibility(View.GONE);
                    password.setVisibility(View.GONE);
                    cancel_btn.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    // The name as the user last entered it is tried first, and the customer key is
                    // the fallback.
                    String customer_name = SecurePrefs.getInstance().getString("customerNameENtered");
                    if (customer_name == null)
                        customer_name = SecurePrefs.getInstance().getString("customer");
                    if (customer_name != null)
                        cus_name.getEditText().setText(customer_name);
                }
                cus_name.clearFocus();
            }
        });
    }

    /**
     * launch oidc authentication
     */
    private void launchOidcBrowser() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppshellConfiguration.getInstance().isNetworkConnected(activity)) {
                    isOidcEnabled = true;
                    SecurePrefs.getInstance().putString("isLoggedIn", "false");
                    if (isSiteConfigPending) {
                        isSiteConfigPending = false;
                        try {
                            loginWithStoredCredentials();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    String url;
                    // Example: with the locale string fr, the query ends in &locale=fr after
                    // isMobile and version; with no locale string, that parameter is left off.
                    if (!AppshellConfiguration.getInstance().getSupportedLocaleStr().equals("")) {
                        url = SecurePrefs.getInstance().getString("server") + "?isMobile=true&version=4.0.0&locale=" + AppshellConfiguration.getInstance().getSupportedLocaleStr();
                    } else {
                        url = SecurePrefs.getInstance().getString("server") + "?isMobile=true&version=4.0.0";
                    }

                    final String finalUrl = url;

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    Bundle extras = new Bundle();
                    HashMap<String, String> customHeader = AppshellConfiguration.getInstance().buildRequestParams(AppConstants.userAgent, false, "User-Agent");
                    if (customHeader != null) {
                        for (String key : customHeader.keySet()) {
                            extras.putString(key, customHeader.get(key));
                        }
                    }
                    // Browser.EXTRA_HEADERS takes a Bundle of header names to values, which the
                    // browser may add to its first request.
                    i.putExtra(Browser.EXTRA_HEADERS, extras);
                    i.setData(Uri.parse(finalUrl));
                    startActivity(i);
                } else
                    activityNotifier.onEvent(0);
            }
        });
    }

    /*
     * Launches the SAML flow in a form or in the browser, depending on the authentication type.
     */
    private void launchSamlBrowser() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppshellConfiguration.getInstance().isNetworkConnected(activity)) {
                    isSamlEnabled = true;
                    SecurePrefs.getInstance().putString("isLoggedIn", "false");
                    if (isSiteConfigPending) {
                        isSiteConfigPending = false;
                        try {
                            loginWithStoredCredentials();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    activity.hideProgress();
                    String sso = SecurePrefs.getInstance().getString("authenticationType");
                    if (sso != null && !sso.equals("BASIC")) {
                        SamlFormFragment samlFormFragment = SamlFormFragment.newInstance();
                        FragmentUtils.replaceFragmentWithTagAndBackStack(R.id.content, SamlFormFragment.TAG, activity.getSupportFragmentManager(), samlFormFragment);
                        showCustomerStep();
                    } else {
                        String url;
                        if (!AppshellConfiguration.getInstance().getSupportedLocaleStr().equals("")) {
                            url = SecurePrefs.getInstance().getString("server") + "?isMobile=true&version=4.0.0&locale=" + AppshellConfiguration.getInstance().getSupportedLocaleStr();
                        } else {
                            url = SecurePrefs.getInstance().getString("server") + "?isMobile=true&version=4.0.0";
                        }
                        LogUtil.logLong(TAG, "BASIC SAML url = " + url);
                        final String finalUrl = url;
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        Bundle extras = new Bundle();
                        HashMap<String, String> customHeader = AppshellConfiguration.getInstance().buildRequestParams(
                                AppConstants.userAgent, false, "User-Agent");
                        if (customHeader != null)
                            for (String key : customHeader.keySet())
                                extras.putString(key, customHeader.get(key));
                        i.putExtra(Browser.EXTRA_HEADERS, extras);
                        i.setData(Uri.parse(finalUrl));
                        startActivity(i);
                    }
                } else
                    activityNotifier.onEvent(0);
            }
        });
    }

    /**
     * Resets to the customer step: the customer box is filled from prefs, the username is emptied
     * and hidden, and password, Cancel and the help link are hidden while Next is shown. The
     * password box text is left as it is.
     */
    private void showCustomerStep() {
        setProgressVisible(false);
        TextInputLayout customer = rootView.findViewById(R.id.customer_name);
        customer.getEditText().setText(SecurePrefs.getInstance().getString("customer") == null ? "" : SecurePrefs.getInstance().getString("customer"));
        ((TextView) rootView.findViewById(R.id.login_help_button)).setVisibility(View.
                GONE);
        try {
            TextInputLayout username = rootView.findViewById(R.id.user_name);
            username.getEditText().setText("");
            username.setVisibility(View.GONE);
            TextInputLayout password = rootView.findViewById(R.id.password);
            Button cancel = rootView.findViewById(R.id.btn_cancel);
            Button next = rootView.findViewById(R.id.btn_next);
            password.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            next.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a non-cancelable dialog from its own layout, so OK and Cancel are the only exits. OK
     * validates the fields and logs in with them, and Cancel reverses the progress state set
     * before the dialog opened.
     */
    private void showSupportAdminDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(requireContext());
        AlertDialog mDialog = mBuilder.create();

        LayoutInflater inflater = getLayoutInflater();
        View mView = inflater.inflate(R.layout.dialog_support_admin_login, null);

        ColorStateList errorColor = requireContext().getColorStateList(R.color.error_color);
        final TextInputLayout etUsername = mView.findViewById(R.id.support_admin_name);
        etUsername.setDefaultHintTextColor(ThemeUtil.primaryTint);
        etUsername.setErrorTextColor(errorColor);
        ThemeUtil.applyEditTextTint((EditText) mView.findViewById(R.id.input_support_admin_name), true);
        TextInputLayout etPassword = mView.findViewById(R.id.support_pass);
        etPassword.setDefaultHintTextColor(ThemeUtil.primaryTint);
        etPassword.setErrorTextColor(errorColor);
        etPassword.setEndIconTintList(ThemeUtil.primaryTint);
        ThemeUtil.applyEditTextTint((EditText) mView.findViewById(R.id.input_support_pass), true);
        mDialog.setView(mView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
        ThemeUtil.styleAlertDialog(mDialog);
        Button btnOk = mView.findViewById(R.id.support_admin_ok);
        ThemeUtil.applyPrimaryButtonStyle(btnOk);
        btnOk.setOnClickListener(v -> onLoginDialogSubmit(etUsername, etPassword, mDialog, v));

        Button btnCancel = mView.findViewById(R.id.support_admin_cancel);
        ThemeUtil.applyPrimaryButtonStyle(btnCancel);
        btnCancel.setOnClickListener(v -> onDialogCancel(mDialog, v));
    }

    /**
     * Shows a blocking dialog informing the user that an update is available.
     * A mandatory update only offers to open the store; an optional one also lets
     * the user continue with the login.
     */
    private void showUpdateDialog(boolean isMandatoryUpdate) {
        String dialogTitle = getString(R.string.app_name);
        String dialogText = isMandatoryUpdate ? getString(R.string.app_update_text) : getString(R.string.app_optional_update_text);
        // APP_NAME in the resource text is replaced by the app name, which is also the dialog
        // title.
        dialogText = dialogText.replace("APP_NAME", dialogTitle);
        String positiveBtnText = getString(R.string.UPDATE);
        String negativeBtnText = getString(R.string.found_no_update_button);
        final AlertDialog mDialog = new AlertDialog.Builder(requireContext()).create();
        mDialog.setTitle(dialogTitle);
        mDialog.setMessage(dialogText);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveBtnText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDialog.dismiss();
                openPlayStore("com.example.app");
            }
        });
        if (!isMandatoryUpdate) {
            mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeBtnText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mDialog.dismiss();
                    // Continuing past an optional update posts 165, which enters the normal login
                    // path.
                    Message message = new Message();
                    message.arg1 = 165;
                    handleMessage(message);
                }
            });
        }
        mDialog.show();
        ThemeUtil.styleAlertDialog(mDialog);
    }

    /**
     * Reads the trimmed customer box. Exactly two parts around :: with BDR (any case) first turns
     * BDR mode on and keeps the second part; anything else turns it off. Example: bdr::acme
     * submits acme in BDR mode, while a::b::c keeps the whole text and then fails validation on
     * the colon.
     */
    private void submitCustomer() {
        final TextInputLayout etCustomer = (TextInputLayout) rootView.findViewById(R.id.customer_name);
        String customerName = etCustomer.getEditText().getText().toString().trim();
        String[] customerNameArr = customerName.split("::");
        if (customerNameArr.length == 2 && customerNameArr[0].equalsIgnoreCase("BDR")) {
            AppshellConfiguration.getInstance().setBdrMode(true);
            customerName = customerNameArr[1];
        } else {
            AppshellConfiguration.getInstance().setBdrMode(false);
        }
        if (!AppshellConfiguration.getInstance().isNetworkConnected(activity)) {
            showDialogMessage(getString(R.string.no_internet_signin), null);
        } else {
            if (!validateCustomerName(customerName, etCustomer))
                return;
            etCustomer.setError(null);
            activity.showProgress(getResources().getString(R.string.loggin_in_progress_msg));
            // Choosing a different customer from the one last entered (compared without case)
            // clears shared_device; the stored user is cleared on every submit.
            if (SecurePrefs.getInstance().getString("customerNameENtered") != null && !SecurePrefs.getInstance().getString("customerNameENtered").equalsIgnoreCase(customerName))
                SecurePrefs.getInstance().putString("shared_device", null);
            SecurePrefs.getInstance().putString("user", null);
            fetchSiteInfo(customerName);
        }
    }

    /**
     * true hides the help-button progress view and sends event 1 with a transparent color; false
     * shows that view and sends event 1 with the wheel drawable.
     */
    private void setProgressVisible(boolean bVisible) {
        if (bVisible) {
            activity.findViewById(R.id.login_help_button_progress).setVisibility(View.GONE);
            activityNotifier.onEvent(1, android.R.color.transparent);
        } else {
            activity.findViewById(R.id.login_help_button_progress).setVisibility(View.VISIBLE);
            activityNotifier.onEvent(1, R.drawable.progress_bar_ship_hwheel);
        }
    }

    /**
     * Same view change as setProgressVisible(false), but it sends an extra TRUE with event 1.
     */
    private void showProgressOverlay() {
        activity.findViewById(R.id.login_help_button_progress).setVisibility(View.VISIBLE);
        activityNotifier.onEvent(1, R.drawable.progress_bar_ship_hwheel, Boolean.TRUE);
    }

    /**
     * On success it stores the check time in epoch seconds and posts 182 with the stored update
     * status when one exists, otherwise 165. On failure it posts 63 with FALSE, which shows the
     * generic invalid-token dialog.
     */
    @Override
    public void onSafetyNetResult(boolean enabled, boolean isRegistered) {
        if (enabled) {
            SecurePrefs.getInstance().putLong("TIMESTAMP_SAFETY_NET_VALIDATION", System.currentTimeMillis() / 1000L);
            if (SecurePrefs.getInstance().getString("IS_UPDATES") != null) {
                Message message = new Message();
                message.arg1 = 182;
                message.obj = SecurePrefs.getInstance().getString("IS_UPDATES");
                handleMessage(message);
            } else {
                Message message = new Message();
                message.arg1 = 165;
                handleMessage(message);
            }
        } else {
            Message message = new Message();
            message.arg1 = 63;
            message.obj = Boolean.FALSE;
            handleMessage(message);
        }
    }

    @Override
    public void onHiddenChanged(boolean bVisible) {
        super.onHiddenChanged(bVisible);
        // The framework passes the hidden flag, so the activity receives true when this screen
        // becomes visible and false when it is hidden.
        activityNotifier.onEvent(2, !bVisible);
    }

    /**
     * Wires the field listeners, then chooses the start state from prefs: PIN first, then non-SSO
     * or QR sites, then SSO sites. A second block reacts to stored credentials, the QR flow, or a
     * customer name from a deep link or the referrer. Every early return in this method also skips
     * attaching the QR click listener at the end.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView already holds the view inflated in onCreateView, so it can be used before the
        // assignment below.
        AccessibilityUtil.announce(rootView.getRootView(), AppContext.getContext().getString(R.string.log_screen), 1000L);
        styleFields(view);
        rootView = view;

        final TextView helpButton = rootView.findViewById(R.id.login_help_button);
        AccessibilityUtil.setRoleDescription(helpButton, "button");
        helpButton.setOnClickListener(this::onHelpClick);
        welcomeText = getResources().getString(R.string.login_dialog_welcome_text);
        // The placeholders become italic sample names; the balloon renders this text as HTML.
        welcomeText = welcomeText.replaceAll("%%S%%", "<i>mylearning</i>");
        welcomeText = welcomeText.replaceAll("%%SU%%", "<i>mylearning.cloud.example</i>");
        final TextInputLayout customerName = rootView.findViewById(R.id.customer_name);
        final TextInputLayout userName = rootView.findViewById(R.id.user_name);
        final TextInputLayout password = rootView.findViewById(R.id.password);

        final Button cancelButton = rootView.findViewById(R.id.btn_cancel);
        Button nextButton = rootView.findViewById(R.id.btn_next);
        nextButton.setContentDescription(AppContext.getContext().getString(R.string.login));

        disableTextSelection(password.getEditText());

        // Any touch clears all three errors. A finger lifted over the info drawable (the start
        // drawable when blind_view_enabled is set, otherwise the end drawable) shows the welcome
        // balloon and consumes the event. Every other touch returns to the customer step, clears
        // the server pref and resets the security module, so editing the customer forces a new
        // site lookup.
        customerName.getEditText().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                customerName.setError(null);
                userName.setError(null);
                password.setError(null);
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    int[] location = new int[2];
                    customerName.getLocationOnScreen(location);
                    if (getResources().getBoolean(R.bool.blind_view_enabled)) {
                        int drawableWidth = customerName.getEditText().getCompoundDrawables()[0].getBounds().width();
                        // Compares the raw screen x of the touch with the layout's left position
                        // plus its on-screen x plus the width of the start drawable.
                        if (event.getRawX() <= customerName.getLeft() + location[0] + drawableWidth) {
                            new Balloon.Builder(requireContext())
                                    .setArrowSize(10)
                                    .setArrowPosition(0.18f)
                                    .setArrowOrientation(ArrowOrientation.TOP)
                                    .setWidth(Integer.MIN_VALUE)
                                    .setHeight(Integer.MIN_VALUE)
                                    .setCornerRadius(8f)
                                    .setText(welcomeText)
                                    .setPadding(8)
                                    .setTextSize(12f)
                                    .setTextColorResource(R.color.md_white_1000)
                                    .setTextIsHtml(true)
                                    .setBackgroundColorResource(R.color.primaryColorDark)
                                    .setLifecycleOwner(LoginFragment.this)
                                    .setElevation(4)
                                    .setArrowElevation(4)
                                    .setElevation(16)
                                    .setArrowElevation(16)
                                    .setMarginRight(32)
                                    .setMarginLeft(32)
                                    .setTextGravity(8388611) //start
                                    .build()
                                    .showAlignBottom(customerName);
                            return true;
                        }
                    } else {
                        int drawableWidth = customerName.getEditText().getCompoundDrawables()[2].getBounds().width();
                        // Mirror of the branch above for the end drawable, with the arrow placed
                        // at 0.82 of the balloon width instead of 0.18.
                        if (event.getRawX() >= (customerName.getRight() + location[0] - drawableWidth)) {
                            new Balloon.Builder(requireContext())
                                    .setArrowSize(10)
                                    .setArrowPosition(0.82f)
                                    .setArrowOrientation(ArrowOrientation.TOP)
                                    .setWidth(Integer.MIN_VALUE)
                                    .setHeight(Integer.MIN_VALUE)
                                    .setCornerRadius(8f)
                                    .setText(welcomeText)
                                    .setPadding(8)
                                    .setTextSize(12f)
                                    .setTextColorResource(R.color.md_white_1000)
                                    .setTextIsHtml(true)
                                    .setBackgroundColorResource(R.color.primaryColorDark)
                                    .setLifecycleOwner(LoginFragment.this)
                                    .setElevation(4)
                                    .setArrowElevation(4)
                                    .setElevation(16)
                                    .setArrowElevation(16)
                                    .setMarginRight(32)
                                    .setMarginLeft(32)
                                    .setTextGravity(8388611) //start
                                    .build()
                                    .showAlignBottom(customerName);
                            return true;
                        }
                    }
                }

                customerName.setVisibility(View.VISIBLE);
                userName.setVisibility(View.GONE);
                password.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                ((TextView) rootView.findViewById(R.id.login_help_button)).setVisibility(View.
                        GONE);
                nextButton.setVisibility(View.VISIBLE);
                // With server cleared, showLoginForm and loginWithStoredCredentials treat the site
                // as unknown until Next runs a new lookup.
                SecurePrefs.getInstance().putString("server", null);
                activity.clearSecurityState();
                activity.initSecurityModule();
                // Returning false lets the EditText still handle the touch, so focus and the
                // cursor behave as usual.
                return false;
            }
        });

        /*
         * Clear the username error as soon as the username field is touched.
         * */
        userName.getEditText().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                userName.setError(null);
                return false;
            }
        });

        /*
         * Clear the password error as soon as the password field is touched.
         * */
        password.getEditText().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                password.setError(null);
                return false;
            }
        });

        /*
        * On the keyboard's done action in the password field login is performed.
        * */
        password.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action logs in; other editor actions get default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    performLogin();
                    return true;
                }
                return false;
            }
        });
        customerName.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitCustomer();
                    return true;
                }
                return false;
            }
        });
        nextButton.setOnClickListener(this::onCustomerNextClick);
        cancelButton.setOnClickListener(this::onLoginClick);
        // The fields keep their default false when a pref is absent.
        String isSAMLEnabled = SecurePrefs.getInstance().getString("is_saml_enabled");
        if (isSAMLEnabled != null)
            isSamlEnabled = Boolean.parseBoolean(isSAMLEnabled);
        String isOIDCEnabled = SecurePrefs.getInstance().getString("is_oidc_enabled");
        if (isOIDCEnabled != null)
            isOidcEnabled = Boolean.parseBoolean(isOIDCEnabled);

        // True only for SSO sites whose last logout was for inactivity.
        boolean isSamlLogout = (isSamlEnabled || isOidcEnabled)
                && prefs.getString("samlInactivityLogout") != null
                && prefs.getString("samlInactivityLogout").equals("true");

        // With a configured PIN: offline goes straight to the PIN screen. Online without
        // pinVerificationNoReset, it marks a pending lookup and either reuses an earlier
        // successful site config through 165 or fetches it again, then returns; with the flag, it
        // opens PIN verification.
        if (SecurePrefs.getInstance().getBoolean("isMpinConfigured")) {
            if (!AppshellConfiguration.getInstance().isNetworkConnected(activity))
                openPinScreen(false);
            else {
                if (!getArguments().getBoolean("pinVerificationNoReset")) {
                    isSiteConfigPending = true;
                    String custom = SecurePrefs.getInstance().getString("customerNameENtered");
                    setProgressVisible(true);
                    if (SecurePrefs.getInstance().getBoolean("SITECONFIG_API_SUCCESS")) {
                        Message message = new Message();
                        message.arg1 = 165;
                        handleMessage(message);
                    } else {
                        fetchSiteInfo(custom);
                    }
                    markRefApiInvoked();
                    return;
                } else openPinScreen(true);
            }
        } else if (!isSamlLogout && (!isSamlEnabled && !isOidcEnabled || prefs.getBoolean("IS_LOGIN_QR_FLOW_ENABLED"))) {
            showLoginForm(SecurePrefs.getInstance().getString("user") == null);
            isDeepLinkPending = true;
        } else {
            // SSO sites offline: a user who has logged in before is passed to the activity through
            // event 0, and anyone else sees the customer step.
            if (!AppshellConfiguration.getInstance().isNetworkConnected(activity)) {
                markRefApiInvoked();
                if (SecurePrefs.getInstance().getBoolean("isUserLoggedInOnce")) {
                    activityNotifier.onEvent(0);
                } else {
                    showLoginForm(true);
                }
                return;
            }
            showLoginForm(true);
            // Unless arriving from the logout page, the site config is reused through 165 or
            // fetched again. Progress is set first when OAuth auto-login looks possible;
            // isAccessTokenValid(false) shows no toast.
            if (!getArguments().getBoolean("comingFromLogOutPage")) {
                if (SecurePrefs.getInstance().getBoolean("OAUTH_ENABLED") && isAccessTokenValid(false))
                    setProgressVisible(true);
                if (SecurePrefs.getInstance().getBoolean("SITECONFIG_API_SUCCESS")) {
                    Message message = new Message();
                    message.arg1 = 165;
                    handleMessage(message);
                } else {
                    fetchSiteConfig();
                }
            }
        }
        String user = SecurePrefs.getInstance().getString("user");
        String password1 = SecurePrefs.getInstance().getString("password");
        final TextView qr_login = rootView.findViewById(R.id.qrLoginTv);
        AccessibilityUtil.setRoleDescription(qr_login, "button");
        // With stored user, password and server: online, the config is reused or fetched with a
        // pending lookup so later steps know the login was automatic; offline, event 0 is sent
        // only when a certificate is stored, and the method returns either way.
        if (user != null && password1 != null && SecurePrefs.getInstance().getString("server") != null) {
            if (AppshellConfiguration.getInstance().isNetworkConnected(activity)) {
                LogUtil.logLong(TAG, "postOncreate line 582-----------> SabaRequestConstants.SABA_CERTIFICATE=null");
                try {
                    isSiteConfigPending = true;
                    String custom = SecurePrefs.getInstance().getString("customerNameENtered");
                    setProgressVisible(true);
                    if (SecurePrefs.getInstance().getBoolean("SITECONFIG_API_SUCCESS")) {
                        Message message = new Message();
                        message.arg1 = 165;
                        handleMessage(message);
                    } else {
                        fetchSiteInfo(custom);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                setProgressVisible(true);
                if (SecurePrefs.getInstance().getStringSafe("SabaCertificate") != null) {
                    activityNotifier.onEvent(0);
                }
                return;
            }
        } else {
            // QR-flow sites without stored credentials always refresh the site info with a pending
            // lookup; offline they behave like the stored-credentials case above.
            if (SecurePrefs.getInstance().getBoolean("IS_LOGIN_QR_FLOW_ENABLED") && !isSamlLogout) {
                if (AppshellConfiguration.getInstance().isNetworkConnected(activity)) {
                    isSiteConfigPending = true;
                    setProgressVisible(true);
                    fetchSiteInfo(SecurePrefs.getInstance().getString("customerNameENtered"));
                } else {
                    setProgressVisible(true);
                    if (SecurePrefs.getInstance().getStringSafe("SabaCertificate") != null) {
                        activityNotifier.onEvent(0);
                    }
                    return;
                }
            } else if (isDeepLinkPending && (SecurePrefs.getInstance().getString("user") == null || SecurePrefs.getInstance().getString("server") == null)) {
                String customerName1 = readDeepLinkToken();
                if (customerName1 != null && !customerName1.trim().isEmpty()) {
                    prefillCustomer(customerName1, true);
                } else {
                    if (!SecurePrefs.getInstance().getBoolean("IS_REF_API_INVOKED")) {
                        fetchInstallReferrer();
                    }
                }
            }
        }
        // Set on every path that reaches here, so the referrer is queried at most on the first
        // qualifying view.
        markRefApiInvoked();
        qr_login.setOnClickListener(this::onQrLoginClick);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (super.handleMessage(msg))
            return true;
        // No work is posted when getActivity() gives null.
        if (getActivity() == null) {
            return false;
        }
        activity.runOnUiThread(new Runnable() {
            // Same follow-up as the HTML dialog OK: retry QR when no lookup is pending, then reset
            // the security module.
            private void onDialogDismissed(DialogInterface dialogInterface) {
                if (SecurePrefs.getInstance().getBoolean("IS_LOGIN_QR_FLOW_ENABLED")) {
                    if (null != qrLoginFragment && !isSiteConfigPending) {
                        qrLoginFragment.onRetry();
                    }
                }
                activity.initSecurityModule();
            }

            private void onDialogCancelled(DialogInterface dialogInterface) {

                if (SecurePrefs.getInstance().getBoolean("IS_LOGIN_QR_FLOW_ENABLED")) {
                    if (null != qrLoginFragment && !isSiteConfigPending) {
                        qrLoginFragment.onRetry();
                    }
                }
                activity.initSecurityModule();
            }

            // Two-factor required but neither mobile nor mail delivery set: the screen is shown
            // again, routing restarts and a message explains it. Otherwise the two-factor screen
            // is added over the hidden login, with terms settings when terms exist. Without
            // two-factor, terms open a non-cancelable dialog with request code 10, or
            // change-password posts the recovery event with termsInfo.
            private void handleSecondFactor(Message message) {
                if (activity.isTwoFactorRequired()) {
                    if (!SecurePrefs.getInstance().getBoolean("IS_MOBILE_BASED") && !SecurePrefs.getInstance().getBoolean("IS_MAIL_BASED")) {
                        onResume();
                        activity.getSupportFragmentManager().beginTransaction().show(LoginFragment.this).commit();
                        routeAuthentication();
                        showMessage(getString(R.string.two_factor_unavailable));
                    } else if (AppshellConfiguration.getInstance().hasTermsAndConditions()) {
                        Fragment twoFactorAuthenticationFragment = TwoFactorAuthenticationFragment.newInstanceWithTnc(AppshellConfiguration.getInstance().getTermsPageSettings());
                        twoFactorAuthenticationFragment.setTargetFragment(LoginFragment.this, 0);
                        activity.getSupportFragmentManager().beginTransaction().hide(LoginFragment.this).commit();
                        FragmentUtils.addFragmentWithTag(R.id.content, "TwoFactorAuthenticationFragment", activity.getSupportFragmentManager(), twoFactorAuthenticationFragment);
                    } else {
                        Fragment twoFactorAuthenticationFragment = TwoFactorAuthenticationFragment.newInstance();
                        twoFactorAuthenticationFragment.setTargetFragment(LoginFragment.this, 0);
                        activity.getSupportFragmentManager().beginTransaction().hide(LoginFragment.this).commit();
                        FragmentUtils.addFragmentWithTag(R.id.content, "TwoFactorAuthenticationFragment", activity.getSupportFragmentManager(), twoFactorAuthenticationFragment);
                    }
                } else {
                    if (AppshellConfiguration.getInstance().hasTermsAndConditions()) {
                        String[] termsParams = AppshellConfiguration.getInstance().getTermsPageSettings();
                        // getTermsPageSettings must return at least three entries.
                        TermsOfUseDialogFragment termsDialog = TermsOfUseDialogFragment.newInstance(termsParams[0], termsParams[1], termsParams[2]);
                        termsDialog.setCancelable(false);
                        termsDialog.setTargetFragment(LoginFragment.this, 10);
                        // commitAllowingStateLoss lets the dialog be added even after the activity
                        // state was saved, at the cost of losing it on restore.
                        activity.getSupportFragmentManager().beginTransaction().add(termsDialog, "dialog").commitAllowingStateLoss();
                    } else if (AppshellConfiguration.getInstance().isChangePassEnabled()) {
                        message.obj = termsInfo;
                        setProgressVisible(false);
                        viewModel.getMessages().postValue(new EventPair<>(LoginEvent.LAUNCH_FORGOT_PASSWORD_SCREEN, message));
                    }
                }
            }

            // For 381, shown with the max-attempts text, the activity finishes only during a
            // pending lookup; for 167 a pending lookup logs out. In both cases the QR retry
            // follows.
            private void onPasswordErrorConfirmed(Message message, DialogInterface dialogInterface, int which) {
                dialog.dismiss();
                if (message.arg1 == 381) {
                    if (isSiteConfigPending && getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (isSiteConfigPending)
                    activity.logout(false);
                if (SecurePrefs.getInstance().getBoolean("IS_LOGIN_QR_FLOW_ENABLED")) {
                    if (null != qrLoginFragment && !isSiteConfigPending) {
                        qrLoginFragment.onRetry();
                    }
                }
            }

            private void onPasswordResetDismissed(DialogInterface dialogInterface, int id) {
                dialog.dismiss();
                if (SecurePrefs.getInstance().getBoolean("IS_LOGIN_QR_FLOW_ENABLED")) {
                    if (null != qrLoginFragment && !isSiteConfigPending) {
                        qrLoginFragment.onRetry();
                    }
                }
            }

            @Override
            public void run() {
                switch (msg.arg1) {
                    case 3:
                        activity.hideProgress();
                        dialog.setCancelable(false);
                        // arg2 must be a string resource id.
                        showDialogMessage(getString(msg.arg2), null);
                        break;

                    case 30:
                        activity.hideProgress();
                        activity.logout(false);
                        break;

                    case 63: {
                        // invalid token
                        activity.hideProgress();
                        AppshellConfiguration.getInstance().hideKeyboardFromFocus(activity);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.OK),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface di, int which) {
                                        LoginFragment.this.dialog.dismiss();
                                        activity.finish();
                                    }
                                });
                        // obj TRUE selects the SAML wording; any other value, including null,
                        // selects the generic text. OK finishes the activity.
                        boolean invalidTokenIsSamlEnabled = msg.obj instanceof Boolean && (Boolean) msg.obj;
                        String invalidTokenError = invalidTokenIsSamlEnabled ? getString(R.string.saml_invalid_token) : getString(R.string.invalid_token);
                        showDialogMessage(invalidTokenError, "");
                        break;
                    }

                    case 172:
                        // Starts an update check with this fragment as the listener.
                        UpdateManager.getInstance(LoginFragment.this).checkForUpdates(getActivity().getApplicationContext());
                        break;

                    case 285:
                        // Reads the deep link again and submits it; prefillCustomer ignores a null
                        // or blank token.
                        prefillCustomer(readDeepLinkToken(), true);
                        break;

                    case 342: {
                        activity.hideProgress();
                        dialog.setCancelable(false);
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.OK),
                                (dialogInterface, which) -> onPasswordResetDismissed(dialogInterface, which));
                        // obj must be a Boolean; it chooses between the success and failure text.
                        String alertMsg = ((Boolean) msg.obj).booleanValue() ? getString(R.string.password_reset_success) :
                                getString(R.string.password_reset_failed);
                        showDialogMessage(alertMsg, null);
                        break;
                    }

                    case 381:
                    case 167:
                        activity.hideProgress();
                        dialog.setCancelable(false);
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.OK),
                                (dialogInterface, which) -> onPasswordErrorConfirmed(msg, dialogInterface, which));
                        if (msg.arg1 == 381) {
                            showDialogMessage(getString(R.string.password_max_attempt_logout), null);
                        } else showDialogMessage(getString(R.string.disabled_password), null);
                        break;

                    case 60:
                        activity.hideProgress();
                        showUpdateDialog(false);
                        break;

                    case 61:
                        activity.hideProgress();
                        showUpdateDialog(true);
                        break;

                    case 138:
                        activity.hideProgress();
                        setProgressVisible(false);
                        // Hands msg to the view-model so onLoginEvent opens recovery with msg.obj,
                        // either security questions or termsInfo.
                        viewModel.getMessages().postValue(new EventPair<>(LoginEvent.LAUNCH_FORGOT_PASSWORD_SCREEN, msg));
                        break;

                    case 139: {
                        if (AppshellConfiguration.getInstance().isChangePassEnabled())
                            termsInfo = (SessionGroup) msg.obj;
                        boolean isSamlOrOidc = (SecurePrefs.getInstance().getString("is_saml_enabled") != null && SecurePrefs.getInstance().getString("is_saml_enabled").equals("true")) ||
                                (SecurePrefs.getInstance().getString("is_oidc_enabled") != null && SecurePrefs.getInstance().getString("is_oidc_enabled").equals("true"));

                        Message authSuccessMessage = new Message();
                        authSuccessMessage.arg1 = 166;
                        // arg2 becomes 201 or 200 when terms exist (SSO or not), 203 for SSO
                        // without terms, and stays 0 otherwise; the 166 case here does not read
                        // it.
                        if (AppshellConfiguration.getInstance().hasTermsAndConditions())
                            authSuccessMessage.arg2 = isSamlOrOidc ? 201 : 200;
                        else if (isSamlOrOidc)
                            authSuccessMessage.arg2 = 203;
                        handleMessage(authSuccessMessage);
                        break;
                    }

                    case 165:
                    case 181: {
                        // Restyles the fields and loads the theme asset, passing themeUrl only
                        // when theme_apply is set, before choosing the login path.
                        styleFields(rootView);
                        activity.setProgressTinted(false);
                        activity.hideProgress();

                        ThemeCommand themeCmd = new ThemeCommand((LoginActivity) activity, ((LoginActivity) activity).getDefaultTitle());
                        new MobileAssetRequest(themeCmd).loadAsset(SecurePrefs.getInstance().getBoolean("theme_apply")
                                ? SecurePrefs.getInstance().getString("themeUrl") : null);

                        // Same inactivity-logout test as isSamlLogout in onViewCreated.
                        boolean isSamlOrOidc = (isSamlEnabled || isOidcEnabled) &&
                                prefs.getString("samlInactivityLogout") != null &&
                                prefs.getString("samlInactivityLogout").equals("true");
                        // For QR sites: during an automatic lookup with a stored token object, the
                        // QR link is clicked programmatically, which adds the QR screen hidden;
                        // without a pending lookup, an open QR screen continues its own login.
                        // Both cases skip handleLoginAction.
                        if (SecurePrefs.getInstance().getBoolean("IS_LOGIN_QR_FLOW_ENABLED") && !isSamlOrOidc) {
                            if (isSiteConfigPending) {
                                String cert = SecurePrefs.getInstance().getStringSafe("AuthTokenObjectEncryptedJson");
                                if (cert != null && !cert.isEmpty()) {
                                    rootView.findViewById(R.id.qrLoginTv).performClick();
                                    break;
                                }
                            } else if (qrLoginFragment != null) {
                                qrLoginFragment.proceedToLogin();
                                break;
                            }
                        }
                        handleLoginAction(msg.arg1);
                        break;
                    }

                    // PREVENT_APP_UPDATE skips the check and goes straight to 181. Example:
                    // active;updates-available posts 60 (optional dialog),
                    // inactive;updates-available posts 61 (mandatory dialog), and any other
                    // non-empty value posts 181; an empty or missing status posts nothing.
                    case 182: {
                        // update status check
                        if (SecurePrefs.getInstance().getBoolean("PREVENT_APP_UPDATE")) {
                            Message message = new Message();
                            message.arg1 = 181;
                            handleMessage(message);
                            break;
                        }
                        String statusMessage = SecurePrefs.getInstance().getString("IS_UPDATES");
                        if (statusMessage != null && !statusMessage.isEmpty()) {
                            Message message = new Message();
                            switch (statusMessage) {
                                case "active;updates-available":
                                    message.arg1 = 60;
                                    break;
                                case "inactive;updates-available":
                                    message.arg1 = 61;
                                    break;
                                default:
                                    message.arg1 = 181;
                                    break;
                            }
                            handleMessage(message);
                        }
                        break;
                    }

                    case 386:
                        LogUtil.logLong(TAG, "handleMessage TNC_ACCEPT API success");
                        // After terms are accepted, change-password opens recovery with termsInfo
                        // through 138; otherwise event 0 goes to the activity.
                        if (AppshellConfiguration.getInstance().isChangePassEnabled()) {
                            Message termsAcceptedMsg = new Message();
                            termsAcceptedMsg.arg1 = 138;
                            termsAcceptedMsg.obj = termsInfo;
                            handleMessage(termsAcceptedMsg);
                        } else {
                            activity.onEvent(0);
                        }
                        break;

                    case 387: {
                        LogUtil.logLong(TAG, "handleMessage TNC_ACCEPT API failed");
                        activity.hideProgress();
                        // obj, when present, must be a String and is shown as the error; otherwise
                        // a generic error string is used.
                        String tsandcFailedMsg = (msg.obj != null) ? ((String) msg.obj) : AppContext.getContext().getString(R.string.show_error);
                        showMessage(tsandcFailedMsg);
                        break;
                    }

                    case 162:
                        // invalid server url
                        activity.hideProgress();
                        dialog.setCancelable(false);
                        showAlertDialog(getString(R.string.invalid_url_certificate), null, dialogInterface -> onDialogDismissed(dialogInterface));
                        showLoginForm(true);
                        break;

                    case 163: {
                        activity.hideProgress();
                        dialog.setCancelable(false);
                        // The text comes from obj when present, otherwise from the string resource
                        // in arg2. When what is 168, stored credentials are also wiped and the
                        // boxes reset to the stored customer and an empty username.
                        String errorMsg = msg.obj != null ? (String) msg.obj : getString(msg.arg2);
                        showAlertDialog(errorMsg, null, dialogInterface -> onDialogCancelled(dialogInterface));
                        if (msg.what == 168) {
                            SecurePrefs.getInstance().putString("password", null);
                            SecurePrefs.getInstance().putString("user", null);
                            setProgressVisible(false);
                            TextInputLayout etCustomer = (TextInputLayout)
                                    rootView.findViewById(R.id.customer_name);
                            final TextInputLayout etUsername = (TextInputLayout) rootView.findViewById(R.id.user_name);
                            etCustomer.getEditText().setText
                                    (SecurePrefs.getInstance().getString("customer") == null ? "" :
                                            SecurePrefs.getInstance().getString("customer"));
                            try {
                                etUsername.getEditText().setText("");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }

                    case 164:
                        showHtmlMessage((String) msg.obj);
                        break;

                    case 166:
                        activity.setProgressTinted(false);
                        // This code already runs on the UI thread, so runOnUiThread runs
                        // handleSecondFactor immediately.
                        activity.runOnUiThread(() -> handleSecondFactor(msg));
                        break;

                    default:
                        break;
                }
            }
        });
        return false;
    }

    @SuppressLint("FragmentLiveDataObserve")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!viewDestroyed) {
            viewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, LoginViewModel.class);
            viewModel.getMessages().observe(this, loginEventObserver);
        }
        LogUtil.logLong(TAG, "onActivityCreated");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (resultCode) {
            case 3:
                LogUtil.logLong(TAG, "login fragment show proceed login");
                onResume();
                activity.getSupportFragmentManager().beginTransaction().show(LoginFragment.this).commit();
                routeAuthentication();
                break;
            case 4:
                LogUtil.logLong(TAG, "login fragment show");
                onResume();
                activity.getSupportFragmentManager().beginTransaction().show(LoginFragment.this).commit();
                break;
            case 5: {
                LogUtil.logLong(TAG, "onActivityResult TNC_ACCEPT");
                // intent must be non-null for results 5, 6 and 9.
                String tncIdField = intent.getStringExtra("idArg");
                new TermsConditionRequest(true, tncIdField, new AuthTokenHandler(LoginFragment.this));
                break;
            }
            case 6: {
                LogUtil.logLong(TAG, "onActivityResult TNC_DECLINE");
                String tncIdField = intent.getStringExtra("idArg");
                String tncUrl = intent.getStringExtra("denialPageUrlArg");
                try {
                    if (AppshellConfiguration.getInstance().hasOwnerId()) {
                        activity.performLogout(false, false);
                    } else if (tncUrl != null) {
                        Uri uri = Uri.parse(tncUrl);
                        Intent tncIntent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(tncIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs after logout, browser launch or an error alike: the boxes are restored
                    // and the decline is sent.
                    restoreCustomerInput();
                    new TermsConditionRequest(false, tncIdField);
                }
                break;
            }
            case 7:
                onResume();
                // With a TNC array of at least three entries the terms dialog opens; otherwise
                // change-password pops back and opens recovery with termsInfo; otherwise event 0
                // is sent.
                if (intent != null && intent.getExtras() != null && intent.getExtras().getStringArray("TNC") != null) {
                    activity.getSupportFragmentManager().beginTransaction().show(LoginFragment.this).commit();
                    String[] termsParams = intent.getExtras().getStringArray("TNC");
                    TermsOfUseDialogFragment termsDialog = TermsOfUseDialogFragment.newInstance(termsParams[0], termsParams[1], termsParams[2]);
                    termsDialog.setCancelable(false);
                    termsDialog.setTargetFragment(LoginFragment.this, 10);
                    activity.getSupportFragmentManager().beginTransaction().add(termsDialog, "dialog").commitAllowingStateLoss();
                    break;
                }
                if (AppshellConfiguration.getInstance().isChangePassEnabled()) {
                    activity.onBackPressed();
                    Message message = new Message();
                    message.arg1 = 138;
                    message.obj = termsInfo;
                    handleMessage(message);
                    break;
                }
                activityNotifier.onEvent(0);
                break;
            case 8:
                onResume();
                activity.getSupportFragmentManager().beginTransaction().show(LoginFragment.this).commit();
                routeAuthentication();
                break;
            case 9:
                fetchSiteInfo(intent.getStringExtra("siteName"));
                break;
            case 10:
                activityNotifier.onEvent(0);
                break;
            case 12:
                hideProgressDialogOnUi();
                setLoginVisible(true);
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        LogUtil.logLong(TAG, "onAttach");
        try {
            // The host activity must implement ActivityNotifier; the rethrown exception names the
            // host.
            activityNotifier = (BaseFragment.ActivityNotifier) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement ActivityNotifier");
        }
    }

    @Override
    public void onLoginFlagResult(int factoryInt, String mode, boolean success) {
        Message message = new Message();
        message.arg1 = 63;
        message.obj = success;
        handleMessage(message);
    }

    /**
     * Hides progress, then builds the dialog on the UI thread; case 164 uses this.
     */
    void showHtmlMessage(String message) {
        activity.hideProgress();
        activity.runOnUiThread(() -> displayHtmlDialog(message)
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.logLong(TAG, "onCreateView");
        // rootView is assigned here, so code in onViewCreated can use it before its own
        // assignment.
        return rootView = inflater.inflate(R.layout.activity_login_mvvm, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference makes later dialog callbacks skip onRetry.
        qrLoginFragment = null;
        LogUtil.logLong(TAG, "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.logLong(TAG, "onDestroyView");
    }
}
