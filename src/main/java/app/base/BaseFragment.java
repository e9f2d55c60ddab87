/*
 * Base class for fragments whose host must be a BaseActivity that also implements
 * ActivityNotifier. onAttach and onCreate check the host, fail fast if it is the wrong type, and
 * cache it. onCreate also builds one alert dialog and one progress dialog that the fragment reuses
 * for its whole life. Most UI helpers post their work through runOnUiThread, so they can be called
 * from background threads. The chrome helpers forward to the host only when it is an SPCActivity
 * and otherwise do nothing, while error notifications are passed to the host's handleServiceError.
 */
package app.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dashboard.DashboardRebuildFragment;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.ThemeUtil;

public abstract class BaseFragment extends Fragment implements Handler.Callback, View.OnClickListener {

    /**
     * Log tag passed to LogUtil.logLong.
     */
    private static final String TAG = "j";

    /**
     * activity, baseActivity and mBaseActivity all hold the same host reference, assigned in
     * onCreate, so all three are null before onCreate runs.
     */
    protected BaseActivity activity;
    protected BaseActivity baseActivity;
    protected BaseActivity mBaseActivity;
    /**
     * The single alert dialog that showDialog reuses for every message; once clearViewRefs sets it
     * to null, showDialogMessage and showAlertDialog return early.
     */
    protected AlertDialog dialog;
    /**
     * Set to true after super.onDestroyView so subclasses can tell that the view is gone.
     */
    protected boolean viewDestroyed;
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    protected ActivityNotifier activityNotifier;
    private ProgressDialog progressDialog;
    /**
     * Lets the tint be applied to this progress dialog's bar only on its first show.
     */
    private boolean progressTintApplied;

    public interface ActivityNotifier{
        public void onEvent(int id, Object... args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checked before anything is stored, so a host without ActivityNotifier fails at attach
        // time rather than on a later cast.
        if (!(context instanceof ActivityNotifier)) {
            throw new RuntimeException(context.toString() + " must implement ActivityNotifier");
        }
        activityNotifier = (ActivityNotifier) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Thrown before any field is assigned, so on failure activity and the dialogs stay null.
        if (!(getActivity() instanceof BaseActivity)) {
            throw new ClassCastException("Activity must extend BaseActivity!");
        }
        activity = (BaseActivity) getActivity();
        baseActivity = activity;
        mBaseActivity = activity;

        // Registers the SPCActivity host with the AppshellConfiguration singleton each time a
        // fragment is created in it.
        if(activity instanceof SPCActivity){
            AppshellConfiguration.getInstance().setSpcActivity((SPCActivity) activity);
        }

        // Created here and not on demand; it cannot be cancelled, so the positive button, which
        // calls dismissOnClick, is the user's way to close it.
        dialog = new AlertDialog.Builder(requireContext()).create();
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.ok), BaseFragment::dismissOnClick);

        // Only configured here; showProgressDialog is what shows it, and the same instance is
        // reused for every later show.
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setInverseBackgroundForced(false);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.logLong(TAG, "onActivityCreated --------->");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logLong(TAG, "onResume called ---> ");
        // Every fragment except a SensorOrientationFragment re-applies the landscape rule on each
        // resume.
        if(!(this instanceof SensorOrientationFragment)) {
            enforceLandscapeOrientation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Calls removeAllViews on the root view's parent before super.onDestroyView, which removes
        // every child of that parent and not only this fragment's view.
        View view = getView();
        if(view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeAllViews();
        }
        super.onDestroyView();
        viewDestroyed = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityNotifier = null;
    }

    /**
     * The three notification helpers differ only in the arguments they pass to handleServiceError:
     * here caller goes second and the third flag is false.
     */
    protected final void showNotification(final String message, final String caller) {
        hideProgressDialogOnUi();
        activity.handleServiceError(message, caller, false, null);
    }

