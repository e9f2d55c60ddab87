/*
 * Base activity for the app's screens: it applies the saved or system locale, runs progress
 * dialogs, alerts, snackbars and toasts, and maps server error codes to messages. It also runs an
 * inactivity timeout with an earlier warning dialog, and on expiry locks the app, asks for a
 * password, or sends the user to the login screen. State is shared through SecurePrefs keys such
 * as "islocked", "inactivityTimeOut" and "FOREGROUND_AND_BACKGROUND_INACTIVE_TIME_START", through
 * the static timeout value, and through the AppshellConfiguration singleton. onCreate must run
 * first because it creates alertDialog, progressDialog and lockState, which the other methods use.
 * resetInactivityTimer posts the two timer runnables; onStop cancels them, and onResume
 * reschedules them from the stored start time. As the default uncaught-exception handler, it also
 * records crashes and offers an email with the logs.
 */
package com.garrinix.common.service;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.snackbar.Snackbar;
import com.garrinix.mdm.SabaEnvironment;
import com.garrinix.screens.login.LoginActivity;
import com.garrinix.spc.BackgroundService;
import com.garrinix.spc.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.DisplayDensityHelper;
import com.garrinix.util.ErrorParser;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.SnackbarUtil;
import com.garrinix.util.ThemeUtil;

import app.lock.DeviceCredentialFragment;
import app.lock.SmartLockManager;

import app.core.Resource2;
import app.core.SabaViewModelProviders;

import kotlin.Triple;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.spc.NetworkObserver;
import app.spc.SPCViewModel;
import session.LogoutCallback;
import session.SecurityModule;

import app.base.BaseFragment;

import app.constants.AppConstants;
import app.di.repositories.LoginViewModel;
import locale.LocaleHelper;

/**
 * Installed as the process default exception handler in onCreate; handleMessage reads an HTTP-like
 * status from message.arg1; onEvent receives numbered events, of which only 17 and 18 are acted
 * on.
 */
public abstract class BaseActivity extends AppCompatActivity  implements Thread.UncaughtExceptionHandler, Handler.Callback, BaseFragment.ActivityNotifier {

	private final static String logTag = "BaseActivity";
	/**
	 * Factory passed to SabaViewModelProviders when both the SPC view model and the login view
	 * model are obtained.
	 */
	ViewModelProvider.Factory viewModelFactory;
	protected SPCViewModel viewModel;
	protected NetworkObserver lifecycleHelper;
	LoginViewModel apiViewModel;
	public AlertDialog dialog;
	protected AlertDialog alertDialog;
	public ProgressDialog progressDialog;
	private int screenWidth;
	private int screenHeight;
	/**
	 * Lock flag that subclasses can observe: onCreate sets false when a lock is pending and true
	 * otherwise, and unlock paths set true. It stays null until onCreate creates it.
	 */
	private MutableLiveData<Boolean> lockState;
	protected Snackbar snackbar;
	protected Snackbar messageSnackbar;
	/**
	 * Set once the progress spinner has been tinted, so later shows skip the lookup;
	 * setProgressTinted can clear it to force a retint.
	 */
	private boolean progressTinted;
	/**
	 * Copy of AppshellConfiguration.isPortrait(), refreshed by updateOrientation; its inverse is
	 * passed to DeviceCredentialFragment.
	 */
	protected boolean portrait;
	/**
	 * True from onStart or onResume until onPause; resetTimerIfActive uses it so that interactions
	 * debounced past a pause do not restart the timers.
	 */
	private boolean resumed = false;
	/**
	 * When above zero, performLogout refuses a user-started (non-EMM) logout and shows the
	 * pending_request alert instead.
	 */
	protected int pendingRequestCount = 0;
	/**
	 * Delay before the timeout warning appears, derived from the inactivity delay in
	 * resetInactivityTimer and scheduleInactivityTimer; the warning runnable does nothing while it
	 * is zero.
	 */
	public long warningDelayMillis = 0;
	/**
	 * Static, so every BaseActivity instance shares the inactivity delay most recently scheduled
	 * by any screen; the warning runnable also reads it to show the time left.
	 */
	private static long inactivityTimeoutMillis;
	/**
	 * Each no-argument Handler binds to the looper of the constructing thread, the main thread for
	 * an activity, so the timer runnables run on the UI thread.
	 */
	private final Handler inactivityHandler = new Handler();
	private final Handler lockHandler = new Handler();
	private final Handler interactionHandler = new Handler();
	protected SabaEnvironment mdmConfig = null;
	/**
	 * Posted with a delay by onUserInteraction so that bursts of touches restart the timers only
	 * once.
	 */
	private final Runnable resetTimerRunnable = () -> resetTimerIfActive();
	/**
	 * Static handler that was in place before the first BaseActivity installed itself;
	 * uncaughtException passes crashes on to it.
	 */
	private static Thread.UncaughtExceptionHandler previousExceptionHandler;

	@Override
	protected void attachBaseContext(Context newBase) {
		// Runs before super.attachBaseContext, so the locale comes only from SecurePrefs and
		// system resources, not from this activity's context.
		Locale systemLang = resolveLocale();
		// Apply the language to context so UI is displayed in the selected language
		Context context = LocaleHelper.applyLocale(newBase, systemLang);
		super.attachBaseContext(context);
	}

	/**
	 * Splits the saved "language" value on "_": "pt_BR" becomes Locale("pt","BR"), "fr" becomes
	 * Locale("fr"), and parts after the second are dropped. A null, empty or "default" value uses
	 * the system locale. The result is also stored in AppshellConfiguration.
	 */
	private Locale resolveLocale() {
		String selectedLocale = SecurePrefs.getInstance().getString("language");
		LogUtil.logLong(logTag, "getLocale locale = " + selectedLocale);

		Locale systemLang;
		if (selectedLocale == null || selectedLocale.equals("") || selectedLocale.equals("default")) {
			systemLang = Resources.getSystem().getConfiguration().locale;
			// The system's nb_NO locale is replaced by no_NO.
			if (systemLang.toString().equals("nb_NO")) {
				systemLang = new Locale("no", "NO");
			}
		} else {

			String[] parts = selectedLocale.split("_");
			if (parts.length == 1) {
				systemLang = new Locale(parts[0]);
			} else {
				systemLang = new Locale(parts[0], parts[1]);
			}
		}

		AppshellConfiguration.getInstance().setLocale(systemLang);
		return systemLang;
	}

	protected MutableLiveData<Boolean> getLockState() {
		return lockState;
	}

