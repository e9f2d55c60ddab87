/*
 * Shows the server's SAML login form in a WebView and turns its final redirect into app state.
 * onCreate reads mode and listener from the arguments, onCreateView inflates rootView, and
 * onViewCreated builds the WebView and loads the form URL, so that call order is required.
 * SamlWebViewClient watches each navigation for the success prefix: e-sign modes notify the
 * listener, while other modes store the returned credential and go through the user status and
 * terms check by posting messages to handleMessage. The terms dialog reports back through
 * onActivityResult, which sends the accept or decline request.
 */
package com.garrinix.screens.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import account.UserStatusRequest;

import app.api.AuthTokenHandler;
import app.api.TermsConditionRequest;

import attachments.TermsOfUseDialogFragment;

import app.base.BaseFragment;

import com.garrinix.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.WebViewConfig;

import app.handler.RemainingTimeFormatter;

import java.io.File;
import java.util.Map;

import app.constants.WebviewCookieHandler;

public class SamlFormFragment extends BaseFragment {
    public static final String TAG = SamlFormFragment.class.getSimpleName();
    private View rootView;
    /**
     * Taken from the "MODE" argument and 0 when none is given; 325 and 326 select the e-sign path,
     * and 326 also hides the system notification bar.
     */
    private short mode;
    /**
     * Comes from the arguments and may be null; it is called only on e-sign success.
     */
    private SamlFormFragmentI listener;


    private boolean isEsignMode() {
        return (mode == 326 || mode == 325);
    }

    /**
     * Returns false for null, so callers need no null check before matching the scheme.
     */
    private Boolean isBankIdUrl(String url) {
        return (url != null && url.startsWith("bankid://"));
    }

    /**
     * Sets no arguments, so mode stays 0 and listener stays null, which always leads to the
     * non-e-sign success path.
     */
    public static SamlFormFragment newInstance() {
        SamlFormFragment fragment = new SamlFormFragment();
        return fragment;
    }

    /**
     * The listener travels inside the Bundle, which is why SamlFormFragmentI extends Parcelable.
     */
    public static SamlFormFragment newInstanceWithMode(short mode, SamlFormFragmentI listener) {
        Bundle args = new Bundle();
        args.putShort("MODE", mode);
        args.putParcelable("SAML_FORM_FRAG_I", listener);
        SamlFormFragment fragment = new SamlFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleText;
        View headerView = rootView.findViewById(R.id.saml_header);

        headerView.setBackgroundColor(ThemeUtil.primaryColor);
        titleText = rootView.findViewById(R.id.saml_popup_title);

        // The inactivity flag is stored as the string "true", and any other value, including null,
        // gives the normal login title.
        if (SecurePrefs.getInstance().getString("samlInactivityLogout") != null && SecurePrefs.getInstance().getString("samlInactivityLogout").equals("true")) {
            titleText.setText(getResources().getString(R.string.title_samlogin_inactivity_logout));
        } else {
            titleText.setText(getResources().getString(R.string.title_samlogin));
        }

        // The loading view is added as a child of the form WebView and acts as an overlay;
        // SamlWebViewClient keeps a reference to it and hides it when a page finishes.
        final WebView webView1 = activity.createLoadingView();
        WebView webView = new WebView(getHostActivity());
        webView.addView(webView1);

        webView.setWebViewClient(new SamlWebViewClient(webView1));
        WebViewConfig.appendUserAgent(webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSavePassword(false);
        // With password and form-data saving turned off, the WebView keeps no record of what is
        // typed into the login form.
        webSettings.setSaveFormData(false);
        // Each load goes to the network instead of the cache, so a stale copy of the form is never
        // shown.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        // A width of 0 with weight 1.0 makes the WebView fill the remaining space of the
        // LinearLayout; TableRow.LayoutParams is a LinearLayout.LayoutParams, so the parent
        // accepts it.
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1.0f);
        webView.setLayoutParams(params);
        webView.setBackgroundColor(Color.WHITE);
        webView.requestFocus();

        LinearLayout contentView = rootView.findViewById(R.id.saml_web);
        contentView.addView(webView);
        // For mode 325 this gives "?isMobile=true&ESigRequest=true&version=4.0.0", and for mode 0
        // it gives "...ESigRequest=false&version=4.0.0"; a locale parameter is appended only when
        // the configured locale string is not empty.
        String urlParam = "?isMobile=true"
                + "&ESigRequest="
                + ((isEsignMode()) ? "true&version=4.0.0" : "false&version=4.0.0");
        if (!(AppshellConfiguration.getInstance().getSupportedLocaleStr().equals(""))) {
            urlParam = urlParam + "&locale=" + AppshellConfiguration.getInstance().getSupportedLocaleStr();
        }
        String SAMLFormESignUrl = SecurePrefs.getInstance().getString("server") + urlParam;
        LogUtil.logLong(TAG, "FORM SAML url = " + SAMLFormESignUrl);
        WebviewCookieHandler.clearAllCookies();
        // The headers map is built from the WebView's final user agent, so appendUserAgent must
        // run before this line, and loadUrl sends the map as extra request headers.
        Map<String, String> headers = AppshellConfiguration.getInstance().buildRequestParams(webSettings.getUserAgentString(), false, "User-Agent");
        webView.loadUrl(SAMLFormESignUrl,headers);

        loadLogoImage();
    }

