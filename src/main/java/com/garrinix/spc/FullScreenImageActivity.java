/*
 * Shows one image full screen from the "ImageType" and "ImageData" extras. Non-GIF types go to a
 * zoomable TouchImageView inside a FlingerLayout. That image is loaded from a local file when the
 * path exists, and otherwise through AppshellConfiguration's loader. A GIF or missing type goes to
 * a WebView, either as raw HTML or, for assessments, wrapped in a generated page. The touch
 * callbacks keep the FlingerLayout's fling-to-dismiss interception on only while the image cannot
 * scroll vertically. In assessment mode a local broadcast receiver, registered in onCreate and
 * removed in onDestroy, either shows a warning or closes the screen.
 */
package com.garrinix.spc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.binding2.ImageViewerBinding;
import app.deeplink.AssessmentWebViewClient;
import app.lock.DeviceCredentialFragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.flinger.FlingerLayout;
import com.garrinix.flinger.TouchImageView;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.BitmapLoader;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.WebViewConfig;

import java.io.File;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;

import dagger.android.support.HasSupportFragmentInjector;

public class FullScreenImageActivity extends BaseActivity implements FlingerLayout.Callback, TouchImageView.OnTouchImageViewListener, HasSupportFragmentInjector {

    private FlingerLayout flingerLayout;
    private TouchImageView imageView;

    public FullScreenImageActivity() {
        super(Boolean.TRUE);
    }

    /** Leaves the viewer, back to the screen that opened it. */
    private void closeScreen() {
        finish();
    }

    /**
     * Passing true lets the FlingerLayout intercept touches; the zoom and pinch callbacks pass
     * false while the image can scroll vertically, so drags pan the image instead.
     */
    private void setInterceptTouch(boolean intercept) {
        flingerLayout.setShouldInterceptTouchEvent(intercept);
    }

    @Override
    public void onDragProgress(float progress) {
    }

    @Override
    protected void onDestroy() {
        unregisterTimeoutReceiver();
        super.onDestroy();
    }

    @Override
    public void onFlingDismiss() {
        LogUtil.logLong("FullScreenImageActivity", "onFlingDown-------->");
        // A fling is ignored while the zoomed image still has vertical scroll room, so panning a
        // zoomed image does not dismiss the viewer.
        if (imageView.canScrollVertically()) {
            return;
        }
        closeScreen();
    }

    @Override
    public void onDragCaptured() {
    }

    @Override
    public void onSettled() {
    }

    @Override
    public void onPinchStop() {
        // Interception is restored only when the image at its new zoom has no vertical scroll
        // room.
        boolean canScrollVertically = imageView.canScrollVertically();
        LogUtil.logLong("FullScreenImageActivity", "onPinchStop-------->" + canScrollVertically);
        setInterceptTouch(!canScrollVertically);
    }

    @Override
    public void onSingleTap() {
    }

    @Override
    public void onZoom() {
        boolean canScrollVertically = imageView.canScrollVertically();
        LogUtil.logLong("FullScreenImageActivity", "onZoom-------->" + canScrollVertically);
        setInterceptTouch(!canScrollVertically);
    }

    @Override
    public void onPinchStart() {
        // Interception is dropped for the whole pinch so the gesture reaches the image view;
        // onPinchStop decides whether to restore it.
        setInterceptTouch(false);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = FragmentUtils.findFragment(getSupportFragmentManager(), R.id.blockerId);

        // When the blocker container holds a DeviceCredentialFragment that declines the back
        // press, the press is consumed and the viewer stays open.
        if (fragment instanceof DeviceCredentialFragment) {
            if (!((DeviceCredentialFragment) fragment).shouldHandleBack()) {
                return;
            }
        }
        super.onBackPressed();
        closeScreen();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Zoom is reset on handled configuration changes so the image is shown at its default
        // scale in the new dimensions.
        imageView.resetZoom();
    }

    private ImageViewerBinding binding;

    private final String TAG = "FullScreenImageActivity";