	/**
	 * Opens the URL in a new task kept out of recents; any failure, such as no app to handle the
	 * URL, is swallowed.
	 */
	private void launchUri(String url) {
		try {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW);
			browserIntent.setData(Uri.parse(url));
			browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			startActivity(browserIntent);
		} catch (Exception e) {
			// ignore
		}
	}

	/**
	 * Leaves orientation unlocked, so onCreate applies the configured portrait or landscape
	 * request.
	 */
	public BaseActivity() {
		this(false);
	}

	/**
	 * When true, onCreate skips setRequestedOrientation. The value is unboxed there, so it must
	 * not be null.
	 */
	public BaseActivity(Boolean orientationLocked) {
		this.orientationLocked = orientationLocked;
	}
	public String getDefaultTitle() {
		return getString(R.string.app_name);
	}

	/**
	 * Builds a white WebView that shows the bundled activity_loading.gif centred in a small HTML
	 * page; the caller adds it to a layout.
	 */
	public WebView createLoadingView() {
		WebView webView = new WebView(this);
		String summary = "<html><body style=\"text-align: center; background-color: null; vertical-align: middle;\"><img src = \"%s\" /></body></html>";
		webView.setBackgroundColor(0xffffffff);
		webView.loadDataWithBaseURL("", String.format(summary, "file:///android_asset/activity_loading.gif"), "text/html", "UTF-8", "");
		return webView;
	}

	/**
	 * ErrorParser turns the response into a (code, message, third value) triple. 401 opens the
	 * session-expired dialog; 404 and 408 show fixed dialogs. Other codes pick the message in this
	 * order: the errorMessage argument, the parsed message, fallbackMessage, then the generic
	 * server error text. Example: code 500, parsed "Bad input", no argument, so "Bad input" is
	 * shown. Any exception, such as an unparsable response, ends in the generic error dialog.
	 */
	public final void handleServiceError(String response, String errorMessage, Boolean showSnackbar, String fallbackMessage) {
		try {
			Triple<Integer, String, Integer> error = ErrorParser.parseErrorDetails(response);
			switch (error.getFirst()) {
				case 401:
					dismissProgress();
					showOAuthLogoutDialog();
					return;
				case 404:
					dismissProgress();
					showErrorMessage(getString(R.string.error_2));
					return;
				case 408:
					dismissProgress();
					showErrorMessage(getString(R.string.unable_to_connect_0));
					return;
				default:
					if (errorMessage == null) {
						errorMessage = error.getSecond();
					}
					if (errorMessage == null) {
						errorMessage = fallbackMessage == null ? AppContext.getContext().getString(R.string.serversidetexterror_1) : fallbackMessage;
					}
					// A null showSnackbar resolves the message but shows nothing; true shows a
					// snackbar and false an alert dialog.
					if (showSnackbar != null) {
						if (showSnackbar) {
							showMessageSafely(errorMessage);
						} else {
							showErrorMessage(errorMessage);
						}
					}
			}
		} catch (Exception ex) {
			showErrorMessage(AppContext.getContext().getString(R.string.serversidetexterror_1));
		}
	}

	/**
	 * Always uses the dialog form with the generic fallback text.
	 */
	public final void showServiceError(String response, String errorMessage) {
		handleServiceError(response, errorMessage, Boolean.FALSE, null);
	}

	/**
	 * Posts to the UI thread so it can be called from callbacks on other threads; skipped while
	 * the activity is finishing.
	 */
	private void showMessageSafely(String message) {
		if (!isFinishing()) {
			runOnUiThread(() -> showMessageOnUi(message));
		}
	}

	private void showErrorMessage(String message) {
		if (!isFinishing()) {
			runOnUiThread(() -> showErrorDialog(message));
		}
	}

	/**
	 * Assembles the email body from OS and Build fields, SecurePrefs server and SSO flags, display
	 * size and density, the crash log stored so far, and errorDetails, which appears as "null" for
	 * a debug report.
	 */
	private String buildDebugLogBody(String errorDetails) {
		return "Log Details As Follow:\nOS Version: " + Build.VERSION.RELEASE + "\n\nApplication: Northwind Learning\nVersion: 4.0.0\n\nEnvironment details are as follows :-\nServer = " + SecurePrefs.getInstance().getString("server") + " :: SAML = " + SecurePrefs.getInstance().getString("is_saml_enabled") + " :: OIDC = " + SecurePrefs.getInstance().getString("is_oidc_enabled") + "\n\nDevice details : \nMANUFACTURER - " + Build.MANUFACTURER + "\nModel - " + Build.MODEL + "\nBrand - " + Build.BRAND + "\nDevice - " + Build.DEVICE + "\nHardware - " + Build.HARDWARE + "\nProduct - " + Build.PRODUCT + "\nSerial - " + Build.SERIAL + "\nDisplay Resolution - " + getDisplayResolution() + "\nDensity - " + DisplayDensityHelper.INSTANCE.describeDensity(getApplicationContext()) + "\n\nCrash details if any : \n\nPrevious crashes = " + AppshellConfiguration.getInstance().getExceptionLog() + "\n\nCurrent crash = " + errorDetails;
	}

	private String getDisplayResolution() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		return "(Height - " + dm.heightPixels + ", Width - " + dm.widthPixels + ")";
	}

	/**
	 * Closes any progress dialog first so the update prompt is not hidden behind it.
	 */
	public void showAppUpdateDialog(String message, String packageName) {
		dismissProgress();
		if (!isFinishing()) {
			runOnUiThread(() -> showUpdateDialog(message, packageName));
		}
	}

	public void showMessage(String message) {
		showAlert(message);
	}

	/**
	 * Posts to the UI thread, so it can be called from any thread; the aliases below all end here.
	 */
	public void dismissProgress() {
		runOnUiThread(() -> dismissProgressDialog());
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	/**
	 * Posted to the UI thread; if the progress dialog is already showing, showProgressDialog
	 * leaves its message unchanged.
	 */
	public void showProgress(String message) {
		runOnUiThread(() -> showProgressDialog(message));
	}

	public void showProgressWithDelay(String message, long delay) {
		showProgress(message);
	}

	public int getPendingRequestCount() {
		return pendingRequestCount;
	}

	public void showAlert(String alert) {
		if (!isFinishing()) {
			runOnUiThread(() -> showAlertDialogSimple(alert));
		}
	}

	/**
	 * 
	 * @return screen width in px units
	 */
	public int getScreenWidth() {
		return screenWidth;
	}
	
	/**
	 * SHOW_IMPLICIT requests the keyboard as an implicit show, not a forced one.
	 */
	public void showKeyboard(EditText inputField) {
		InputMethodManager imm = (InputMethodManager)getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * Reuses the shared alertDialog. With OAuth on and no mPIN the text is authentication_expired,
	 * otherwise session_expired. OK clears the stored certificate and the OAuth flag, then opens
	 * login marked as relaunched internally; launchPin is false, so this activity finishes.
	 */
	public void showOAuthLogoutDialog() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				hideProgress();
				alertDialog.setTitle(R.string.timeout_title);
				String descp = SecurePrefs.getInstance().getBoolean("OAUTH_ENABLED") && !SecurePrefs.getInstance().getBoolean("isMpinConfigured") ? getString(R.string.authentication_expired) : getString((R.string.session_expired));
				alertDialog.setMessage(descp);
				alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, AppContext.getContext().getString(R.string.ok), (dialog, which) -> {
					dialog.dismiss();
					SecurePrefs.getInstance().putString("SabaCertificate", null);
					SecurePrefs.getInstance().putBoolean("OAUTH_ENABLED", false);
					navigateToLogin(false, false, true);

				});
				alertDialog.show();
				ThemeUtil.styleAlertDialog(alertDialog);
			}
		});
	}

	/**
	 * Finds the toolbar's navigation button by giving it a content description and searching views
	 * by that text. A description set only for the search is cleared again afterwards. Returns the
	 * first match, or null if nothing matches.
	 */
	public static View getNavigationButton(Toolbar toolbar) {
		CharSequence contentDesc = toolbar.getNavigationContentDescription();

		String contentDescString = TextUtils.isEmpty(contentDesc) ? AppContext.getContext().getString(R.string.nav_drawer_open) : contentDesc.toString();

		toolbar.setNavigationContentDescription(contentDescString);

		ArrayList<View> navButtons = new ArrayList<View>();
		toolbar.findViewsWithText(navButtons, contentDescString, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

		View navButton = (navButtons.size() > 0) ? navButtons.get(0) : null;

		if (TextUtils.isEmpty(contentDesc))
			toolbar.setNavigationContentDescription(null);

		return navButton;
	}

	/**
	 * Names the toolbar's back button after the screen it returns to (read by accessibility services).
	 */
	public void setBackTitle(String title) {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setHomeActionContentDescription(title);
		}
	}

	/**
	 * Rebuilds the toolbar's menu after a screen changed what the toolbar shows.
	 */
	public void updateUi() {
		invalidateOptionsMenu();
	}

	/**
	 * A null parent falls back to the content root. The snackbar is kept in messageSnackbar so
	 * onDestroy can drop the reference.
	 */
	public void showSnackbar(int length, String message, View parent) {
		if (parent == null) {
			parent = this.findViewById(android.R.id.content);
		}
		messageSnackbar = Snackbar.make(parent, message, length);
		SnackbarUtil.applyAccentStyle(messageSnackbar).show();
	}

	public void showInfoSnackbar(int length, String message, View parent) {
		if (parent == null) {
			parent = this.findViewById(android.R.id.content);
		}
		messageSnackbar = Snackbar.make(parent, message, length);
		SnackbarUtil.applyDefaultStyle(messageSnackbar).show();
	}

	/**
	 * Shown with the default style; its only action, labelled dismiss, closes the snackbar
	 * currently held in the snackbar field.
	 */
	public void showSnackbarWithRetry(int length, String message, View parent) {
		if (parent == null) {
			parent = this.findViewById(android.R.id.content);
		}
		snackbar = Snackbar.make(parent, message, length);
		snackbar.setAction(getResources().getString(R.string.dismiss), new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				snackbar.dismiss();
			}
		});
		SnackbarUtil.applyDefaultStyle(snackbar).show();
	}

	/**
	 * Posted to the UI thread so background callbacks can call it; longDuration picks LENGTH_LONG
	 * over LENGTH_SHORT.
	 */
	public void showToast(final String toast, final boolean longDuration) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (longDuration) {
					Toast.makeText(BaseActivity.this, toast, Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(BaseActivity.this, toast, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	public void toggleKeyboard() {
		InputMethodManager imm = (InputMethodManager)getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
	}

	/** The field whose keyboard hideSearchView closes (a screen's search field). */
	private View keyboardView;

	/**
	 * Must be set before hideSearchView can do anything; it holds the view until replaced.
	 */
	public void setKeyboardView(View keyboardView) {
		this.keyboardView = keyboardView;
	}

	/** Closes the keyboard of the search field set by setKeyboardView and takes its focus. */
	public void hideSearchView() {
		if (keyboardView != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(keyboardView.getWindowToken(), 0);
			keyboardView.clearFocus();
		}
	}

	/**
	 * Hides the keyboard before clearing focus, because hideSoftKeyboard takes its window token
	 * from the focused view.
	 */
	public void hideKeyboard() {
		hideSoftKeyboard();
		View view = getCurrentFocus();
		if (view != null) {
			view.clearFocus();
		}
	}

	public void hideSoftKeyboard() {
		View view = getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager)
					getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * These wrappers all route to dismissProgress or showProgress, so they behave the same as the
	 * two base calls.
	 */
	public void dismissProgressWithDelay(long delay) {
		dismissProgress();
	}

	public void hideProgress() {
		dismissProgress();
	}

	public void hideProgressDialog() {
		dismissProgress();
	}

	public void hideLoader() {
		dismissProgress();
	}

	public void showLoader(String message) {
		showProgress(message);
	}

	public void showProgressMessage(String message) {
		showProgress(message);
	}

	/** Shows the progress dialog with the given text. */
	public void setPString(String message) {
		showProgress(message);
	}

	/**
	 * Same as showServiceError: dialog form with the generic fallback.
	 */
	public void handleError(String response, String errorMessage) {
		showServiceError(response, errorMessage);
	}

	public float getScreenDensity() {
		return getResources().getDisplayMetrics().density;
	}

	public float getDensity() {
		return getScreenDensity();
	}

	/**
	 * Same status mapping as handleServiceError, but read from message.arg1. Returns true when
	 * 401, 404 or 408 was handled, and false so that other codes go on to the handler's default
	 * handling.
	 */
	@Override
	public boolean handleMessage(Message message) {
		switch (message.arg1) {
			case 401:
				dismissProgress();
				showOAuthLogoutDialog();
				return true;
			case 404:
				dismissProgress();
				showErrorMessage(getString(R.string.error_2));
				return true;
			case 408:
				dismissProgress();
				showErrorMessage(getString(R.string.unable_to_connect_0));
				return true;
			default:
				return false;
		}
	}

	/**
	 * Fires when the inactivity delay ends, but only when the timeout is positive and "isLoggedIn"
	 * is "true". It closes open dialogs, then picks a path. SAML/OIDC with mPIN goes to
	 * checkAppLock. SAML/OIDC with an enforced smart lock flags the lock as inactivity-caused and
	 * goes to checkAppLock. Any other SAML/OIDC case records the locked-out user and goes to
	 * login. A QR-login session while offline goes to login. Everything else goes to checkAppLock.
	 */
	private final Runnable inactivityRunnable = new Runnable() {
		@Override
		public void run() {
			if(getInactivityTimeout() > 0 && SecurePrefs.getInstance().getString("isLoggedIn") != null && SecurePrefs.getInstance().getString("isLoggedIn").equals("true")) {
					// alertDialog is created in onCreate; this runnable is only posted from
					// onResume or later, so it exists by then.
					alertDialog.dismiss();
					if (dialog != null) {
						dialog.dismiss();
					}
					if (SecurePrefs.getInstance().getString("is_saml_enabled") != null && SecurePrefs.getInstance().getString("is_saml_enabled").equals("true") || SecurePrefs.getInstance().getString("is_oidc_enabled") != null && SecurePrefs.getInstance().getString("is_oidc_enabled").equals("true")) {
						if (SecurePrefs.getInstance().getBoolean("isMpinConfigured")) {
							checkAppLock();
						} else {
							if (SmartLockManager.instance.isLockEnforced(com.garrinix.common.service.BaseActivity.this)) {
								SecurePrefs.getInstance().putBoolean("IS_APP_LOCK_DUE_TO_INACTIVITY", true);
								checkAppLock();
							} else {
								SecurePrefs.getInstance().putString("lockedOutUserId", SecurePrefs.getInstance().getString("userId"));
								SecurePrefs.getInstance().putString("samlInactivityLogout", "true");
								// launchPin is false here, so navigateToLoginWithUri finishes this
								// activity.
								navigateToLogin(false, false,false);
							}
						}
					} else if(SecurePrefs.getInstance().getBoolean("IS_LOGIN_QR_FLOW_ENABLED") && !AppshellConfiguration.getInstance().isNetworkConnected(com.garrinix.common.service.BaseActivity.this.getApplicationContext())){
						navigateToLogin(false, false,false);
					}else {
						checkAppLock();
					}
			}
		}
	};

	/**
	 * Runs warningDelayMillis after a reset, and only while logged in and "islocked" is "false".
	 * With smart lock or mPIN configured and the configuration flag false, it restarts both timers
	 * and shows no warning. Otherwise it stores a new non-cancelable dialog in dialog, where
	 * inactivityRunnable can close it later.
	 */
	private final Runnable timeoutWarningRunnable = new Runnable() {
		@Override
		public void run() {
			if (warningDelayMillis > 0 && SecurePrefs.getInstance().getString("isLoggedIn") != null && SecurePrefs.getInstance().getString("isLoggedIn").equals("true") && SecurePrefs.getInstance().getString("islocked").equals("false")) {
				if ((SecurePrefs.getInstance().getBoolean("isSmartLockConfigured") || SecurePrefs.getInstance().getBoolean("isMpinConfigured")) && !AppshellConfiguration.getInstance().getFlagBoolean()) {
					LogUtil.logLong("timer func", "not logging");
					resetInactivityTimer();
					return;
				}
				com.garrinix.common.service.BaseActivity.this.dialog = new AlertDialog.Builder(BaseActivity.this).create();
				// Formats the time left as mm:ss with hours dropped. Example: a 10 minute timeout
				// gives warningDelayMillis 510000, so 90000 ms remain: 1 minute and 90 - 60 = 30
				// seconds, shown as "01:30".
				String lastMinutes = String.format("<b>%02d:%02d</b>",
						TimeUnit.MILLISECONDS.toMinutes(getInactivityTimeout() - warningDelayMillis) -
								TimeUnit.HOURS.toMinutes(
										TimeUnit.MILLISECONDS.toHours(getInactivityTimeout() - warningDelayMillis)
								),
						TimeUnit.MILLISECONDS.toSeconds(getInactivityTimeout() - warningDelayMillis) -
								TimeUnit.MINUTES.toSeconds(
										TimeUnit.MILLISECONDS.toMinutes(getInactivityTimeout() - warningDelayMillis)
								)
				);
				String timeoutMessage = String.format(getString(R.string.timeout_useractivitytext), lastMinutes);
				dialog.setTitle(getResources().getString(R.string.timeout_title));
				dialog.setMessage(Html.fromHtml(timeoutMessage));
				dialog.setCancelable(false);
				// Confirming the warning counts as activity and restarts both timers.
				dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.timeout_ok), (new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int which) {
						dialog.dismiss();
						resetInactivityTimer();
					}
				}));
				// Shows nothing once the activity is finishing, since the dialog needs a live
				// window.
				if (!isFinishing()) {
					dialog.show();
					ThemeUtil.styleAlertDialog(dialog);
				}
			}

		}
	};

	/**
	 * Does anything only when "islocked" is "false", and sets "true" at once so a second call
	 * cannot start another lock. The mPIN path clears the flag again and either opens login for
	 * PIN verification (launchPin true, so this activity stays) or sets lockState true. With an
	 * enforced smart lock it adds the device credential fragment when the flag allows. SAML/OIDC
	 * without smart lock handles only inactivity-caused locks. Other cases show a password dialog.
	 */
	public void checkAppLock() {
		if(SecurePrefs.getInstance().getString("islocked").equals("false")) {
			SecurePrefs.getInstance().putString("islocked", "true");
			if (SecurePrefs.getInstance().getBoolean("isMpinConfigured")) {
				if (AppshellConfiguration.getInstance().getFlagBoolean()) {
					SecurePrefs.getInstance().putString("islocked", "false");
					resetInactivityTimer();
					navigateToLogin(false, true, false);
				} else {
					SecurePrefs.getInstance().putString("islocked", "false");
					resetInactivityTimer();
					lockState.setValue(true);
				}

			} else {
				if (SmartLockManager.instance.isLockEnforced(com.garrinix.common.service.BaseActivity.this)) {
					if (AppshellConfiguration.getInstance().getFlagBoolean()) {
						// On this branch "islocked" stays "true" until onEvent clears it; the same
						// code, 17, is one of onEvent's cases.
						DeviceCredentialFragment fragment = DeviceCredentialFragment.newInstance(!portrait, 17);
						FragmentUtils.addFragment(getSupportFragmentManager(), fragment);
					}
				} else {
					if (SecurePrefs.getInstance().getString("is_saml_enabled") != null && SecurePrefs.getInstance().getString("is_saml_enabled").equals("true") || SecurePrefs.getInstance().getString("is_oidc_enabled") != null && SecurePrefs.getInstance().getString("is_oidc_enabled").equals("true")) {
						// onEvent(17) clears the lock state; the lockout and SAML logout markers
						// are then saved for the login screen.
						if (SecurePrefs.getInstance().getBoolean("IS_APP_LOCK_DUE_TO_INACTIVITY")) {
							onEvent(17);
							SecurePrefs.getInstance().putString("lockedOutUserId", SecurePrefs.getInstance().getString("userId"));
							SecurePrefs.getInstance().putString("samlInactivityLogout", "true");
							SecurePrefs.getInstance().putBoolean("IS_APP_LOCK_DUE_TO_INACTIVITY",false);
						}
					} else {
						// The positive button is created with a null listener and gets its real
						// listener only after show(), because getButton returns a button only once
						// the dialog is shown. This also stops the click from closing the dialog
						// on its own, so it can stay open after a blank or wrong password.
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						final LayoutInflater inflater = getLayoutInflater();
						final View dialogView = inflater.inflate(R.layout.password_verification, null);
						final TextView userName = dialogView.findViewById(R.id.name);
						final EditText userPassword = dialogView.findViewById(R.id.password);
						ThemeUtil.applyEditTextTint(userPassword, false);
						userName.setText(SecurePrefs.getInstance().getString("fullName"));
						builder.setView(dialogView).setCancelable(false)
								.setTitle(getResources().getString(R.string.timeout_title))
								.setMessage(getResources().getString(R.string.lock_description))
								.setPositiveButton(R.string.lock_submit, null);
						final AlertDialog myDialog = builder.create();
						myDialog.show();
						myDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// A blank or whitespace-only password shows a toast and leaves the
								// dialog open.
								if (userPassword.getText().toString().trim().equals("")) {
									Toast.makeText(com.garrinix.common.service.BaseActivity.this, R.string._password_text, Toast.LENGTH_LONG).show();
									return;
								}

								InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(userPassword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

								// Online, the password is checked by the login view model;
								// offline, it is compared with the stored value.
								if (AppshellConfiguration.getInstance().isNetworkConnected(com.garrinix.common.service.BaseActivity.this)) {

									apiViewModel = SabaViewModelProviders.getActivityViewModel(com.garrinix.common.service.BaseActivity.this, viewModelFactory, LoginViewModel.class);

									// Observes with this activity as owner, so the observer ends
									// with the activity; each submit starts a new login call and
									// adds another observer.
									apiViewModel.login(userPassword.getText().toString()).observe(com.garrinix.common.service.BaseActivity.this, new Observer<Resource2<Integer>>() {
										@Override
										public void onChanged(Resource2<Integer> objectResource) {

											switch (objectResource.getState()) {
												case SUCCESS:
													// Only a SUCCESS result carrying the value 139
													// unlocks. Any other SUCCESS falls through to the
													// ERROR branch.
													if (objectResource.getValue() != null && (int) objectResource.getValue() == 139) {
														unlockApp();
														com.garrinix.common.service.BaseActivity.this.dismissProgress();
														myDialog.dismiss();
														break;
													}
													// falls through: any other success result is handled like an error
												case ERROR:

													com.garrinix.common.service.BaseActivity.this.dismissProgress();
													myDialog.dismiss();
													// Passing true marks the app unlocked, sets
													// lockState true and shows the dialog whose OK logs
													// out.
													handleUnlockResult(true);
													break;
												case LOADING:
													showProgress(getString(R.string.validatingpassword));
													break;
												default:
													break;
											}
										}
									});
								} else {

									// On a mismatch verifyPassword shows the incorrect-password
									// alert and the dialog stays open.
									if (verifyPassword(userPassword.getText().toString())) {
										myDialog.dismiss();
									}
								}
							}
						});
						ThemeUtil.styleAlertDialog(myDialog);
					}

				}
			}

		}
	}

	/**
	 * A match calls unlockApp and a mismatch calls handleUnlockResult(false). An exception while
	 * reading or comparing returns false without any alert.
	 */
	private boolean verifyPassword(String value) {
		try {
			String password = SecurePrefs.getInstance().getStringSafe("password");
			boolean isSuccess = false;
			if (value.equals(password)) {
				isSuccess = true;
			}
			if (isSuccess) {
				unlockApp();
			} else {
				handleUnlockResult(false);

			}
			return isSuccess;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Event 17 ends a lock: it clears "islocked", sets lockState true, restarts timers and clears
	 * the inactivity flag. Event 18 clears "islocked" and runs the inactivity handling right away
	 * on the calling thread, which may lock again or open login. Other codes are ignored.
	 */
	@Override
	public void onEvent(int event, Object... data) {
		switch (event) {
			case 17:
				SecurePrefs.getInstance().putString("islocked", "false");
				lockState.setValue(true);
				resetInactivityTimer();
				SecurePrefs.getInstance().putBoolean("IS_APP_LOCK_DUE_TO_INACTIVITY", false);
				break;
			case 18:
				SecurePrefs.getInstance().putString("islocked", "false");
				inactivityRunnable.run();
				SecurePrefs.getInstance().putBoolean("IS_APP_LOCK_DUE_TO_INACTIVITY", false);
				break;
		}
	}

	/**
	 * Clears "islocked" before restarting the timers so the next warning run passes its "false"
	 * check.
	 */
	private void unlockApp() {
		SecurePrefs.getInstance().putString("islocked", "false");
		resetInactivityTimer();
		lockState.setValue(true);
	}

	/**
	 * The Boolean also becomes lockState. true unlocks, restarts timers and shows the dialog whose
	 * OK calls logout(false); false keeps the lock and shows the incorrect-password alert.
	 */
	private void handleUnlockResult(Boolean success) {
		lockState.setValue(success);
		if (success) {
			SecurePrefs.getInstance().putString("islocked", "false");
			resetInactivityTimer();
			runOnUiThread(()-> showLockoutDialog());
		} else {
			showAlert(getString(R.string.incorrectpassword_text));
		}
	}

	/**
	 * Set only by the constructors and read once in onCreate.
	 */
	private final Boolean orientationLocked;

	/**
	 * Reads the default display in pixels and publishes width and height to AppshellConfiguration.
	 * It is called from postOnCreate, and until then getScreenWidth and getScreenHeight return 0.
	 */
	protected void initScreenDimensions() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		AppshellConfiguration.getInstance().setScreenWidth(screenWidth);
		AppshellConfiguration.getInstance().setScreenHeight(screenHeight);
	}

	public void navigateToLogin(boolean launchLogin, boolean launchPin, boolean appRelauchedInternally) {
		navigateToLoginWithUri(launchLogin, launchPin, appRelauchedInternally, null);
	}

	/**
	 * The three flags become LoginActivity extras. Unless launchPin is set, this activity
	 * finishes; finish takes effect after the current call returns, so startActivity still runs. A
	 * non-blank uri is then opened in its own task next to the login screen.
	 */
	public void navigateToLoginWithUri(boolean launchLogin, boolean launchPin, boolean appRelauchedInternally, final String uri) {
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("comingFromLogOutPage", launchLogin);
		intent.putExtra("pinVerificationNoReset", launchPin);
		intent.putExtra("APP_RELAUNCHED_INTERNALLY_IGNORE_SMART_LOCK", appRelauchedInternally);
		if (!launchPin) {
			finish();
		}
		AppshellConfiguration.getInstance().setFuncBeanFlag(false);
		startActivity(intent);
		if (uri != null && !uri.isBlank()) {
			launchUri(uri);
		}
	}

	/**
	 * Always passes returnLaunchUri true, so the logout ends on the login screen.
	 */
	public void logout(final boolean fromEmm) {
		performLogout(fromEmm, true);
	}

	/**
	 * Only a user-started logout (fromEmm false) is blocked by pending requests and shows the
	 * signing-out progress. The callback dismisses progressDialog directly and then opens login
	 * with the returned URL, or, when returnLaunchUri is false, only opens a non-blank URL and
	 * leaves this screen in place.
	 */
	public void performLogout(final boolean fromEmm, final boolean returnLaunchUri){
		if (!fromEmm && getPendingRequestCount() > 0) {
			showAlert(getResources().getString(R.string.pending_request));
			return;
		}
		LogUtil.logLong("Logout","logout---->1");
		if (!fromEmm) {
			showProgress(getResources().getString(R.string.signing_out));
		}
		viewModel.logout(fromEmm, this, new LogoutCallback() {
			@Override
			public void onLogoutComplete(String returnLaunchUrl) {
				LogUtil.logLong("Logout","logout---->final");
				progressDialog.dismiss();
				if (returnLaunchUri) {
					navigateToLoginWithUri(true, false, false, returnLaunchUrl);
				} else {
					if (returnLaunchUrl != null && !returnLaunchUrl.isBlank()) {
						launchUri(returnLaunchUrl);
					}
				}
			}
		});
		LogUtil.logLong("Logout","logout---->2");

	}

	/**
	 * phone is parsed directly as a URI, so it must already carry a scheme such as "tel:"; nothing
	 * happens when hasDialPackage is false.
	 */
	public void dialPhone(String phone) {
		if(AppshellConfiguration.getInstance().hasDialPackage()) {
			Intent callIntent = new Intent(Intent.ACTION_DIAL);
			callIntent.setData(Uri.parse(phone));
			startActivity(callIntent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.logLong(logTag, "request code: " + requestCode + "---- result code :" + resultCode);
		// Request code 12 is only logged as success or failure; no other action follows.
		if (requestCode == 12) {
			if (resultCode == RESULT_OK) {
				LogUtil.logLong(logTag, "lock success");
			} else {
				LogUtil.logLong(logTag, "lock fail");
			}
		}
	}

	/**
	 * Runs on rotation when the activity handles configuration changes itself, refreshing portrait
	 * and the shared orientation flags.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
		LogUtil.logLong("SPCActivity base activity---------Configuration change", newConfig.orientation + "");
		updateOrientation();
		LogUtil.logLong("Spcactivity", "orientation portrait?::" + portrait);
		LogUtil.logLong("SPCActivity base activity onConfigurationChanged", "onConfigurationChanged");
	}

	/**
	 * requestFeature must come before super.onCreate and before any content is set, or the window
	 * rejects it.
	 */
	@SuppressLint("SourceLockedOrientationActivity")
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		viewModel = SabaViewModelProviders.getActivityViewModel(this, viewModelFactory, SPCViewModel.class);
		lifecycleHelper = new NetworkObserver(this, getLifecycle());
		getLifecycle().addObserver(lifecycleHelper);

		// A zero start time tells onResume to do a full timer reset instead of subtracting time
		// spent in the background.
		SecurePrefs.getInstance().putLong("FOREGROUND_AND_BACKGROUND_INACTIVE_TIME_START", 0);

		AppshellConfiguration appSession = AppshellConfiguration.getInstance();
		appSession.getNetworkReceiver().getConnectedEvents().observe(com.garrinix.common.service.BaseActivity.this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean status) {
				if (status != null) {
					if (status) {
						// true shows "back online" unless it comes from the receiver's initial
						// sticky broadcast; false shows an indefinite snackbar with a dismiss
						// action.
						if (!AppshellConfiguration.getInstance().getNetworkReceiver().isInitialStickyBroadcast()) {
							showSnackbar(Snackbar.LENGTH_LONG, AppContext.getContext().getString(R.string.back_online), null);
						}
					} else {
						showSnackbarWithRetry(Snackbar.LENGTH_INDEFINITE, AppContext.getContext().getString(R.string.lost_network), null);
					}
				}
			}
		});

		// Clears the smart lock setup when the device no longer reports as secure.
		if (SecurePrefs.getInstance().getBoolean("isSmartLockConfigured") && !SmartLockManager.instance.isDeviceSecure2(BaseActivity.this)) {
			SmartLockManager.instance.clearSmartLockConfig();
		}
		lockState = new MutableLiveData<>();

		// When the app starts offline, the current state is pushed into the receiver so its
		// LiveData reports false.
		if (!appSession.isNetworkConnected(this)) {
			appSession.getNetworkReceiver().setConnectedEvents(appSession.isNetworkConnected(this));
			appSession.getNetworkReceiver().setConnectedLiveData(appSession.isNetworkConnected(this));

		}
		// A lock left from before is reset to "false" first, because checkAppLock only proceeds
		// when it reads "false"; lockState false marks the screen locked until a path sets it
		// true.
		if (SecurePrefs.getInstance().getString("islocked") != null && SecurePrefs.getInstance().getString("islocked").equals("true")) {
			SecurePrefs.getInstance().putString("islocked", "false");
			lockState.setValue(false);
			checkAppLock();
		} else {
			SecurePrefs.getInstance().putString("islocked", "false");
			lockState.setValue(true);
		}
		mdmConfig = AppshellConfiguration.getInstance().getDeviceInfo();

		LogUtil.logLong(logTag, "onCreate");
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		alertDialog = new AlertDialog.Builder(this).create();

		// Single non-cancelable progress dialog shared by showProgressDialog and
		// dismissProgressDialog.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		updateOrientation();

        // Requests sensor portrait or sensor landscape from
        // AppshellConfiguration.shouldLockPortrait; any exception from the request is only
        // printed.
        if (!orientationLocked) {
            try {
                if (AppshellConfiguration.getInstance().shouldLockPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    LogUtil.logLong("SPCActivity", "PORTRAIT");
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    LogUtil.logLong("SPCActivity", "LANDSCAPE");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
		
		// Tablets use the current configuration orientation. Phones count as portrait unless
		// R.integer.config_screen_orientation equals Surface.ROTATION_180.
		if(AppshellConfiguration.getInstance().isTablet()){
			AppshellConfiguration.getInstance().setPortrait(getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
		}else{
			AppshellConfiguration.getInstance().setPortrait(getResources().getInteger(R.integer.config_screen_orientation) != Surface.ROTATION_180);
		}

		portrait = AppshellConfiguration.getInstance().isPortrait();

		if(AppshellConfiguration.getInstance().isNativeFlag()) {
			// The earlier handler is captured only once, in a static field, and never when it is
			// already a BaseActivity, so a chain of BaseActivity instances cannot pass crashes to
			// one another.
			if (previousExceptionHandler == null && !(Thread.getDefaultUncaughtExceptionHandler() instanceof BaseActivity)) {
				previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
			}
			Thread.setDefaultUncaughtExceptionHandler(this);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.logLong(logTag, "onDestroy");
		// Dropping the snackbars releases their references to this activity's views.
		messageSnackbar = null;
		snackbar = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}

	/**
	 * With no stored start time, the timers get a full reset. Otherwise the time since the last
	 * reset is subtracted. Example: "inactivityTimeOut" "5" gives 300000 ms; after 120000 ms away
	 * the lock fires in 180000 ms, and after 300000 ms or more it fires in 100 ms. A zero, missing
	 * or unparsable timeout schedules nothing.
	 */
	@Override
	protected void onResume() {

		super.onResume();
		resumed = true;
		LogUtil.logLong(logTag, "onResume");
		long lastKnownTime;
		if (SecurePrefs.getInstance().getLong("FOREGROUND_AND_BACKGROUND_INACTIVE_TIME_START") == 0) {
			resetInactivityTimer();
		} else {
			lastKnownTime = System.currentTimeMillis() - SecurePrefs.getInstance().getLong("FOREGROUND_AND_BACKGROUND_INACTIVE_TIME_START");
			try {
				if (SecurePrefs.getInstance().getString("inactivityTimeOut") != null) {
					long newInactivityTimeoutMillis = Long.parseLong(SecurePrefs.getInstance().getString("inactivityTimeOut")) * 60 * 1000;
					if (newInactivityTimeoutMillis > 0) {
						if (newInactivityTimeoutMillis > lastKnownTime) {
							scheduleInactivityTimer(newInactivityTimeoutMillis - lastKnownTime);
						} else {
							scheduleInactivityTimer(100);
						}
					}
				}
			} catch (Exception ignored) {
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		resumed = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		LogUtil.logLong(logTag, "onStop");
		// Only the lock and warning runnables are removed; the stored start time remains, so
		// onResume can measure time spent in the background.
		cancelTimers();
	}

	public void cancelTimers() {
		inactivityHandler.removeCallbacks(inactivityRunnable);
		lockHandler.removeCallbacks(timeoutWarningRunnable);
	}

	private void resetTimerIfActive() {
		if (resumed) {
			resetInactivityTimer();
		}
	}

	/**
	 * Debounces interactions: each call cancels the pending reset and posts a new one 2000 ms
	 * later. Example: touches at 0, 1 and 1.5 seconds give one reset at 3.5 seconds.
	 */
	@Override
	public void onUserInteraction() {
		interactionHandler.removeCallbacks(resetTimerRunnable);
		interactionHandler.postDelayed(resetTimerRunnable, 2000);
	}

	/**
	 * Subclasses call this after their own setup; it is the only place screen dimensions are
	 * measured.
	 */
	protected void postOnCreate() {
		LogUtil.logLong(logTag, "postOnCreate");
		initScreenDimensions();
	}

	/**
	 * Writes the stack trace into a string, appends it to the stored exception log and offers the
	 * logs by email. The crash then goes to the earlier handler, or, when there is none, the
	 * process is killed and exits with code 10. Exceptions while recording are only printed, so
	 * the hand-off still happens.
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable quitError) {
		quitError.printStackTrace();
		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			quitError.printStackTrace(pw);
			String error = sw.toString();
			AppshellConfiguration.getInstance().appendExceptionLog(error);
			emailLogs(error);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (previousExceptionHandler != null) {
			previousExceptionHandler.uncaughtException(thread, quitError);
		} else {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);
		}
	}

	/**
	 * Opens the store app's details page; without an app for market: URIs it falls back to the web
	 * page, and that second start is not caught.
	 */
	public void showOnPlayStore(String packageName) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + packageName)));
		} catch (android.content.ActivityNotFoundException anfe) {
			anfe.printStackTrace();
			// show browser
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
		}
	}

	/**
	 * Recreates logcat.txt in internal files and dumps the current logcat into it; -d exits after
	 * dumping, and waitFor blocks until then. The file goes through the FileProvider authority as
	 * a stream extra. If the file is missing, a plain SENDTO intent without attachment is used
	 * instead. A null error gives the debug subject rather than the crash subject.
	 */
	public void emailLogs(String error) {
		try {
			Intent emailIntent = null;
			String filepath = getFilesDir().getAbsolutePath();
			File file = new File(filepath, "logcat.txt");
			if (file.exists()) {
				boolean isDeleted = file.delete();
				LogUtil.logLong(logTag, "startIntentForEmailLog-File deleted = " + isDeleted);
			}
			boolean isCreated = file.createNewFile();
			LogUtil.logLong(logTag, "startIntentForEmailLog-new file created = " + isCreated);
			if (file.exists()) {
				Process logcatProcess = Runtime.getRuntime().exec("logcat -d -f " + file.getAbsolutePath());
				logcatProcess.waitFor();
				emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setType("vnd.android.cursor.dir/email");
				Uri fileuri = FileProvider.getUriForFile(this, "com.garrinix.spc.provider", file);
				emailIntent.putExtra(Intent.EXTRA_STREAM, fileuri);
			}
			if (emailIntent == null) {
				emailIntent = new Intent(Intent.ACTION_SENDTO);
			}
			emailIntent.putExtra(Intent.EXTRA_EMAIL, AppConstants.supportEmails);
			if (error != null)
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Crash logs for NorthwindSuite");
			else
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Debug logs for NorthwindSuite");

			emailIntent.putExtra(Intent.EXTRA_TEXT, buildDebugLogBody(error));
			// The chooser is started only when some app can handle the intent; all failures are
			// printed and swallowed.
			if (emailIntent.resolveActivity(getPackageManager()) != null) {
				startActivity(Intent.createChooser(emailIntent, getString(R.string.preference_send_feedback)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * mailIntent must be a full mail URI such as "mailto:..." because it is parsed as the intent
	 * data.
	 */
	public void sendEmailChooser(String mailIntent) {
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setData(Uri.parse(mailIntent));
		startActivity(Intent.createChooser(intent, getString(R.string.preference_send_feedback)));
	}

	/**
	 * Takes a View so it can be bound as a layout onClick handler.
	 */
	public void syncClicked(View view) {
		showSyncConfirmDialog();
	}

	/**
	 * The "type" extra tells BackgroundService what to run; the sync flow passes 1.
	 */
	private void startBackgroundService(int type) {
		Intent mServiceIntent = new Intent(this, BackgroundService.class);
		mServiceIntent.putExtra("type", type);
		startService(mServiceIntent);
	}

	/**
	 * Sets the phone flag from resources before the orientation check, because isTablet depends on
	 * it. The check is the same tablet and phone rule used in onCreate.
	 */
	protected void updateOrientation() {
		AppshellConfiguration.getInstance().setIsPhone(getResources().getBoolean(R.bool.isPhone));
		if(AppshellConfiguration.getInstance().isTablet()){
			AppshellConfiguration.getInstance().setPortrait(getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
		}else{
			AppshellConfiguration.getInstance().setPortrait(getResources().getInteger(R.integer.config_screen_orientation) != Surface.ROTATION_180);
		}
		portrait = AppshellConfiguration.getInstance().isPortrait();
	}

	public void setProgressTinted(boolean progressTinted) {
		this.progressTinted = progressTinted;
	}

	/**
	 * Cancel only closes the dialog; confirm closes it and starts the sync, or explains that the
	 * device is offline.
	 */
	public void showSyncConfirmDialog() {

		AlertDialog syncDialog = new AlertDialog.Builder(this).create();
		syncDialog.setTitle(AppContext.getContext().getString(R.string.sync));
		syncDialog.setMessage(AppContext.getContext().getString(R.string.sync_confirmation));
		syncDialog.setButton(AlertDialog.BUTTON_NEGATIVE, AppContext.getContext().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
		syncDialog.setButton(AlertDialog.BUTTON_POSITIVE, AppContext.getContext().getString(R.string.sync_title), (dialog, which) -> {
			dialog.dismiss();
			ensureBackgroundService();
		});
		syncDialog.show();
		ThemeUtil.styleAlertDialog(syncDialog);
	}

	/**
	 * Starts the background service with type 1 only while connected; offline, it shows a sync
	 * error dialog.
	 */
	private void ensureBackgroundService() {
		if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
			startBackgroundService(1);
		} else {
			AlertDialog builder = new AlertDialog.Builder(this).create();
			builder.setTitle(getResources().getString(R.string.sync_error_title));
			builder.setMessage(getResources().getString(R.string.sync_error_message));
			builder.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.ok), (dialog, which) -> builder.dismiss());
			builder.show();
			ThemeUtil.styleAlertDialog(builder);
		}

	}

	public void initSecurityModule() {
		SecurityModule.init();
	}

	public void stopSecurityModule() {
		SecurityModule.stop();
	}

	public void clearSecurityState() {
		SecurityModule.clear();
	}

	/**
	 * Requires both the organisation's 2FA flag and the profile attribute. When skip is enabled
	 * and a verification time exists, 2FA is needed only after the skip window: with a 30 minute
	 * expiry and verification at T, it returns false at T+29 min and true at T+31 min. Without
	 * skip or without a timestamp it returns true. The long cast keeps minutes times 60000 from
	 * overflowing int for large expiries.
	 */
	public boolean isTwoFactorRequired() {
		boolean isTwoFAEnabledAtOrg = SecurePrefs.getInstance().getBoolean("IS_TWO_FACTOR_ENABLED");
		boolean isTwoFASkipEnabled = SecurePrefs.getInstance().getBoolean("IS_SKIP_TWO_FACTOR_AUTHENTICATION_ENABLED");
		int twoFASkipExpiryTime = SecurePrefs.getInstance().getInt("SKIP_TWO_FACTOR_AUTHENTICATION_EXPIRY_TIME");
		long verificationTimestampInMills = SecurePrefs.getInstance().getLong("TWO_FACTOR_AUTHENTICATION_VERIFICATION_TIMESTAMP");
		boolean profileAttributeEnabled = SecurePrefs.getInstance().getBoolean("IS_PROFILE_ATTRIBUTE_ENABLED");

		// check if 2fa is enabled and the profile attribute is enabled
		if (isTwoFAEnabledAtOrg && profileAttributeEnabled) {

			// check if two factor authentication skip is enabled and verification status
			if (isTwoFASkipEnabled && verificationTimestampInMills > 0) {
				final long expiryTimeInMs = (long) twoFASkipExpiryTime * 60 * 1000;
				final long currentTime = System.currentTimeMillis();
				// check for skip 2fa expiry time
				if (((verificationTimestampInMills + expiryTimeInMs) < currentTime))
				{
					return true;
				}
				return false;
			}
			return true;
		}
		return false;

	}

	public boolean isOrientationAllowed() {
		return true;
	}

	/**
	 * Takes the timeout from "inactivityTimeOut" in minutes; if that is missing or unparsable, it
	 * keeps the previous static value. It posts the lock runnable and records the start time for
	 * onResume. The warning comes 15% of the timeout early, but at most 15 minutes early. Example:
	 * 120 minutes is 7200000 ms; 15% is 1080000, which exceeds 900000, so the warning fires at
	 * 6300000 ms with "15:00" left.
	 */
	private void resetInactivityTimer() {
		try {

			if (SecurePrefs.getInstance().getString("inactivityTimeOut") != null) {
				inactivityTimeoutMillis = Long.valueOf(SecurePrefs.getInstance().getString("inactivityTimeOut")) * 60 * 1000;

			}
		} catch (Exception e) {
		}
		inactivityHandler.removeCallbacks(inactivityRunnable);
		inactivityHandler.postDelayed(inactivityRunnable, inactivityTimeoutMillis);
		SecurePrefs.getInstance().putLong("FOREGROUND_AND_BACKGROUND_INACTIVE_TIME_START", System.currentTimeMillis());
		long warningOffset = 15 * inactivityTimeoutMillis / 100;
		warningDelayMillis = warningOffset < 15 * 60 * 1000 ? inactivityTimeoutMillis - warningOffset : inactivityTimeoutMillis - 15 * 60 * 1000;
		lockHandler.removeCallbacks(timeoutWarningRunnable);
		lockHandler.postDelayed(timeoutWarningRunnable, warningDelayMillis);
	}

	/**
	 * Same scheduling as resetInactivityTimer but with an explicit delay. It overwrites the static
	 * timeout, so the warning's time-left text and the positive check in inactivityRunnable use
	 * this shorter delay.
	 */
	private void scheduleInactivityTimer(long delay) {
		inactivityTimeoutMillis = delay;
		inactivityHandler.removeCallbacks(inactivityRunnable);
		inactivityHandler.postDelayed(inactivityRunnable, inactivityTimeoutMillis);
		SecurePrefs.getInstance().putLong("FOREGROUND_AND_BACKGROUND_INACTIVE_TIME_START", System.currentTimeMillis());
		long warningOffset = 15 * inactivityTimeoutMillis / 100;
		warningDelayMillis = warningOffset < 15 * 60 * 1000 ? inactivityTimeoutMillis - warningOffset : inactivityTimeoutMillis - 15 * 60 * 1000;
		lockHandler.removeCallbacks(timeoutWarningRunnable);
		lockHandler.postDelayed(timeoutWarningRunnable, warningDelayMillis);
	}

	static long getInactivityTimeout() {
		return inactivityTimeoutMillis;
	}

	/**
	 * Runs on the UI thread; prefers a long snackbar on the content root and falls back to the
	 * error dialog when there is no content view.
	 */
	private void showMessageOnUi(String message) {
		dismissProgress();
		View parent = findViewById(android.R.id.content);
		if (parent != null) {
			showSnackbar(Snackbar.LENGTH_LONG, message, parent);
		} else {
			showErrorMessage(message);
		}
	}

	/**
	 * Reuses the shared alertDialog. It is dismissed first if already showing, so the new title
	 * and message appear in a fresh show.
	 */
	private void showErrorDialog(String message) {
		hideProgress();
		alertDialog.setTitle(R.string.timeout_title);
		alertDialog.setMessage(message);
		alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, AppContext.getContext().getString(R.string.ok), (dialog, which) -> dialog.dismiss());
		if (alertDialog.isShowing())
			alertDialog.dismiss();
		alertDialog.show();
		ThemeUtil.styleAlertDialog(alertDialog);
	}

	/**
	 * Non-cancelable; OK calls logout(false), so pending requests can block it.
	 * setCancelable(false) stays on the shared alertDialog for its later uses.
	 */
	private void showLockoutDialog() {
		alertDialog.setTitle(com.garrinix.common.service.BaseActivity.this.getString(R.string.alert));
		alertDialog.setMessage(com.garrinix.common.service.BaseActivity.this.getString(R.string.unlocked_text));
		alertDialog.setCancelable(false);
		alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), (dialog, which) -> {
			dialog.dismiss();
			logout(false);
		});
		alertDialog.show();
		ThemeUtil.styleAlertDialog(alertDialog);
	}

	/**
	 * Does nothing while finishing or when the dialog is already showing. The spinner is tinted
	 * after show(), because the dialog's progress view exists only once it is shown;
	 * progressTinted keeps this to the first show.
	 */
	public void showProgressDialog(String message) {
		if (!isFinishing() && progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.setMessage(message);
			progressDialog.show();
			if (!progressTinted) {
				ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
				progressBar.getIndeterminateDrawable().setTint(ThemeUtil.primaryColor);
				progressTinted = true;
			}
		}
	}

	/**
	 * Dismissal errors are swallowed, so a late callback cannot crash the screen.
	 */
	public void dismissProgressDialog() {
		try {
			if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * Reuses the shared alertDialog with a single OK button that only closes it.
	 */
	private void showAlertDialogSimple(String alert) {
		alertDialog.setTitle(getString(R.string.alert));
		alertDialog.setMessage(alert);
		alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), (dialog, which) -> dialog.dismiss());
		alertDialog.show();
		ThemeUtil.styleAlertDialog(alertDialog);
	}

	/**
	 * Yes opens the store page for packageName; No only closes the dialog. The dialog returned by
	 * show() is the one styled.
	 */
	private void showUpdateDialog(String message, String packageName) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> showOnPlayStore(packageName));
		builder.setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss());
		builder.create();
		ThemeUtil.styleAlertDialog(builder.show());
	}

}
