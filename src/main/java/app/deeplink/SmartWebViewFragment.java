/*
 * Hosts a WebView that shows one of three kinds of content, chosen by an integer mode in the
 * arguments: a URL, an HTML body wrapped in a viewport page, or a WebView handed over through a
 * Message. The static factories fill a Bundle, and onCreateView inflates the layout once into
 * rootView. onActivityCreated then reads the arguments, builds a SmartWebViewClient and a
 * FullscreenChromeClient, wires the buttons and loads the content. SmartWebViewClient calls
 * setPageTitle and updateNavButtons when a page finishes, and downloads go through DownloadHelper
 * with this fragment as the listener for the result. The SPCActivity chrome is hidden while the
 * fragment is shown and restored in onStop.
 */
package app.deeplink;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseFragment;

import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.DownloadHelper;
import com.garrinix.util.FileDownloadTask;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.FullscreenChromeClient;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.WebViewConfig;

/**
 * A fragment to show interactive web content
 */
public class SmartWebViewFragment extends BaseFragment
    implements FileDownloadTask.DownloadListener {
  private static final String TAG = "SmartWebViewFragment";

  /**
   * Values read from the "smartWebViewMode" argument. A missing key reads as 0 and missing
   * arguments leave mode at -1, and both reach the default branch in onActivityCreated, which
   * loads the error page.
   */
  private static final int URL_MODE = 1;
  private static final int HTML_MODE = 2;
  private static final int MESSAGE_MODE = 3;

  @SuppressWarnings("FieldCanBeLocal")
  private WebView webView;

  /**
   * Created only when arguments exist, which is why closeWindow checks it for null before running
   * script.
   */
  private SmartWebViewClient webViewClient;
  private ViewGroup rootView;

  // Fields for screen elements
  private ImageButton backButton;
  private ImageButton closeButton;
  private ImageButton forwardButton;
  /**
   * Read back by SmartWebViewClient, which prefers it over the page's own title. Once a first page
   * sets it to, say, "Intro", every later page keeps "Intro" as long as the value stays non-null.
   */
  public String title;
  private TextView titleView;
  protected ProgressBar progressBar;

  private String url;
  private int mode = -1;
  private FullscreenChromeClient chromeClient;

  private boolean allowCustomTabs;

  /**
   * Closes the window.
   */
  private void closeWindow() {
    // The script asks the page to close its popup, and the chrome client is then told to schedule
    // its hide.
    if (webViewClient != null) {
      // Close the popup window...
      webView.loadUrl("javascript:window.close();");
    }
    if (chromeClient != null) {
      chromeClient.scheduleHide();
    }
  }

  /**
   * Handles downloads.
   *
   * @param url                URL of the element to download.
   * @param userAgent          user agent header.
   * @param contentDisposition for the 'Content-Disposition' header.
   * @param mimetype           mime-type of the resource.
   * @param contentLength      Size, in bytes, of the resource.
   */
  private void onDownload(
      String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    LogUtil.logLong(TAG, "onDownloadStart--> " + url + contentDisposition + mimetype + contentDisposition);
    // The name is guessed from the URL, the Content-Disposition header and the MIME type.
    // DownloadHelper reports back through onDownloadFinished because this fragment is passed as
    // the listener.
    String fileName = DownloadHelper.guessFileName(url, contentDisposition, mimetype);
    DownloadHelper.getInstance().download(url, fileName, this);
  }

  /**
   * Click handler for the back button.
   */
  private void onBackClick(View v) {
    // Any load in progress is stopped before moving back in history. The forward handler does the
    // same.
    if (webView.canGoBack()) {
      webView.stopLoading();
      webView.goBack();
    }
  }

  /**
   * Click handler for the forward button.
   */
  private void onForwardClick(View v) {
    if (webView.canGoForward()) {
      webView.stopLoading();
      webView.goForward();
    }
  }

  /**
   * Click handler for the close button.
   */
  private void onCloseClick(View v) {
    closeWindow();
  }

  /**
   * Returns a new instance of the fragment.
   *
   * @param url
   *          URL to be loaded in the fragment.
   * @return a new instance of the fragment.
   */
  public static SmartWebViewFragment newInstance(int mode, String url, String fileToLoad) {
    // Only mode and url are stored. In HTML mode the "url_data" value is the HTML body itself, not
    // an address.
    SmartWebViewFragment fragment = new SmartWebViewFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("smartWebViewMode", mode);
    bundle.putString("url_data", url);
    fragment.setArguments(bundle);
    return fragment;
  }


  /**
   * Carries no URL. In MESSAGE_MODE the WebViewTransport inside resultMsg receives this fragment's
   * WebView.
   */
  public static SmartWebViewFragment newInstanceWithMessage(
      int mode, boolean allowCustomTabs, Message resultMsg) {
    SmartWebViewFragment fragment = new SmartWebViewFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("smartWebViewMode", mode);
    bundle.putBoolean("allowCustomTabs", allowCustomTabs);
    bundle.putParcelable("resultMsg", resultMsg);
    fragment.setArguments(bundle);
    return fragment;

  }

  /**
   * A non-blank contentId makes the client serve local files under "/<contentId>/" and app assets
   * under "/assets/".
   */
  public static SmartWebViewFragment newInstanceWithContentId(
    int mode, boolean allowCustomTabs, Message resultMsg, String contentId) {
    SmartWebViewFragment fragment = new SmartWebViewFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("smartWebViewMode", mode);
    bundle.putBoolean("allowCustomTabs", allowCustomTabs);
    bundle.putParcelable("resultMsg", resultMsg);
    bundle.putString("contentId", contentId);
    fragment.setArguments(bundle);
    return fragment;

  }

  /**
   * Alpha runs from 0 to 255. This class uses 255 for enabled buttons and 100 for disabled ones.
   */
  private void setImageAlpha(ImageView imageView, int alpha) {
    Drawable d = imageView.getDrawable();
    d.setAlpha(alpha); // 0 - 255
    imageView.setImageDrawable(d);
  }

  /**
   * Sets the click listeners for the views.
   */
  private void setClickListeners() {
    backButton.setOnClickListener(this::onBackClick);
    forwardButton.setOnClickListener(this::onForwardClick);
    closeButton.setOnClickListener(this::onCloseClick);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The chrome is hidden here on every resume and shown again in onStop.
    if(getActivity() instanceof com.garrinix.spc.SPCActivity)
      ((SPCActivity) getActivity()).hideChrome();
  }

  @Override
  public void onStop() {
    super.onStop();
    if(getActivity() instanceof SPCActivity)
      ((SPCActivity) getActivity()).showChrome();
  }

  /**
   * Updates the navigation buttons based on the current state of the web view.
   */
  void updateNavButtons() {
    // Called after each page finishes. The first page loaded with the "clear" tag has its history
    // wiped, so Back starts disabled at alpha 100.
    if (webView.canGoBack()) {
      backButton.setEnabled(true);
      setImageAlpha(backButton, 255);
    } else {
      backButton.setEnabled(false);
      setImageAlpha(backButton, 100);
    }
    if (webView.canGoForward()) {
      forwardButton.setEnabled(true);
      setImageAlpha(forwardButton, 255);
    } else {
      forwardButton.setEnabled(false);
      setImageAlpha(forwardButton, 100);
    }
  }

  /**
   * Sets given title on the title view.
   *
   * @param title The value to be set.
   */
  public void setPageTitle(String title) {
    // The stored value also feeds the title preference that SmartWebViewClient applies to later
    // pages.
    this.title = title;
    titleView.setText(title);
  }

  @Override
  public void onDownloadFinished(boolean success, String filepath) {
    // On failure, a toast is shown; on success, the path is handed to the shell as an HTML URI.
    if (!success) {
      SPCActivity spcActivity = AppshellConfiguration.getInstance().getSpcActivity();
      spcActivity.showToast(spcActivity.getString(R.string.unable_to_open), true);
    } else {
      // The downloaded file path is parsed as a Uri and opened by the shell.
      AppshellConfiguration.getInstance().openHtmlUri(Uri.parse(filepath));
      if (!webViewClient.isLoaded()) {
        // If top-level html page is downloaded, close the window.
        activity.onBackPressed();
      }
    }
  }

  @Override
  public boolean handleMessage(android.os.Message msg) {
    return super.handleMessage(msg);
  }

  @Override
  public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if(getActivity() instanceof SPCActivity)
      ((SPCActivity) getActivity()).hideChrome();
    // If viewDestroyed is set to true, this view is about to be destroyed.
    if(viewDestroyed)
      return;

    // Looked up before the mode switch, because MESSAGE_MODE hides it and setPageTitle writes to
    // it.
    titleView = rootView.findViewById(R.id.textview_title);

    Bundle args = getArguments();
    Message message=null;
    if(args!=null)
    {
      mode = args.getInt("smartWebViewMode");
      allowCustomTabs = args.getBoolean("allowCustomTabs");

      switch (mode) {
        case URL_MODE:
        case HTML_MODE:
          url = args.getString("url_data");
          break;

        case MESSAGE_MODE:
          message = args.getParcelable("resultMsg");
          LogUtil.logLong(TAG, "resultMsg = " + message);
          // Message mode drops the title. On tablets the whole header is hidden; on phones only
          // the back and forward buttons are.
          titleView.setVisibility(View.GONE);
          if(AppshellConfiguration.getInstance().isTablet())
          {
            rootView.findViewById(R.id.header_fd).setVisibility(View.GONE);
          } else {
            rootView.findViewById(R.id.imgBack).setVisibility(View.GONE);
            rootView.findViewById(R.id.imgForward).setVisibility(View.GONE);
          }
          break;
      }
      // A whitespace-only id counts as absent: "  " selects the two-argument constructor. A
      // non-blank id is passed on untrimmed.
      String contentId = args.getString("contentId", "");
      if (!contentId.trim().isEmpty()) {
        webViewClient = new SmartWebViewClient(this, allowCustomTabs, contentId);
      } else {
        webViewClient = new SmartWebViewClient(this, allowCustomTabs);
      }
      // A title supplied in the arguments is shown at once and, through the client's preference,
      // kept for the pages that follow.
      title = args.getString("title");

      if (title != null) {
        setPageTitle(title);
      }
    }

    // User agent, settings and the download listener are applied before any content loads.
    webView = rootView.findViewById(R.id.webview_fd);
    WebViewConfig.appendUserAgent(webView);
    WebViewConfig.configureSettings(webView, true);
    webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
        onDownload(url, userAgent, contentDisposition, mimetype, contentLength));

    progressBar = rootView.findViewById(R.id.progressbar_fd);
    backButton = rootView.findViewById(R.id.imgBack);
    forwardButton = rootView.findViewById(R.id.imgForward);
    closeButton = rootView.findViewById(R.id.button_close);
    setClickListeners();

    // Both clients are attached before the mode switch below starts any load, so the first page
    // already gets their callbacks.
    webView.setWebViewClient(webViewClient);
    chromeClient = new FullscreenChromeClient(
        getActivity().findViewById(R.id.content_container), activity, progressBar, allowCustomTabs);
    webView.setWebChromeClient(chromeClient);

    switch (mode) {
      case URL_MODE:
        // External URLs open in a custom tab and pending fragment transactions are flushed. If
        // handleLink returns 0, the link was not taken as a deep link and loads here. A non-zero
        // result means it was handled elsewhere, and transactions are only flushed.
        if (AppshellConfiguration.getInstance().isExternalUrl(url)) {
          AppshellConfiguration.getInstance().openCustomTab(url);
          FragmentUtils.executePendingTransactions(activity.getSupportFragmentManager());
        } else if (new DeepLinkWebViewClient().handleLink(url) == 0) {
          //clear once the first url is loaded to avoid going back there.
          webView.setTag("clear");
          webView.loadUrl(url);
        } else {
          FragmentUtils.executePendingTransactions(activity.getSupportFragmentManager());
        }
        break;
      case HTML_MODE:
        // The HTML is wrapped in a viewport header. The stored "server" preference serves as the
        // base URL, so relative links resolve against it.
        if (url != null) {
          String gridHeader = "<html>\n<head>\n<meta name=\"viewport\" content=\"width=device-width,minimum-scale=0.6,initial-scale=1\">\n</head>\n";
          String gridEnd = "</html>";
          String source = gridHeader + url + gridEnd;
          //clear once html is displayed.
          webView.setTag("clear");
          webView.loadDataWithBaseURL(SecurePrefs.getInstance().
              getString("server"), source, "text/html", "UTF-8", null);
          break;
        }
        // without html data, fall through to the error page
      case MESSAGE_MODE:
        // A WebViewTransport receives this WebView, and sendToTarget returns it to the requester.
        // The break is reached only in that case; otherwise control falls into the error page.
        if ((message != null) && (message.obj instanceof WebView.WebViewTransport)) {
          ((WebView.WebViewTransport)message.obj).setWebView(webView);
          message.sendToTarget();
          break;
        }
      default:
        // A localized error message is wrapped in the same viewport header and tagged "clear",
        // like the HTML mode.
        String errorPageHeader = "<html>\n<head>\n<meta name=\"viewport\" content=\"width=device-width,minimum-scale=0.6,initial-scale=1\">\n</head>\n";
        String errorPageEnd = "</html>";
        String errorMessage = AppContext.getContext().getString(R.string.problem_with_url);

        String errorPage = errorPageHeader + errorMessage + errorPageEnd;
        //clear once html is displayed.
        webView.setTag("clear");
        webView.loadDataWithBaseURL(SecurePrefs.getInstance().
            getString("server"), errorPage, "text/html", "UTF-8", null);
        break;
    }
  }

  @Override
  public boolean shouldHandleBack() {
    // Every back press runs closeWindow before returning false.
    closeWindow();
    return false;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
    // The view is inflated only once and reused if the view is created again, and
    // onActivityCreated finds every child inside it.
    if (rootView == null) {
      rootView = (ViewGroup) inflater.inflate(
          R.layout.fragment_web_view, container, false);
    }

    return rootView;

  }


}
