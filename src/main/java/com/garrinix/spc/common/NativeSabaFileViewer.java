/*
 * Opens a local SabaFile in an external app through an ACTION_VIEW intent, recording its path in
 * the content session first. A missing file shows an alert; when no app can handle the intent, the
 * user is told, the file is deleted and false is returned.
 */
package com.garrinix.spc.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.content.ContentSession;
import com.garrinix.common.service.BaseActivity;
import com.garrinix.mdm.SabaFile;
import com.garrinix.mdm.SabaFileViewer;
import com.garrinix.util.IntentFileUtils;
import com.garrinix.util.LogUtil;

import java.io.File;

public class NativeSabaFileViewer implements SabaFileViewer {
	private BaseActivity mActivity;

	
	private static final String TAG = NativeSabaFileViewer.class.getSimpleName();

	public NativeSabaFileViewer(FragmentActivity activity) {
		// The activity must be a BaseActivity, otherwise this cast throws ClassCastException.
		mActivity = (BaseActivity) activity;
	}

	private String getString(int id) {
		return mActivity.getResources().getString(id);
	}
	@Override
	public boolean openFile(SabaFile sabaFile, WebView webView, String fileExtension) {

		if (sabaFile.exists()) {

			ContentSession.getInstance().setContentPath(sabaFile.getAbsolutePath());
			Intent intent = new Intent(Intent.ACTION_VIEW);
			String path;

			try {
				if (mActivity.isOrientationAllowed()) {
					IntentFileUtils.attachFileToIntent(mActivity,intent,(File) sabaFile);
				} else {
					path = "file://" + sabaFile.getAbsolutePath();
					LogUtil.logLong(TAG, " ***** path  " + path);
					intent.setDataAndType(Uri.parse(path), fileExtension);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				mActivity.startActivity(intent);
				return true;
			} catch (ActivityNotFoundException e) {
				mActivity.showMessage(String.format(getString(R.string.app_not_present), fileExtension));
				sabaFile.delete();
				LogUtil.logLong(TAG,String.format(getString(R.string.app_not_present), fileExtension));
				e.printStackTrace();
			}
		} else {
			mActivity.showAlert(getString(R.string.msg_empty_content));
		}
		return false;
	}
}
