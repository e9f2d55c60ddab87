/*
 * Runs the payment step of checkout in a WebView, in one of two modes read from the fragment
 * arguments. In mode 142 it loads a bundled checkout page and posts the address as a payment
 * request once that page finishes. It then hands the returned token JSON to the page's script and
 * receives a Stripe result back through the ckJSHandler bridge, which it forwards as a Stripe
 * return request. In mode 143 it requests a submit URL with an address-less body, opens it, and
 * intercepts the return URL marked with isMobile=true. Results come back through handleMessage
 * keyed on message.arg1, and the order ID, buttons and title are shared through
 * OrderTaxFragment.SharedOrderState.
 */
package app.payment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import app.api.EnrollmentMemoRequest;
import app.api.PaymentLinkRequest;
import app.api.StripeReturnRequest;
import app.base.BaseFragment;
import app.response.OrderHandler;
import app.response.RawResponseHandler;
import app.response.ResultHandler;
import api.request.OrderGetRequest;
import api.request.SubmitOrderRequest;

import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.WebViewConfig;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;

import app.model2.OrderDetails;
import app.model2.OrderDetails2;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyPaymentFragment extends BaseFragment {
    private static String    TAG = "BuyNowThirdPartyFragment";

    /**
     * Local asset page for mode 142; onPageFinished posts the payment request only when the
     * finished URL equals this one, ignoring case.
     */
    private String checkoutUrl = "file:///android_asset/ecommerce/checkout.html";

    private WebView      webView;

    /**
     * Kept so that error paths and onDestroyView can dismiss its progress dialog.
     */
    private PaymentWebViewClient webViewClient;

    // 142: checkout page with embedded form, 143: redirect to the submit URL
    private short        mode;

    /**
     * Set through setAddressJson before the view is built. The mode 142 request reads every
     * address key from it, and the Stripe step reads its email.
     */
    private JSONObject addressJson;

    private OrderDetails orderBean;

    /**
     * Last parsed return query, taken from either the intercepted URL or a case 136 reply; case 51
     * reads transactionId from it.
     */
    private LinkedHashMap<String, String> returnParams;

    /**
     * Resubmits the shared order ID under tag 146; the reply arrives as case 51 with arg2 146 and
     * is acknowledged without further action.
     */
    private void resetPaymentSession() {
        new SubmitOrderRequest(OrderTaxFragment.SharedOrderState.orderId, new OrderHandler(this, 146));
    }

    /**
     * Fetches the order again under tag 148. This runs after a return URL without an error.
     */
    private void requestPaymentLink() {
        activity.showProgress(AppContext.get().getString(R.string.loading));
        new OrderGetRequest(OrderTaxFragment.SharedOrderState.orderId, (short) 148,
                new ResultHandler((short) 148, this));
    }


    /**
     * Each address value is escaped with JSONObject.quote, so quotes or backslashes in a name
     * cannot break the JSON. A missing key makes getString throw, and the body then becomes the
     * empty string. The braces in returnUrl stay as literal placeholders, and the template ends
     * with isMobile=true, the marker the WebView client intercepts.
     */
    private String buildPaymentPostBody() {
        try {
            return "{" +
                    "  \"@type\": \"com.garrinix.learning.services.order.PaymentRequest\"," +
                    "  \"orderId\": \"" + OrderTaxFragment.SharedOrderState.orderId + "\"," +
                    "  \"firstName\": " + JSONObject.quote(addressJson.getString("firstName")) + "," +
                    "  \"lastName\": " + JSONObject.quote(addressJson.getString("lastName")) + "," +
                    "  \"email\": " + JSONObject.quote(addressJson.getString("email")) + "," +
                    "  \"address1\": " + JSONObject.quote(addressJson.getString("address1")) + "," +
                    "  \"address2\": " + JSONObject.quote(addressJson.getString("address2")) + "," +
                    "  \"address3\": " + JSONObject.quote(addressJson.getString("address3")) + "," +
                    "  \"city\": " + JSONObject.quote(addressJson.getString("city")) + "," +
                    "  \"state\": " + JSONObject.quote(addressJson.getString("state")) + "," +
                    "  \"country\": " + JSONObject.quote(addressJson.getString("country")) + "," +
                    "  \"zip\": " + JSONObject.quote(addressJson.getString("zip")) + "," +
                    "  \"returnUrl\": " +
                    "\"/Saba/Web_spf/Learning/common/orderdetail/{orderId}?paymentStatus={paymentStatus}&mode={mode}&transactionId={transactionId}&errorMessage={errorMessage}&isMobile=true\"," +
                    "  \"paymentForAsyncOrder\": false," +
                    "  \"cartMode\": true" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Concatenating null produces the text null, so every address field is sent as the quoted
     * four-letter string null; only the orderId varies.
     */
    private String buildEmptyPostBody() {
        try {
            return "{" +
                    "  \"@type\": \"com.garrinix.learning.services.order.PaymentRequest\"," +
                    "  \"orderId\": \"" + OrderTaxFragment.SharedOrderState.orderId + "\"," +
                    "  \"firstName\": \"" + null + "\"," +
                    "  \"lastName\": \"" + null + "\"," +
                    "  \"email\": \"" + null + "\"," +
                    "  \"address1\": \"" + null + "\"," +
                    "  \"address2\": \"" + null + "\"," +
                    "  \"address3\": \"" + null + "\"," +
                    "  \"city\": \"" + null + "\"," +
                    "  \"state\": \"" + null + "\"," +
                    "  \"country\": \"" + null + "\"," +
                    "  \"zip\": \"" + null + "\"," +
                    "  \"returnUrl\": " +
                    "\"/Saba/Web_spf/Learning/common/orderdetail/{orderId}?paymentStatus={paymentStatus}&mode={mode}&transactionId={transactionId}&errorMessage={errorMessage}&isMobile=true\"," +
                    "  \"paymentForAsyncOrder\": false," +
                    "  \"cartMode\": true" +
                    "}";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Index 0 is the return URL and index 1 the receipt email; a missing email key throws
     * JSONException back to the bridge handler.
     */
    private String[] getStripeParams() throws JSONException {
        String[] returnData = new String[2];
        String returnUrl = getStripeReturnUrl();
        returnData[0] = returnUrl;
        returnData[1] = addressJson.getString("email");
        return returnData;
    }

    /**
     * For orderId 42 this gives /Saba/api/learning/payments/receive/Stripe/42/return/, to which
     * handleStripeResponse appends the query.
     */
    private String getStripeReturnUrl() {
        String baseURL = "/Saba/api/learning/payments/receive/Stripe";
        String orderID = OrderTaxFragment.SharedOrderState.orderId;
        String stripeReturnRequestURL =
                baseURL + "/" + orderID + "/return/";
        return stripeReturnRequestURL;
    }

    private void refreshOrderView() {
        navigateToMyOrders();
    }

    private void clearWebView() {
        loadUrl2("about:blank");
    }

    /**
     * Posts the load to the UI thread, because callers include the JavaScript bridge, whose
     * methods WebView calls off the UI thread.
     */
    private void loadUrl2(final String x) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(x);
            }
        });
    }

    /**
     * The mode is stored as an int under MODE and narrowed back to short in onCreate.
     */
    public static ThirdPartyPaymentFragment newInstance(short mode) {
        ThirdPartyPaymentFragment frag = new ThirdPartyPaymentFragment();
        Bundle args = new Bundle(1);
        args.putInt("MODE", mode);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Mode 142 returns the whole response with the address added under CC_DETAILS, while mode 143
     * returns only submitUrl. A false tokenStatus shows the errors text without resetting the
     * session. Any other mode, or a JSON error such as a missing tokenStatus, yields null, which
     * case 132 only logs.
     */
    private String parsePaymentLinkResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (mode == 142) {
                if (json.getBoolean("tokenStatus")) {
                    json.put("CC_DETAILS", addressJson);
                    return json.toString();
                } else {
                    String errorMessage = json.getString("errors");
                    showErrorDialog(errorMessage, false);
                    return null;
                }
            }
            if (mode == 143) {
                if (json.getBoolean("tokenStatus")) {
                    String link = json.getString("submitUrl");
                    return link;
                } else {
                    String errorMessage = json.getString("errors");
                    showErrorDialog(errorMessage, false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On phones the student_pform view is hidden before going back to the back stack entry named
     * MyOrder.
     */
    private void navigateToMyOrders() {
        if (!AppshellConfiguration.getInstance().isTablet()) {
            activity.findViewById(R.id.student_pform).setVisibility(View.GONE);
        }
        FragmentUtils.popBackStackByName(getActivity().getSupportFragmentManager(), "MyOrder", 1);
    }

    /**
     * Undoes onCreate: it pops this fragment and shows the two shared buttons again.
     */
    private void closeCheckout() {
        getParentFragmentManager().popBackStack();
        OrderTaxFragment.SharedOrderState.secondaryButton.setVisibility(View.VISIBLE);
        OrderTaxFragment.SharedOrderState.primaryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Boolean.valueOf is false for a missing value or anything but "true", ignoring case. A
     * failed payment shows its errorMessage, or the generic failure text when that is empty;
     * otherwise the order is fetched again.
     */
    private void handleReturnParams(LinkedHashMap<String, String> returnParams) {
        // For example, paymentStatus=TRUE continues to the order fetch, while paymentStatus=yes or
        // an absent key shows the error.
        if (Boolean.valueOf(returnParams.get("paymentStatus")) == false) {
            showErrorDialog(returnParams.get("errorMessage") != null && !returnParams.get("errorMessage").equals("")
                    ? returnParams.get("errorMessage") : AppContext.get().getString(R.string.error_payment_failed), false);
        } else {
            requestPaymentLink();
        }
    }

    /**
     * Sends the enrollment memo for the order's product and the stored user ID. It then hides this
     * fragment rather than removing it and adds the success screen on top under the back stack
     * name OrderSuccessful, passing both the original order and the fetched result.
     */
    private void onPaymentSuccess(OrderDetails2 order) {
        activity.hideProgress();
        LogUtil.logLong(TAG, "proceedToOrderSuccessful-->");
        String userId =
                SecurePrefs.getInstance().getString("userId");
        new EnrollmentMemoRequest(orderBean.getProductId(), userId, null);
        FragmentTransaction trans = getParentFragmentManager().beginTransaction();
        OrderTaxFragment.SharedOrderState.setTransitionAnimations(trans);
        trans.hide(this);
        OrderSuccessFragment successFragment = OrderSuccessFragment.newInstance();
        successFragment.setOrder(orderBean);
        successFragment.setOrderResult(order);
        trans.add(R.id.container_left, successFragment);
        trans.addToBackStack("OrderSuccessful");
        trans.commit();
    }


    /**
     * The bridge text must contain ::: with the Stripe JSON after the first separator.
     */
    private void handleStripeResponse(String responseStr) throws JSONException {
        String[] resArray = responseStr.split(":::");
        JSONObject json = new JSONObject(resArray[1]);
        // A non-null id is the token. Otherwise a non-null error object supplies the message and
        // the session is reset, and a reply with neither does nothing.
        if (!json.isNull("id")) {
            String stripeToken = json.getString("id");
            String[] stripeParams = getStripeParams();
            String stripeRequestURL =
                    stripeParams[0] + "?stripeToken=" + stripeToken + "&receipt_email=" + Uri.encode(stripeParams[1]);
            new StripeReturnRequest(stripeRequestURL, this);
        } else if (!json.isNull("error")) {
            JSONObject err = json.getJSONObject("error");
            String errorMessage = err.getString("message");
            showErrorDialog(errorMessage, true);
        }
    }

    /**
     * With isBackToCheckout the order is resubmitted before the dialog shows. The dialog cannot be
     * cancelled, so the only way out is OK, which closes the checkout.
     */
    private void showErrorDialog(String errorMessage, final boolean isBackToCheckout) {
        if (isBackToCheckout) {
            resetPaymentSession();
        }
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // The client exists only after onViewCreated, so an error before that skips the
                // dismiss.
                if (webViewClient != null) {
                    webViewClient.progressDialog.dismiss();
                }
                // Confirming any error dialog closes the checkout.
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        closeCheckout();
                    }
                };
                AlertDialog.Builder alert = new AlertDialog.Builder(requireContext());
                alert.setTitle(AppContext.get().getString(R.string.error_dialog_title));
                alert.setMessage(errorMessage);
                alert.setCancelable(false);
                alert.setNeutralButton(AppContext.get().getString(R.string.ok),
                        dialogClickListener);
                AlertDialog dialog = alert.create();
                dialog.show();
                ThemeUtil.styleAlertDialog(dialog);
            }
        });
    }

    /**
     * With isBaseUrl the string is parsed as a URL and only its query is used; otherwise the whole
     * string is taken as the query. Each &-separated part must contain an equals sign, is split at
     * the first one, and has both halves URL-decoded, so a=1&b=x%20y gives a mapped to 1 and b to
     * x y. A repeated key keeps its first position and takes the last value.
     */
    private LinkedHashMap<String, String> parseQueryParams(String url, boolean isBaseUrl)
            throws UnsupportedEncodingException, MalformedURLException {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

        String query = url;

        if (isBaseUrl) {
            URL urlObj = new URL(url);
            query = urlObj.getQuery();
        }
        String[] parts = query.split("&");

        for (String part : parts) {
            int separatorIndex = part.indexOf("=");
            String keyName = part.substring(0, separatorIndex);
            String keyValue = part.substring(separatorIndex + 1);
            params.put(URLDecoder.decode(keyName, "UTF-8"), URLDecoder.decode(keyValue, "UTF-8"));
        }
        return params;
    }

    private class PaymentWebViewClient extends WebViewClient {

        private ProgressDialog progressDialog;

        /**
         * The dialog appears as soon as onViewCreated creates the client, before any page loads.
         */
        public PaymentWebViewClient() {
            progressDialog = ProgressDialog.show(requireContext(), "", AppContext.get().getString(R.string.loading));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.logLong(TAG, "shouldOverrideUrlLoading -- " + url);
            // The returnUrl template in both request bodies ends with this marker; matching URLs
            // are handled here and never loaded in the WebView.
            if (url.contains("&isMobile=true")) {
                try {
                    returnParams = parseQueryParams(url, true);
                    // Both modes handle the return the same way.
                    if (mode == 142) {
                        handleReturnParams(returnParams);
                        return true;
                    }
                    if (mode == 143) {
                        handleReturnParams(returnParams);
                        return true;
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (MalformedURLException e1) {
                    e1.printStackTrace();
                }
                // The URL is consumed even when parsing fails, so the WebView never navigates to
                // it.
                return true;
            } else {
                // Other URLs get the default handling, which loads them in this WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each page start shows the same dialog again; onPageFinished dismisses it.
            progressDialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtil.logLong(TAG, "onPageFinished -- " + url);
            progressDialog.dismiss();
            // Only mode 142 loads this page, so in mode 143 the request is never sent from here.
            if (url.equalsIgnoreCase(checkoutUrl)) {
                String postBody = buildPaymentPostBody();
                LogUtil.logLong(TAG, "paymentToken Postbody = " + postBody);
                new PaymentLinkRequest(postBody, false, new RawResponseHandler(ThirdPartyPaymentFragment.this));
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            LogUtil.logLong(TAG, "onReceivedError -- " + error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            LogUtil.logLong(TAG, "onReceivedSslError " + "-- " + error.toString());
        }
    }

    private class PaymentWebChromeClient extends WebChromeClient {
    }

    /**
     * Registered as ckJSHandler, so the page's script can call stripeResponseHandler with the
     * Stripe result text.
     */
    private class StripeJsBridge {
        @JavascriptInterface
        public void stripeResponseHandler(String responseStr) {
            LogUtil.logLong(TAG, "responseStr = " + responseStr);
            try {
                handleStripeResponse(responseStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setOrder(OrderDetails order) {
        orderBean = order;
    }

    public void setAddressJson(JSONObject addressJson) {
        this.addressJson = addressJson;
    }

    @Override
    public boolean shouldHandleBack() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so this fragment has to be created through
        // newInstance.
        this.mode = (short) getArguments().getInt("MODE");
        // closeCheckout shows these buttons again.
        OrderTaxFragment.SharedOrderState.secondaryButton.setVisibility(View.GONE);
        OrderTaxFragment.SharedOrderState.primaryButton.setVisibility(View.GONE);
        OrderTaxFragment.SharedOrderState.titleView.setText(AppContext.get().getString(R.string.payment_title));
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_third_party_payment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inflated layout's root is the WebView itself.
        webView = (WebView) view;
        WebViewConfig.setupWebView(webView);

        WebSettings settings = webView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        // JavaScript is needed for the checkout page's script and for the ckJSHandler bridge.
        settings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webViewClient = new PaymentWebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new PaymentWebChromeClient());
        webView.addJavascriptInterface(new StripeJsBridge(), "ckJSHandler");
        // Mode 142 starts from the local page. Mode 143 asks the server for a submit URL, passing
        // true as the second request argument where mode 142 passes false.
        if (mode == 142) {
            loadUrl2(checkoutUrl);
        } else if (mode == 143) {
            String postBody = buildEmptyPostBody();
            new PaymentLinkRequest(postBody, true, new RawResponseHandler(this));
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view's window.
        if (webViewClient != null) {
            webViewClient.progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public boolean handleMessage(Message message) {
        if (super.handleMessage(message)) {
            return true;
        }
        // A detached fragment ignores results, because the dialogs and UI-thread posts below need
        // the activity.
        if (getActivity() == null) {
            return false;
        }
        String responseStr;
        switch (message.arg1) {
            // The payment link request failed: the session is reset and a fixed error is shown.
            case 1:
                showErrorDialog("PAYMENT_LINK_TOKEN API return an Error", true);
                break;
            case 132:
                // In mode 142 the result is the full token JSON including CC_DETAILS; in mode 143
                // it is the submit URL that the WebView then opens.
                responseStr = parsePaymentLinkResponse((String) message.obj);
                LogUtil.logLong(TAG, "paymentLinkToken response = " + responseStr);
                if (responseStr != null) {
                    if (mode == 142) {
                        // pass the token as a quoted JS string literal
                        loadUrl2("javascript:parsePaymentToken(" + JSONObject.quote(responseStr) + ")");
                    } else if (mode == 143) {
                        loadUrl2(responseStr);
                    }
                } else {
                    LogUtil.logLong(TAG, "paymentLinkTokenStr is null--------------->");
                }
                break;
            case 51:
                // Either the order fetched by requestPaymentLink or, with arg2 146, the reply to
                // resetPaymentSession; the WebView is blanked first in both cases.
                clearWebView();
                // response to the payment session reset
                if (message.arg2 == 146)
                    return true;
                OrderDetails2 order = (OrderDetails2) message.obj;
                try{
                    // A return URL caught by the WebView client or the reply in case 136 fills
                    // this field.
                    if(returnParams!=null)
                        order.setPaymentReference(returnParams.get("transactionId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onPaymentSuccess(order);
                break;
            case 52:
                // Reply to the Stripe return request: after the page is blanked, the view returns
                // to the MyOrder entry and a success message is shown.
                clearWebView();
                getActivity().runOnUiThread(() -> {
                    refreshOrderView();
                });
                activity.showMessage(AppContext.get().getString(R.string.payment_success));
                break;
            // The reply carries a bare query string, so it is parsed without URL handling.
            case 136:
                try {
                    responseStr = (String) message.obj;
                    // The parsed map is kept in the field for the transaction ID used in case 51.
                    returnParams = parseQueryParams(responseStr, false);
                    handleReturnParams(returnParams);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                break;
            case 137:
                // The Stripe return request failed: the session is reset, and pressing OK on the
                // error closes the checkout.
                clearWebView();
                showErrorDialog("StripeReturn URL threw an Error", true);
                break;
        }
        // Only the arg2 146 branch reports the message as consumed.
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back button leaves checkout the same way the OK button of an error dialog does.
            case R.id.backButton:
                closeCheckout();
                break;
        }
    }
}