    /**
     * Here the second argument is null, restart is the third and caller moves to the fourth
     * position.
     */
    protected final void showNotificationWithFlag(final String message, boolean restart, final String caller) {
        hideProgressDialogOnUi();
        activity.handleServiceError(message, null, restart, caller);
    }

    protected final void showNotificationWithBoolean(final String message, final String caller,
                                                     Boolean leaveCurrentScreen){
        hideProgressDialogOnUi();
        activity.handleServiceError(message, caller, leaveCurrentScreen, null);
    }

    /**
     * Passes loading straight to setHeaderVisible, and only when the host is an SPCActivity.
     */
    protected final void setActivityLoading(boolean loading) {
        if (getActivity() != null && getActivity() instanceof SPCActivity) {
            ((SPCActivity) getActivity()).setHeaderVisible(loading);
        }
    }

     protected final void setActivityTitle(final String title) {
         if(getActivity() != null && getActivity() instanceof SPCActivity){
             ((SPCActivity) getActivity()).setHeaderDescription(title);
         }
    }

    /**
     * Shows the title in the host's toolbar; withBack also shows the back icon.
     */
    protected void setToolbarTitle(final String title, boolean withBack) {
        if (getActivity() instanceof SPCActivity) {
            ((SPCActivity) getActivity()).setTitleText(title, withBack);
        }
    }

    /**
     * Publishes a Bundle holding one boolean under key to the activity's fragment manager, with
     * _component as the request key.
     */
    protected final void setFragmentResult(final String _component, final String key, boolean value) {
        Bundle data = new Bundle();
        data.putBoolean(key, value);
        requireActivity().getSupportFragmentManager().setFragmentResult(_component, data);
    }

    /**
     * Must run on the UI thread, which is why showProgress wraps it. If the dialog is already
     * showing, the call is skipped and the new message is not applied.
     */
    private void showProgressDialog(final String message) {
        // Verify Progress dialog instance is instantiate
        if (progressDialog != null && !progressDialog.isShowing()) {
            if (message != null) {
                progressDialog.setMessage(message);
            }
            progressDialog.show();
            // Looked up after show() because the progress bar view exists only once the dialog has
            // been shown; the tint uses ThemeUtil.primaryColor.
            if(!progressTintApplied) {
                ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable().setTint(ThemeUtil.primaryColor);
                progressTintApplied = true;
            }
        }
    }

    /**
     * Does nothing without a host from getActivity().
     */
    protected void showProgress(final String message) {
        if (getActivity() == null) {
            return;
        }
        // The host is checked once here, and the dialog is shown later on the UI thread.
        getActivity().runOnUiThread(() -> showProgressDialog(message));
    }

    protected void showDefaultProgress() {
        // The loading text is read through AppContext.getContext() rather than the fragment's own
        // context.
        showProgress(AppContext.getContext().getString(R.string.loading));
    }

    protected void resetActivityState() {

        if (activity instanceof SPCActivity) {
            ((SPCActivity) activity).showBottomNavigation();
        }
    }

    protected void resetActivityView() {

        if (activity instanceof SPCActivity) {
            ((SPCActivity) activity).showToolbar();
        }
    }

    protected void resetActivityLayout() {

        if (activity instanceof SPCActivity) {
            ((SPCActivity) activity).setBackIcon();
        }
    }

    protected final void clearActivityView() {

        if (activity instanceof SPCActivity) {
            ((SPCActivity) activity).showChrome();
        }
    }

