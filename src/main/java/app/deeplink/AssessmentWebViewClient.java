package app.deeplink;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import assessment.ui.AssessmentUtil;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import androidx.webkit.WebViewAssetLoader;

/**
 * Client for assessment pages. Every request goes through a loader that maps "/images/" onto
 * AssessmentUtil.directory.
 */
public class AssessmentWebViewClient extends WebViewClient {

  WebViewAssetLoader localAssetLoader;

  public AssessmentWebViewClient() {
    // AssessmentUtil.directory is read once here, so it must be set before this client is
    // constructed.
    localAssetLoader =
      new WebViewAssetLoader.Builder()
        .addPathHandler("/images/", new WebViewAssetLoader.InternalStoragePathHandler(
          AppshellConfiguration.getInstance().getContext(), AssessmentUtil.INSTANCE.getDirectory()))
        .build();
  }
  /**
   * Report an error to the host application. These errors are unrecoverable (i.e. the main resource
   * is unavailable). The errorCode parameter corresponds to one of the ERROR_* constants.
   *
   * @param view        The WebView that is initiating the callback.
   * @param errorCode   The error code corresponding to an ERROR_* value.
   * @param description A String describing the error.
   * @param failingUrl  The url that failed to load.
   */
  @SuppressWarnings("deprecation")
  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    // This older callback only logs and does not call super.
    LogUtil.logLong("AssessmentWebViewClient", "onReceivedHttpErrorOld");
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    LogUtil.logLong("AssessmentWebViewClient", "onReceivedError = " + error.toString());
    super.onReceivedError(view, request, error);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    LogUtil.logLong("AssessmentWebViewClient", "onPageFinished" + url);
    // The WebView is revealed and the loading views hidden only for real pages inside a
    // ConstraintLayout. Both ids are looked up in that parent.
    if (!url.equals("about:blank") && view.getParent() instanceof ConstraintLayout) {
      view.setVisibility(View.VISIBLE);
      ConstraintLayout parent = (ConstraintLayout)view.getParent();
      parent.findViewById(R.id.activityProgress).setVisibility(View.GONE);
      parent.findViewById(R.id.animation_view).setVisibility(View.GONE);
    }
    super.onPageFinished(view, url);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    LogUtil.logLong("AssessmentWebViewClient", "onPageStarted");
    super.onPageStarted(view, url, favicon);
  }

  @Override
  public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
    LogUtil.logLong("AssessmentWebViewClient", "onReceivedClientCertRequest");
    super.onReceivedClientCertRequest(view, request);
  }

  @Override
  public void onReceivedHttpAuthRequest(
      WebView view, HttpAuthHandler handler, String host, String realm) {
    LogUtil.logLong("AssessmentWebViewClient", "onReceivedHttpAuthRequest");
    super.onReceivedHttpAuthRequest(view, handler, host, realm);
  }

  @Override
  public void onReceivedHttpError(
      WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    LogUtil.logLong("AssessmentWebViewClient", "onReceivedHttpError");
    // On HTTP 410 for the main frame, the String URL stored in the view's tag is loaded again,
    // unless it is the URL that failed. Other statuses are only logged, and super is not called.
    Object tag = view.getTag();
    if (errorResponse.getStatusCode() == 410 && request.isForMainFrame()
        && tag instanceof String && !tag.equals(request.getUrl().toString())) {
      view.loadUrl((String)view.getTag());
    }
  }

  @Override
  public void onReceivedLoginRequest(
      WebView view, String realm, @Nullable String account, String args) {
    LogUtil.logLong("AssessmentWebViewClient", "onReceivedLoginRequest");
    super.onReceivedLoginRequest(view, realm, account, args);
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    LogUtil.logLong("AssessmentWebViewClient", "onReceivedSslError");
    super.onReceivedSslError(view, handler, error);
  }

  @Override
  public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
    // Requests are never passed to super; the loader's result is returned as is.
    return localAssetLoader.shouldInterceptRequest(request.getUrl());
  }

  @Override
  public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
    LogUtil.logLong("AssessmentWebViewClient", "shouldOverrideKeyEvent");
    return super.shouldOverrideKeyEvent(view, event);
  }
}