    /**
     * FragmentInjector for fragments in this class.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    private boolean isAssessment;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Returns whatever FullScreenImageActivityInjectorSetter stored; it is null until that
        // setter runs.
        return fragmentInjector;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and the recent-apps thumbnail while the
        // preference is set.
        if (SecurePrefs.getInstance().getBoolean("hideAppSnapInBackground")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        binding = ImageViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle b = getIntent().getExtras();
        String imageType = null;
        String s = null;
        // Without extras both values stay null, so the else branch below loads nothing and every
        // content view stays hidden.
        if (b != null) {
            imageType = b.getString("ImageType");
            s = b.getString("ImageData");
        }

        flingerLayout = binding.flingerLayout;
        // All three content views start hidden; only the branch below reveals the one it uses.
        flingerLayout.setVisibility(View.GONE);
        flingerLayout.setCallback(this);
        imageView = binding.pictureView;
        imageView.setOnTouchImageViewListener(this);
        WebView webView1 = binding.webContent;
        WebViewConfig.appendUserAgent(webView1);
        ProgressBar progressBar = binding.progressbar;
        imageView.setVisibility(View.GONE);
        webView1.setVisibility(View.GONE);
        // registerTimeoutReceiver and unregisterTimeoutReceiver both check isAssessment, which is
        // set only here, so onDestroy unregisters only a receiver that this call registered.
        if (getIntent().hasExtra("assessment")) {
            isAssessment = getIntent().getBooleanExtra("assessment", false);
            registerTimeoutReceiver();
        }
        // equalsIgnoreCase sends "image/gif" to the WebView branch as well.
        if (imageType != null && !imageType.equalsIgnoreCase("IMAGE/GIF")) {
            if (s != null) {
                flingerLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                // start loading the image bitmap
                try {
                    String filePath = s.replace("file://", "");
                    File imgFile = new File(filePath);
                    if (imgFile.exists()) {
                        BitmapLoader.loadFileImage(imageView, imgFile, progressBar,binding.mainLayout);
                        // Returning here skips the remote load once the local file has been handed
                        // to BitmapLoader.
                        return;
                    }
                } catch (Exception e) {
                    // Any exception while checking the file falls through to the remote load
                    // instead of leaving the screen empty.
                    LogUtil.logLong("FullScreenImageActivity", "IMG LOAD --> " + e.getMessage());
                }
                // load from external url
                AppshellConfiguration.getInstance().loadImageWithBackground(this, imageView, s, progressBar, binding.mainLayout);
            }
        } else {
            if (s != null) {
                progressBar.setVisibility(View.GONE);
                webView1.setVisibility(View.VISIBLE);
                webView1.getSettings().setJavaScriptEnabled(true);
                if (isAssessment) {
                    AssessmentWebViewClient assessmentBridgeClient = new AssessmentWebViewClient();
                    webView1.setWebViewClient(assessmentBridgeClient);
                    String html = buildHtmlPage(s);
                    // The generated page gets an https base URL, so a relative src resolves
                    // against that host, where the AssessmentWebViewClient set above sees the
                    // request.
                    webView1.loadDataWithBaseURL("https://appassets.androidplatform.net", html, "text/html", null, "");
                } else {
                    // Outside assessments the ImageData string is itself the HTML document, loaded
                    // with an empty base URL.
                    webView1.loadDataWithBaseURL("", s, "text/html", null, "");
                }
                WebSettings settings = webView1.getSettings();
                // Pinch zoom without on-screen buttons; overview mode with a wide viewport starts
                // wide content scaled to the screen width.
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                settings.setLoadWithOverviewMode(true);
                settings.setUseWideViewPort(true);

            }
        }
    }

    /**
     * Puts fileName as the src of a single img on a black, flex-centred page. The 100% max-width
     * and max-height with object-fit: contain shrink large images to fit, while smaller ones keep
     * their natural size. htmlEncode escapes quotes and angle brackets so the name stays inside
     * the src attribute value.
     */
    private String buildHtmlPage(String fileName) {

        LogUtil.logLong("XXX", "Displaying image centered at original size on black background");
        return "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                "<style>" +
                "html, body {" +
                "  margin: 0;" +
                "  padding: 0;" +
                "  height: 100%;" +
                "  width: 100%;" +
                "  background-color: black;" +
                "  display: flex;" +
                "  justify-content: center;" +
                "  align-items: center;" +
                "}" +
                ".image1 {" +
                "  max-width: 100%;" +
                "  max-height: 100%;" +
                "  height: auto;" +
                "  width: auto;" +
                "  object-fit: contain;" +
                "}" +
                "</style>" +
                "</head>" +
                "<body>" +
                "<img class=\"image1\" src=\"" + TextUtils.htmlEncode(fileName) + "\">" +
                "</body>" +
                "</html>";
    }

    private void registerTimeoutReceiver() {
        if (isAssessment) {
            IntentFilter timeoutFilter = new IntentFilter();
            timeoutFilter.addAction("FULL_SCREEN_IMAGE_TIMEOUT");
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(timeoutReceiver, timeoutFilter);
        }
    }

    private void unregisterTimeoutReceiver() {
        if (isAssessment) {
            LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(timeoutReceiver);
        }
    }

    /**
     * A broadcast with a WARNING extra shows that text through showAlert and keeps the viewer
     * open; any other FULL_SCREEN_IMAGE_TIMEOUT broadcast closes it.
     */
    private final BroadcastReceiver timeoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("WARNING")) {
                showAlert(intent.getStringExtra("WARNING"));
            } else {
                closeScreen();
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
