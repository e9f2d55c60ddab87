package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.DownloadHelper;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import java.io.File;
import java.net.URISyntaxException;

import androidx.webkit.WebViewAssetLoader;

/**
 * Client for SmartWebViewFragment. It routes special schemes and external links, and can serve
 * local content for a contentId.
 */
class SmartWebViewClient extends DeepLinkWebViewClient {

  private boolean loaded;
  private boolean openInApp;
  private String contentId;

  public SmartWebViewClient(SmartWebViewFragment fragment, boolean openInApp) {
    super(fragment);
    this.openInApp = openInApp;
  }

  public SmartWebViewClient(SmartWebViewFragment fragment, boolean openInApp, String contentId) {
    super(fragment);
    this.openInApp = openInApp;
    this.contentId = contentId;
  }

  private void dismissOverlay() {
    // Does nothing when the fragment is detached from its host.
    if (listener != null && listener.getActivity() != null) {
      FragmentUtils.executePendingTransactions(listener.getActivity().getSupportFragmentManager());
    }
  }

  /**
   * Serves "/assets/" and "/<contentId>/" paths; the second maps to the app files directory under
   * contentId. The loader is rebuilt for every request.
   */
  private WebResourceResponse interceptLocalRequest(WebResourceRequest request) {
    Context ctx = AppshellConfiguration.getInstance().getContext();
    File publicPath = new File(ctx.getFilesDir(), contentId);
    var fragmentHandler =
      new WebViewAssetLoader.InternalStoragePathHandler(ctx, publicPath);
    var stringHandler = new WebViewAssetLoader.AssetsPathHandler(ctx);

    var assetLoader =
      new WebViewAssetLoader.Builder()
        .setHttpAllowed(true)
        .addPathHandler("/assets/", stringHandler)
        .addPathHandler("/" + contentId + "/", fragmentHandler)
        .build();
    return assetLoader.shouldInterceptRequest(request.getUrl());
  }

  boolean isLoaded() {
    return loaded;
  }

  /**
   * Notify the host application that a page has finished loading. This method is called only for
   * main frame. When onPageFinished() is called, the rendering picture may not be updated yet.
   *
   * @param view the WebView which is notify that the page is loaded on
   * @param url  the URL of the page
   */
  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    String originalTitle = view.getTitle();
    // A blank page's "about:blank" title becomes empty so it is not shown.
    if (originalTitle != null && originalTitle.equalsIgnoreCase("about:blank")) {
      originalTitle = "";
    }
    listener.setPageTitle(listener.title != null ? listener.title : originalTitle);
    // History is cleared on about:blank so the blank page never becomes a Back target.
    if(url.equals("about:blank")){
      view.clearHistory();
    }

    // about:blank is skipped here so the tag survives until the first real page finishes. The tag
    // is then cleared so this happens only once.
    if(view.getTag()!=null && view.getTag().equals("clear") && !url.equals("about:blank")) {
      view.clearHistory();
      view.setTag(null);
      LogUtil.logLong("SmartWebviewClient", "history  clear --> ");
    }

    listener.updateNavButtons();

  }

  /**
   * Notify the host application that a page has started loading. This method is called once for each
   * main frame load so a page with iframes or framesets will call onPageStarted() one time for the
   * main frame. This also means that onPageStarted() will not be called when the contents of an
   * embedded frame changes, ie. clicking a link in an embedded frame.
   *
   * @param view    view The WebView that is initiating the callback.
   * @param url     url The url of the page.
   * @param favicon favicon The favicon for this page if it already exists in the database.
   */
  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
  }

  @Override
  public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
    LogUtil.logLong("SmartWebviewClient", "shouldInterceptRequest --  " + request.getUrl());
    // A non-empty contentId sends every request through the local loader and never to super.
    if(contentId!=null && !contentId.isEmpty())
      return interceptLocalRequest(request);

    return super.shouldInterceptRequest(view, request);
  }
  /**
   * Give the host application a chance to take over the control when a new url is about to be
   * loaded in the current WebView. Return true if it can handle the url, false otherwise.
   *
   * @param view The WebView that is initiating the callback.
   * @param url  The url to be loaded.
   */
  @SuppressWarnings("deprecation")
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    LogUtil.logLong("SmartWebviewClient", "shouldOverrideUrlLoading - url = " + url);
    // Returning true stops the WebView from loading the URL. Special schemes are checked before
    // download and link handling.
    if (url.startsWith("centra://")) {
      // Meeting links open in the meeting app when it is installed. Otherwise, an update prompt is
      // shown if an activity is attached.
      if (AppshellConfiguration.getInstance().isMeetingAppInstalled()) {
        AppshellConfiguration.getInstance().openMeetingUrl(url);
      } else if (activity != null) {
        activity.showAppUpdateDialog(
            AppContext.getContext().getString(R.string.meeting_app_upgrade),
            "com.garrinix.sabameeting");
      }
      dismissOverlay();
      return true;
    } else if (url.startsWith("intent://") || url.contains("portal.speexx.com")) {
      try {
        Context context = view.getContext().getApplicationContext();
        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        // Adding BROWSABLE and clearing the component and selector limits the page to activities
        // that resolve implicitly as browsable.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        // NEW_TASK is required because the activity is started from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String intentPkg = intent.getPackage();
        view.stopLoading();
        PackageManager packageManager = context.getPackageManager();
        ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info != null) {
          context.startActivity(intent);
        } else {
          // When nothing can handle the intent, the store page for the intent's package is opened.
          activity.openPlayStore(intentPkg);
        }
        dismissOverlay();
        return true;
      } catch (URISyntaxException ignored) {
        // For a malformed intent URI, returning false lets the WebView try the URL itself.
        return false;
      }
    } else if (url.startsWith("tel:")) {
      dismissOverlay();
      activity.dialPhone(url);
      return true;
    } else if (url.toLowerCase().startsWith("mailto:")) {
      activity.sendEmailChooser(url);
      dismissOverlay();
      return true;
    }

    DownloadHelper downloadHelper = DownloadHelper.getInstance();
    if (downloadHelper.openUrl(url)) {
      dismissOverlay();
      return true;
    }

    boolean isExternalUrl = AppshellConfiguration.getInstance().isExternalUrl(url);
    // Internal links are consumed only when handleLink returns nonzero.
    if (!isExternalUrl && handleLink(url) != 0) {
      return true;
    }

    // External links leave the WebView only when custom tabs are allowed. Otherwise false loads
    // them in place.
    if (isExternalUrl && openInApp) {
      AppshellConfiguration.getInstance().openCustomTab(url);
      dismissOverlay();
      return true;
    }

    return false;
  }
}