    protected final boolean hasNavigationFragment() {

        // Returns true only when the fragment in the R.id.dashboard_fragment container is a
        // DashboardRebuildFragment; requireActivity throws if the fragment is not attached.
        return FragmentUtils.findFragment(requireActivity().getSupportFragmentManager(), R.id.dashboard_fragment) instanceof DashboardRebuildFragment;
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    /**
     * Returns null instead of letting the IllegalStateException from requireActivity() escape.
     */
    public final FragmentActivity getHostActivity() {
        try {
            return requireActivity();
        }catch(IllegalStateException e) {
            return null;
        }
    }

    protected final Toolbar getToolbar(){
        if(activity instanceof SPCActivity){
            return ((SPCActivity) activity).getToolbar();
        }
        return null;
    }

    protected String getActivityTitle(){
        if(getActivity() != null && getActivity() instanceof SPCActivity){
            return ((SPCActivity) getActivity()).getTitleString();
        }
        // With no SPCActivity host, the R.string.releases text is returned as the title.
        return getString(R.string.releases);
    }

    /**
     * Used as a method reference for the alert dialog's positive button.
     */
    private static void dismissOnClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * requireContext throws if the fragment has detached by the time the posted runnable runs.
     */
    private void showToast(boolean isLong, final String message) {
        if (isLong)
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
        else
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    protected void showToastOnUi(final String message, boolean isLong) {
        if (getHostActivity() == null) {
            return;
        }

        // The host was checked just above, but the toast itself is posted and runs later on the UI
        // thread.
        getHostActivity().runOnUiThread(() -> showToast(isLong, message));
    }

    protected void showDialogMessage(final String message, final String title) {
        // Does nothing after clearViewRefs has run or once the fragment has no host.
        if (dialog == null || getActivity() == null) {
            return;
        }

        showAlertDialog(message, title, null);
    }

    /**
     * Routes through showSnackbarMessage, which only calls the host's setTitleText with false as
     * the flag.
     */
    public void showInfoMessage(final String message) {showSnackbarMessage(message, false);}

    protected void showMessage(final String message) {
        showDialogMessage(message, null);
    }

    /**
     * An error for the user: the progress dialog goes and the message shows in the alert dialog,
     * under title (the default title when null).
     */
    protected void showError(final String message, final String title) {
        hideProgressDialogOnUi();
        showDialogMessage(message, title);
    }

    protected void showError(final String message) {
        showError(message, null);
    }

    /**
     * An error answer of a request, handled by the host like the other notifications.
     */
    protected void showError(final String message, final String caller, boolean leaveCurrentScreen) {
        showNotificationWithBoolean(message, caller, leaveCurrentScreen);
    }

    protected void showAlertDialog(final String message, final String title, final DialogInterface.OnDismissListener listener) {
        if (dialog == null || getActivity() == null) {
            return;
        }

        // dialog is checked for null before posting, and showDialog reads the field again when the
        // runnable runs.
        getActivity().runOnUiThread(() -> showDialog(message, title, listener));
    }

    private void showDialog(final String message, final String title, final DialogInterface.OnDismissListener listener) {
        dialog.setMessage(message);
        // A null title falls back to R.string.message_title.
        dialog.setTitle((title == null) ? getResources().getString(R.string.message_title) : title);
        // Replaced on every show, so a null listener removes the one from the previous message.
        dialog.setOnDismissListener(listener);
        dialog.show();
        // Styling runs after show(), once the dialog's views exist.
        ThemeUtil.styleAlertDialog(dialog);
    }

    /**
     * Does nothing unless the host is an SPCActivity, where it passes message and isInfo to
     * setTitleText.
     */
    public void showSnackbarMessage(String message, boolean isInfo){
        if(getActivity() instanceof SPCActivity) {
            final SPCActivity activity = ((SPCActivity) getActivity());
          activity.setTitleText(message, isInfo);
        }
    }



    /**
     * Calls hideToolbar on an SPCActivity host.
     */
    protected void refreshActivity() {
        if(activity instanceof SPCActivity){
            ((SPCActivity) activity).hideToolbar();
        }
    }

    /**
     * Reports the host's isToolbarVisible result, and false for any other host.
     */
    protected boolean isActivityBusy(){
        if(activity instanceof SPCActivity){
            return ((SPCActivity) activity).isToolbarVisible();
        }
        return false;
    }

    protected boolean isNavigationShown(){
        if(activity instanceof SPCActivity){
            return ((SPCActivity) activity).isNavigationVisible();
        }
        return false;
    }

    /**
     * Whether the host shows its bottom navigation, which resetToolbar hides and
     * resetActivityState shows again.
     */
    protected boolean isActivityReady(){
        return isNavigationShown();
    }

    /** Drops the dialogs the fragment holds over its view, closing them first. */
    protected void clearViewRefs() {
        // The progress dialog is dismissed later on the UI thread, while the alert dialog is
        // dismissed immediately on the calling thread and the field is then set to null.
        hideProgressDialogOnUi();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    protected void hideProgressDialogOnUi(){
        if(getActivity() == null){
            return;
        }
        // Does nothing once there is no host; otherwise dismissProgressDialog runs on the UI
        // thread.
        getActivity().runOnUiThread(this::dismissProgressDialog);
    }


    @Override
    public boolean handleMessage(Message msg) {
        int arg1 = msg.arg1;
        // For arg1 values 401, 404 or 408 the progress dialog is hidden first; every message,
        // whatever its arg1, is then forwarded to the host and the host's result is returned.
        if (arg1 == 401 || arg1 == 404 || arg1 == 408) {
            hideProgressDialogOnUi();
        }
        return activity.handleMessage(msg);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Calls clearNavIcon on an SPCActivity host.
     */
    protected final void clearSessionState(){
        if(activity instanceof SPCActivity){
            ((SPCActivity) activity).clearNavIcon();
        }
    }

    protected void resetToolbar(){
        if(activity instanceof SPCActivity){
            ((SPCActivity) activity).hideBottomNav();
        }
    }

    /** Shows the top-level navigation (undone by resetToolbar). */
    protected void setHamburger(){
        if(activity instanceof SPCActivity){
            ((SPCActivity) activity).showBottomNavigation();
        }
    }

    /** A guest session has no learner of its own: it goes back to log-in. */
    protected void showLoginRequiredIfGuest() {
        // Guest mode with a host logs out, passing false to logout.
        if (AppshellConfiguration.getInstance().isGuestMode() && activity != null) {
            activity.logout(false);
        }
    }

    protected void restoreActivity() {
        if(activity instanceof SPCActivity){
            ((SPCActivity) activity).hideChrome();
        }
    }

    /**
     * Returns true by default; subclasses override it to change how back presses are handled.
     */
    public boolean shouldHandleBack() {
        return true;
    }

    /**
     * An empty hook for subclasses to override.
     */
    public void onRetry() {}

    /**
     * Called by the host when this fragment is on top again after the screen above it was
     * popped (onResume does not run then). Subclasses reload what may have changed.
     */
    public void resumeFragment() {}

    /**
     * Forces sensor landscape orientation when the configuration requires it.
     */
    private void enforceLandscapeOrientation(){
        // Applies only when there is a host, force-landscape is on and rotation is not allowed.
        if (getActivity() != null && AppshellConfiguration.getInstance().isForceLandscape() && !AppshellConfiguration.getInstance().isRotationAllowed()) {

            // Sets the orientation only when it differs, which avoids a redundant request on every
            // resume.
            if(getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

            }
            LogUtil.logLong(TAG, "forced landscape orientation @SENSOR");
        }
    }

    /**
     * Opens a chooser to send an email, attaching the given uri as an image when present.
     */
    protected void sendEmail(final String addr, final String subject, final String text, Uri uri) {
        Intent intent = new Intent((uri == null) ? Intent.ACTION_SENDTO : Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{addr});
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (uri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);

        } else {
            intent.setData(Uri.parse("mailto:"));
        }
        // The chooser starts only if some activity can handle the intent; otherwise the call does
        // nothing.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, getString(R.string.send_feedback)));

        }
    }

    /**
     * Passes id to setNavigationIconRes on an SPCActivity host.
     */
    protected final void selectMenuItem(final int id){
        if(activity instanceof SPCActivity){
            ((SPCActivity) activity).setNavigationIconRes(id);
        }
    }
}
