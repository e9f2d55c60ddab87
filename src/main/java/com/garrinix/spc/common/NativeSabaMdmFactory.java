/*
 * Supplies the native implementations behind SabaEnvironment: files, streams, the viewer, the
 * database helper and the network layer, plus paths under the app's files directory and WebView
 * hooks. Methods taking a SabaFile cast it to java.io.File, so they need a File-based instance
 * such as NativeSabaFile. The WebView hooks do no interception, and loadDataInWebview always loads
 * android_loader.html from the base directory.
 */
package com.garrinix.spc.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.garrinix.mdm.DaoProvider;
import com.garrinix.mdm.SabaEnvironment;
import com.garrinix.mdm.SabaFile;
import com.garrinix.mdm.SabaFileInputStream;
import com.garrinix.mdm.SabaFileOutput;
import com.garrinix.mdm.SabaFileViewer;
import com.garrinix.mdm.SabaNetworkCommunication;
import com.garrinix.spc.common.database.NativeSabaDbHelper;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;

public class NativeSabaMdmFactory extends SabaEnvironment{

	
	private static final String TAG = NativeSabaMdmFactory.class.getSimpleName();
	
	@Override
	public SabaFile createSabaFile(SabaFile parent, String child) {
		return new NativeSabaFile((File)parent, child);
	}

	@Override
	public SabaFileInputStream createSabaFileInputStream(SabaFile file) throws FileNotFoundException {
		return new NativeSabaFileInputStream((File)file);
	}

	@Override
	public SabaFileOutput createSabaFileOutputStream(SabaFile file) throws FileNotFoundException {
		return new NativeSabaFileOutputStream((File)file);
	}

	@Override
	public SabaFile createSabaFile(String filePath) {
		return new NativeSabaFile(filePath);
	}

	@Override
	public SabaFileInputStream createSabaFileInputStream(String filePath) throws FileNotFoundException {
		return new NativeSabaFileInputStream(filePath);
	}

	@Override
	public SabaFileOutput createSabaFileOutputStream(String filePath) throws FileNotFoundException {
		return new NativeSabaFileOutputStream(filePath);
	}

	@Override
	public SabaFile createSabaFile(String dirPath, String fileName) {
		return new NativeSabaFile(dirPath,fileName);
	}

	@Override
	public SabaFile createSabaFile(URI uri) {
		return new NativeSabaFile(uri);
	}

	/**
	 * Each call builds a new helper for the given context.
	 */
	@Override
	public DaoProvider createSabaDbHelper(Context context) {
		return new NativeSabaDbHelper(context);
	}

	/**
	 * Returns the URI unchanged; the context is not used.
	 */
	@Override
	public String getLaunchUrl(String uri, Context context) {
		return uri;
	}
	@Override
	public String getBaseUrlPart(){
		return "file://"+getBaseDir()+"/";
	}

	/**
	 * A null response lets the WebView load the URL itself, for every request.
	 */
	@Override
	@SuppressLint("NewApi")
	public WebResourceResponse processShouldInterceptRequest(WebView view, String url, boolean isGuestWebView) {
		return null;
	}

	/**
	 * Returns true whatever the guest flag is.
	 */
	@Override
	public boolean processShouldOverrideUrlLoading(boolean isGuestWebView) {
		return true;
	}

	@Override
	public String getFileSeperator() {
		return File.separator;
	}

	@Override
	public String getBaseDir() {
		// Comes from AppshellConfiguration, while getRoot reads the activity files dir and adds a trailing
		// separator.
		return AppshellConfiguration.getInstance().getFilesDirPath();
	}

	@Override
	public String getRoot() {
		return AppshellConfiguration.getInstance().getSpcActivity().getFilesDir().getAbsolutePath()+getFileSeperator();
	}

	@Override
	public SabaFileViewer createSabaFileViewer(FragmentActivity activity) {
		return new NativeSabaFileViewer(activity);
	}

	@Override
	public SabaNetworkCommunication createSabaNetworkCommunication() {
		return new NativeSabaNetworkCommunication();
	}

	@Override
	public boolean isGdEnabled() {
		return false;
	}

	/**
	 * The context and url arguments are ignored; the loader page path is built from the base
	 * directory and the platform separator, and true is returned after loadUrl is called.
	 */
	@Override
	public boolean loadDataInWebview(Context context, WebView webView, String url) {
		String actionUrl= "file:///" + getBaseDir() + getFileSeperator()+ "android_loader.html";
		LogUtil.logLong(TAG,"URL = "+actionUrl);
		webView.loadUrl(actionUrl);
		return true;
	}
}