    /**
     * The bundled logo is the fallback whenever the manifest is missing or the file cannot be
     * decoded, since BitmapFactory.decodeFile returns null in that case. The stored logo path is
     * appended straight after "/mobileAsset", so it must begin with "/": for example,
     * "/img/logo.png" resolves to filesDir/mobileAsset/img/logo.png.
     */
    void loadLogoImage() {
        if (!viewDestroyed) {
            if (rootView != null) {
                ImageView samlHeaderLogo = rootView.findViewById(R.id.saml_header_logo);
                File file = new File(AppshellConfiguration.getInstance().getFilesDirPath() + "/mobileAsset/manifest.json");
                if (file.exists()) {
                    File file1 = new File((AppshellConfiguration.getInstance().getFilesDirPath() + "/mobileAsset" + SecurePrefs.getInstance().getString("loginPageCompanyLogo")));
                    Bitmap bmImg = BitmapFactory.decodeFile(file1.getAbsolutePath());
                    if (bmImg != null) {
                        samlHeaderLogo.setImageBitmap(bmImg);
                    } else {
                        samlHeaderLogo.setImageResource(R.drawable.saba_login_logo);
                    }
                } else {
                    samlHeaderLogo.setImageResource(R.drawable.saba_login_logo);
                }
            }
        }
    }

    /**
     * BaseFragment gets the message first, and the method returns false even after acting on it
     * here. Cases 166 with arg2 201 (show the terms dialog), 386 and 387 are handled on the UI
     * thread, and 166 with any other arg2, such as 203, does nothing in this switch.
     */
    @Override
    public boolean handleMessage(Message inputMessage) {
        LogUtil.logLong(TAG, "handleMessage:: " + inputMessage.arg1 + " :: " + (inputMessage.obj != null ? inputMessage.obj.toString() : "null"));
        if (super.handleMessage(inputMessage)) return true;
        if (getHostActivity() == null || activity.isFinishing()) return false;

        activity.runOnUiThread(() -> {
            switch (inputMessage.arg1) {
                case 166:
                    if (inputMessage.arg2 == 201) {
                        // This already runs inside runOnUiThread on the UI thread, so the inner
                        // call runs showLoadingDialog at once.
                        activity.runOnUiThread(() -> showLoadingDialog());
                    }
                    break;
                case 386:
                    LogUtil.logLong(TAG, "SAML:: handleMessage TNC_ACCEPT API success");
                    activity.onEvent(0);
                    break;
                case 387:
                    LogUtil.logLong(TAG, "SAML:: handleMessage TNC_ACCEPT API failed");
                    activity.hideProgress();
                    // The failure text comes from the message object when present and otherwise
                    // from the generic internal error string; the dismiss callback decides whether
                    // to leave the form.
                    String resourceString = (inputMessage.obj != null) ? (String) inputMessage.obj : AppContext.getInstance().getString(R.string.internal_error);
                    showAlertDialog(resourceString
                            , null, dialog -> onTncDialogDismissed(dialog));
            }
        });
        return false;
    }

    /**
     * Only a non-null authentication type other than "BASIC" backs out of the form; for BASIC or a
     * missing type the user stays on this screen.
     */
    private void onTncDialogDismissed(DialogInterface dialog) {
        String authType = SecurePrefs.getInstance().getString("authenticationType");
        if (authType != null && !authType.equals("BASIC")) {
            activity.onBackPressed();
        }
    }

    private void showLoadingDialog() {
        // getTermsPageSettings must return at least three entries, because indexes 0 to 2 are read
        // without a length check.
        String[] authParts = AppshellConfiguration.getInstance().getTermsPageSettings();
        final TermsOfUseDialogFragment fragment = TermsOfUseDialogFragment.newInstance(authParts[0], authParts[1], authParts[2]);
        fragment.setCancelable(false);
        // Request code 10 with this fragment as target sends the dialog's accept or decline result
        // to onActivityResult.
        fragment.setTargetFragment(SamlFormFragment.this, 10);
        if (!activity.isFinishing()) {
            fragment.show(activity.getSupportFragmentManager(), "dialog");
        }
    }

    public interface SamlFormFragmentI extends Parcelable {
        void onSamlSuccess();
    }

    /**
     * The dialog is not cancelable and has only the cancel button, so dismissing it always goes
     * through onSslErrorCancelled, which cancels the pending load.
     */
    public void showSslErrorDialog(final SslErrorHandler handler) {
        if (getHostActivity() == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder((getHostActivity()))
                .setMessage((getResources().getString(R.string.insecure_connection_cancel_ssl_msg)))
                .setTitle(getResources().getString(R.string.insecure_connection_cancel_ssl_title))
                .setCancelable(false)
                .setNegativeButton((getResources().getString(R.string.stringCANCEL)), (dialog, which) -> onSslErrorCancelled(handler,dialog,which));
        builder.create();
        ThemeUtil.styleAlertDialog(builder.show());
    }

    private class SamlWebViewClient extends WebViewClient {
        /**
         * Holds the loading overlay, not the WebView that shows the form.
         */
        WebView webView;
        String successUrlPrefix;
        /**
         * Starts true and is cleared by the single retry in retryLoadUrl, so every later
         * main-frame error gets the default handling.
         */
        private boolean retried = true;

        private SamlWebViewClient(WebView webView) {
            super();
            this.webView = webView;
            successUrlPrefix = "tonative::sabacertificate::";
            // When OAuth is enabled, the success redirect carries an access token under a
            // different prefix, and shouldOverrideUrlLoading matches only the prefix chosen here.
            if (SecurePrefs.getInstance().getBoolean("OAUTH_ENABLED")) {
                LogUtil.logLong(TAG, "OAuth enabled for SAML ---->");
                successUrlPrefix = "tonative::accesstoken::";
            } else {
                LogUtil.logLong(TAG, "OAuth disabled for SAML ---->");
            }

            // In e-sign mode the window resizes for the keyboard while the form is shown; on
            // success it is switched back to pan.
            if (getHostActivity() != null && isEsignMode()) {
                getHostActivity().getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            LogUtil.logLong(TAG, "SAMLWebViewClient() -- successfulSAML::" + successUrlPrefix + " mode::" + mode);
        }

        @Override
        public void onPageFinished(WebView myWebView, String url) {
            super.onPageFinished(myWebView, url);
            // The overlay is hidden after any finished page, including intermediate redirects.
            webView.setVisibility(View.GONE);
            webView.clearView();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            String server = (SecurePrefs.getInstance().getString("server"));
            // Only main-frame errors on one specific configured server are retried. The retry is
            // posted 250 ms later on the current thread's looper, and errors from all other
            // servers or subresources get the default handling right away.
            if (server != null && server.equals("https://customer.example") && req.isForMainFrame()) {
                final Uri url = req.getUrl();
                try {
                    new Handler().postDelayed(() -> {
                        retryLoadUrl(view, url,req,rerr);
                    }, 250 );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                super.onReceivedError(view, req, rerr);
            }
            LogUtil.logLong(TAG, "onReceivedError-----> url: " + req.getUrl() + " ErrorCode:" + rerr.getErrorCode() + " Description:" + rerr.getDescription());
        }

        // Reloads a failed https URL once; any further failure is passed on.
        private void retryLoadUrl(WebView view, final Uri url,WebResourceRequest req, WebResourceError rerr){
            // Example: the first main-frame failure of an https URL reloads it and clears retried;
            // a second failure, or any failure of a non-https URL, hides the overlay and falls
            // back to the default error handling.
            if (retried && view != null && url != null && (url.toString().startsWith("https://"))) {
                LogUtil.logLong(TAG, "onReceivedError-----> " + url);
                retried = false;
                view.loadUrl(String.valueOf(url));
            }else{
                webView.setVisibility(View.GONE);
                SamlWebViewClient.super.onReceivedError(view, req,rerr);
            }
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            LogUtil.logLong(TAG, "onReceivedHttpAuthRequest-------->");
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            LogUtil.logLong(TAG, "onReceivedSslError-------->" + "error = " + error);
            showSslErrorDialog(handler);
        }

        private static void logCookieRemoval(Boolean aBoolean) {
            LogUtil.logLong(TAG, "onReceiveValue-->" + aBoolean);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.logLong(TAG, "shouldOverrideUrlLoading url = " + url);
            // Example: "tonative::accesstoken::abc::x::true" split on "::" with limit -1 gives
            // five elements, so index 2 is "abc" and index 4 is "true". The limit keeps trailing
            // empty segments, and returning true stops the WebView from loading the redirect.
            if (url != null && url.startsWith(this.successUrlPrefix)) {
                LogUtil.logLong(TAG, "if -- successfulSAML :: shouldOverrideUrlLoading::mode - " + mode);
                if (getHostActivity() != null && isEsignMode()) {
                    getHostActivity().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
                // The third "::" segment carries the certificate or token
                String[] samlResult = url.split("::", -1);
                if (isEsignMode()){
                    LogUtil.logLong(TAG, "if -- SAML_FORM_ESIGN or SAML_FORM_ESIGN_FS :: shouldOverrideUrlLoading::mode - " + mode);
                    if (getHostActivity() != null){
                        // Pending fragment transactions are run before the listener is called, so
                        // it sees the fragment manager in its settled state.
                        FragmentUtils.executePendingTransactions(getHostActivity().getSupportFragmentManager());
                    }
                    if (mode == 326){
                        activity.findViewById(R.id.systemNotificationBar).setVisibility(View.GONE);
                    }
                    if (listener != null){
                        listener.onSamlSuccess();
                    }
                }else {
                    LogUtil.logLong(TAG, "else -- SAML_FORM_ESIGN or SAML_FORM_ESIGN_FS :: shouldOverrideUrlLoading::mode - " + mode);
                    boolean isSAMLInactivityLogout = SecurePrefs.getInstance().getString("samlInactivityLogout") != null && SecurePrefs.getInstance().getString("samlInactivityLogout").equals("true");
                    if (!isSAMLInactivityLogout) {
                        // Index 2 always exists, because the matched prefix already contains two
                        // "::" separators and ends with one; the segment may still be empty.
                        String certificate = samlResult[2];
                        SecurePrefs.getInstance().putStringIfNotEmpty("SabaCertificate", certificate);
                        // The time the credential was stored is kept as a string of epoch
                        // milliseconds.
                        SecurePrefs.getInstance().putString("ACCESS_TOKEN_TIME", System.currentTimeMillis() + "");
                    }
                    // The user status check runs only when a fifth segment exists,
                    // SecurePrefs.parseBoolean accepts it, and the login is not an inactivity
                    // re-login; otherwise a message with arg1 166 and arg2 203 is sent.
                    if (samlResult.length > 4 && SecurePrefs.getInstance().parseBoolean(samlResult[4]) && !isSAMLInactivityLogout) {
                        verifyTncAccepted();
                    } else {
                        Message inputMessage = new Message();
                        inputMessage.arg1 = 166;
                        inputMessage.arg2 = 203;
                        // Sending the message through handleMessage lets
                        // BaseFragment.handleMessage see it first; this class's own switch acts on
                        // 166 only when arg2 is 201.
                        handleMessage(inputMessage);
                    }
                    if (SecurePrefs.getInstance().getBoolean("DO_NOT_STORE_SAML_FORM_COOKIES")) {
                        LogUtil.logLong(TAG, "if -- DO_NOT_STORE_SAML_FORM_COOKIES :: shouldOverrideUrlLoading");
                        CookieManager cookieManager = CookieManager.getInstance();
                        // The cookies are removed only after the credential has been taken from
                        // the URL, and the callback only logs whether the removal succeeded.
                        cookieManager.removeAllCookies(aBoolean -> logCookieRemoval(aBoolean));
                    }
                }
                return true;
            } else if (SamlFormFragment.this.isBankIdUrl(url)) {
                // URLs with this scheme are handed to an external app instead of the WebView, and
                // returning true stops the WebView from trying to load them.
                SamlFormFragment.this.openExternalIntent(url);
                return true;
            } else {
                LogUtil.logLong(TAG, "else -- successfulSAML :: shouldOverrideUrlLoading");
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        private void verifyTncAccepted() {
            // The status result arrives through render. The string "false" shows the user-disabled
            // message; any other value sends message 166, with arg2 201 when terms are configured,
            // which opens the terms dialog, or 203 when they are not.
            new UserStatusRequest(new RemainingTimeFormatter(SamlFormFragment.this) {
                @Override
                public void render(Object data) {
                    if (data.equals("false")) {
                        SamlFormFragment.this.showMessage(AppContext.getInstance().getString(R.string.user_disabled));
                    } else {
                        Message inputMessage = new Message();
                        inputMessage.arg1 = 166;
                        if (AppshellConfiguration.getInstance().hasTermsAndConditions()) {
                            inputMessage.arg2 = 201;
                        } else {
                            inputMessage.arg2 = 203;
                        }
                        (SamlFormFragment.this).handleMessage(inputMessage);
                    }
                }
            });
        }
    }

    private void openExternalIntent(String url) {
        try {
            // URI_INTENT_SCHEME parses intent-style URIs as well as plain ones. The activity is
            // started only if some app resolves the intent, and a parse or start exception is
            // ignored, so nothing happens when no app handles the URL.
            Intent externalIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            externalIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager manager = requireContext().getPackageManager();
            if (manager.resolveActivity(externalIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                requireContext().startActivity(externalIntent);
            }
        } catch (Exception ignored) { }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch uses only resultCode, and requestCode is ignored. Code 5 sends the accept
        // request with the returned token and an AuthTokenHandler bound to this fragment.
        switch (resultCode) {
            case 5: {
                LogUtil.logLong(TAG, "onActivityResult TNC_ACCEPT");
                String auth_token = data.getStringExtra("idArg");
                new TermsConditionRequest(true, auth_token, new AuthTokenHandler(this));
                break;
            }
            case 6: {
                LogUtil.logLong(TAG, "onActivityResult TNC_DECLINE");
                String auth_token = data.getStringExtra("idArg");
                String url = data.getStringExtra("denialPageUrlArg");
                try {
                    // With global logout enabled, the app logs out and does not open the denial
                    // page; otherwise the denial page opens in an external viewer, but only when
                    // its URL was supplied.
                    if (AppshellConfiguration.getInstance().isGlobalLogoutEnabled()) {
                        activity.performLogout(false, false);
                        FragmentUtils.executePendingTransactions(getHostActivity().getSupportFragmentManager());
                    } else if (url != null) {
                        Uri webpage = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    // The finally block sends the decline request even when the logout or the
                    // viewer launch throws.
                    new TermsConditionRequest(false, auth_token);
                    FragmentUtils.executePendingTransactions(getHostActivity().getSupportFragmentManager());
                }
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.logLong(TAG, "onAttach");
        try {
            // The host activity must implement ActivityNotifier; otherwise attaching fails with a
            // ClassCastException that names the context.
            activityNotifier = (ActivityNotifier) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement ActivityNotifier");
        }
    }

    @Override
    public boolean shouldHandleBack() {
        // Mode 326 hides the notification bar on back, as it does on e-sign success.
        if (mode == 326) {
            activity.findViewById(R.id.systemNotificationBar).setVisibility(View.GONE);
        }
        return super.shouldHandleBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mode = args.getShort("MODE");
            listener = args.getParcelable("SAML_FORM_FRAG_I");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A view is inflated only while viewDestroyed is false; otherwise the rootView already
        // held is returned.
        if (!viewDestroyed) {
            this.rootView = inflater.inflate(R.layout.saml_form, container, false);
        }
        return rootView;
    }

    private void onSslErrorCancelled(SslErrorHandler handler, DialogInterface dialog, int which) {
        // Cancelling the handler aborts the load that hit the certificate error, and pending
        // fragment transactions are then run.
        handler.cancel();
        FragmentUtils.executePendingTransactions(getHostActivity().getSupportFragmentManager());
    }
}
