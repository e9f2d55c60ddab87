/*
 * PIN screen whose behavior is chosen by a "type" argument, "1" to "6", read in onCreate and
 * passed to BlurLockView. Each step opens the next as a new instance on the back stack. Type 1
 * leads to 2, which stores the PIN and leads to 3. Type 4 leads to 5, then 6, which stores the PIN
 * and leads back to 3. On a correct PIN, type 3 unlocks, then either requests the terms
 * configuration or tells the activity to continue. Wrong type 3 entries are counted in SecurePrefs
 * and the reset dialog is shown at five. Terms replies go through handleMessage into
 * handleTncResult, and the terms dialog answers through onActivityResult.
 */
package app.login2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.api.AuthTokenHandler;
import app.api.TermsConditionRequest;
import app.auth2.TermsConfigHandler;
import app.base.BaseFragment;
import app.lock.SmartLockManager;
import app.mpin.MpinCertificateRequest;

import attachments.TermsOfUseDialogFragment;

import com.garrinix.spc.R;
import com.garrinix.screens.login.mpin.Directions.ShowType;
import com.garrinix.screens.login.mpin.Eases.EaseType;
import com.garrinix.screens.login.mpin.custom_views.BlurLockView;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;

import java.util.Stack;

public class MpinFragment extends BaseFragment implements Handler.Callback,
        BlurLockView.OnSideButtonsClickListener, BlurLockView.OnPasswordInputListener {

    public static final String TAG16 = "g";
    private BlurLockView lockView;
    /**
     * Read from the arguments in onCreate. Any value other than "1" to "6" matches no case in the
     * switches on type, so none of them do anything.
     */
    private String type;
    /**
     * Kept so the decline path in onActivityResult can clear it and restart lockView with it.
     */
    private Stack<String> pageStack;

    /**
     * Static accessor used from the anonymous dialog listeners.
     */
    static BlurLockView getLockView(MpinFragment mpinFragment) {
        return mpinFragment.lockView;
    }

    /**
     * Opens type 4, the start of the change-PIN chain, from the change button.
     */
    private void openTypeFourFragment() {
        Fragment fragment = new MpinFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        fragment.setArguments(bundle);
        FragmentUtils.replaceFragmentWithTagAndBackStack(R.id.replaceFragmentWithTagAndBackStackView, "4", activity.getSupportFragmentManager(), fragment);
    }

    private void openCodeEntry() {
        // newInstance(false) also resets CodeEntryFragment's static flag, so that screen's next
        // button asks before logging out.
        CodeEntryFragment codeEntryFragment = CodeEntryFragment.newInstance(false);
        FragmentUtils.replaceFragmentWithTagAndBackStack(R.id.replaceFragmentWithTagAndBackStackView, CodeEntryFragment.TAG15, activity.getSupportFragmentManager(), codeEntryFragment);
    }

    /*
    Opens the TOU Dialog
     */
    private void showTncDialog() {
        // The settings array supplies, in order, the three values passed to the dialog, so it must
        // have at least three entries.
        String[] termsDetails = AppshellConfiguration.getInstance().getTermsPageSettings();

        TermsOfUseDialogFragment termsOfUseDialogFragment = TermsOfUseDialogFragment
                .newInstance(termsDetails[0], termsDetails[1], termsDetails[2]);
        // Not cancelable, so the dialog ends only through a result delivered to onActivityResult.
        termsOfUseDialogFragment.setCancelable(false);
        // The dialog's results are handled in onActivityResult: 5 accepts, 6 declines.
        termsOfUseDialogFragment.setTargetFragment(this, 10);
        termsOfUseDialogFragment.show(activity.getSupportFragmentManager(), "dialog");
    }

    /*
    Handle the TOU specific API
     */
    private void handleTncResult(Message msg) {
        // arg1 selects the step: 139 and 166 drive the terms check, 163 is a failure, 386 and 387
        // report the accept request. Any other value is ignored.
        switch (msg.arg1) {
            case 139:
                // Pass on as a terms response, flagged when terms have to be accepted
                msg.arg1 = 166;
                // Without terms, arg2 keeps its incoming value, so the 166 step shows the dialog
                // only if it already held 202.
                if (AppshellConfiguration.getInstance().hasTermsAndConditions()) {
                    msg.arg2 = 202;
                }
                // Re-enters handleMessage, which offers the message to super again and posts once
                // more to the UI thread, so the 166 case runs on a later UI turn.
                handleMessage(msg);
                break;
            case 166:
                if (msg.arg2 == 202) {
                    // Launch the fragment for user consent
                    activity.runOnUiThread(this::showTncDialog);
                }
                break;
            case 163:
                // Failure hides the progress dialog shown before the terms request and shows obj
                // or a default message.
                activity.hideProgressDialog();
                showDialogMessage(msg.obj != null ? (String) msg.obj :
                        getString(R.string.content_player_alert), null);
                break;

            case 386:
                LogUtil.logLong(TAG16, "MPIN:: handleMessage TNC_ACCEPT API success");
                // Accepted terms send event 0 to the activity, the same event the type 3 path
                // sends when it skips the terms request.
                activity.onEvent(0);
                break;

            case 387:
                LogUtil.logLong(TAG16, "MPIN:: handleMessage TNC_ACCEPT API failed");
                // The progress dialog is hidden here but not on success, where the activity moves
                // on.
                activity.hideProgressDialog();
                showMessage(msg.obj != null ? (String) msg.obj :
                        AppContext.getContext().getString(R.string.loading_button));
                break;
        }
    }

    /**
     * Handles reaching the incorrect pin attempt limit.
     *
     * @param isNetworkEnable Whether network connectivity decides the action
     */
    private void handleIncorrectPinLimit(boolean isNetworkEnable) {
        // The limit is checked here too, so it applies both after a wrong entry and when a type 3
        // screen opens with a count already at 5 or more.
        int prevNumberOfIncorrectAttempts = SecurePrefs.getInstance()
                .getInt("INCORRECT_PIN_TIMES");
        if (prevNumberOfIncorrectAttempts >= 5) {
            // If network is connected, the reset dialog is shown.
            // else, lockView will be hidden.
            if (isNetworkEnable) {
                if (AppshellConfiguration.getInstance().isNetworkConnected(requireContext())) {
                    showPinResetDialog();
                } else {
                    lockView.showMessage(getString(R.string.mpin_message),
                            true);
                    lockView.hide();
                }
            } else {
                // On the wrong-entry path the reset dialog is shown regardless of connectivity;
                // its OK button checks the network again.
                showPinResetDialog();
            }
        }
    }

    private void showPinResetDialog() {
        // dialog is an inherited field. It is made non-cancelable and given its OK button before
        // showDialogMessage is called with the message.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.ok_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MpinFragment.this.dialog.dismiss();
                        // Online, the counter is reset to 0 before logout so the next sign-in
                        // starts from zero. Offline, the counter is kept and the lock view is
                        // hidden with a message.
                        if (AppshellConfiguration.getInstance().isNetworkConnected(requireContext())) {
                            SecurePrefs.getInstance().putInt("INCORRECT_PIN_TIMES", 0);
                            activity.logout(false);
                        } else {
                            getLockView(MpinFragment.this).showMessage(getString(R.string.mpin_message), true);
                            getLockView(MpinFragment.this).hide();
                        }
                    }
                }
        );
        showDialogMessage(getString(R.string.mpin_message), null);
    }

    /**
     * Called on back from type 1. A null message falls back to a default string.
     */
    private void showErrorDialog(String message) {
        ThemeUtil.styleAlertDialog(new AlertDialog.Builder(getActivity())
                        .setMessage(message == null ? getResources().getString(R.string.mpin) : message)
                        .setTitle(getResources().getString(R.string.message_title))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.checkin_adapter_activity_3), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Confirming clears the lock view's expected PIN before pending
                                // transactions run; cancelling only dismisses.
                                getLockView(MpinFragment.this).setCorrectPassword(null);
                                dialogInterface.dismiss();
                                FragmentUtils.executePendingTransactions(getActivity().getSupportFragmentManager());
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.checkin_adapter_activity_4), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .show()
        );
    }

    @Override
    public void onDetach() {
        LogUtil.logLong(TAG16, "onDetach");
        super.onDetach();
        // activityNotifier is usable only between onAttach and this point, and the type 3 path calls it
        // directly.
        activityNotifier = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        shouldHandleBack();
        return true;
    }

    @Override
    public void onPasswordInput(String previousPin, Stack<String> stack) {
        switch (type) {
            case "1":
                pageStack = stack;
                Fragment fragment1 = new MpinFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "2");
                fragment1.setArguments(bundle1);
                FragmentUtils.replaceFragmentWithTagAndBackStack(R.id.replaceFragmentWithTagAndBackStackView, "2", activity.getSupportFragmentManager(), fragment1);
                break;
            case "5":
                pageStack = stack;
                Fragment fragment2 = new MpinFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "6");
                fragment2.setArguments(bundle2);
                FragmentUtils.replaceFragmentWithTagAndBackStack(R.id.replaceFragmentWithTagAndBackStackView, "6", activity.getSupportFragmentManager(), fragment2);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onPasswordIncorrect(String toastMessage) {
        // Only type 3 counts failures. Types 2, 4 and 6 just show a message.
        switch (type) {
            case "2":
                lockView.showMessage(getString(R.string.mpin_message_2), false);
                break;
            case "3":
                // The count is persisted before it is compared, so it carries across screens and
                // restarts. Example: stored 2 becomes 3, showing 2 attempts left; stored 4 becomes
                // 5, which triggers limit handling without the network branch.
                int incorrectEntryTimes = SecurePrefs.getInstance().
                        getInt("INCORRECT_PIN_TIMES") + 1;
                SecurePrefs.getInstance().putInt("INCORRECT_PIN_TIMES", incorrectEntryTimes);
                if (incorrectEntryTimes < 5) {
                    lockView.showMessage(getResources().getQuantityString(R.plurals.pin_attempts_left, 5 - incorrectEntryTimes, 5 - incorrectEntryTimes), true);
                } else {
                    handleIncorrectPinLimit(false);
                }
                break;
            case "4":
                lockView.showMessage(getString(R.string.mpin_message_3), false);
                break;
            case "6":
                lockView.showMessage(getString(R.string.mpin_message_2), false);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Only type 3 checks the limit when its view is created, so a screen reopened after five
        // failures goes straight to the reset path.
        switch (type) {
            case "3":
                handleIncorrectPinLimit(true);
                break;
        }
    }

    @Override
    public boolean handleMessage(Message message) {

        // super may consume the message. Otherwise nothing is done when getActivity() returns null, and
        // handling is posted to the UI thread.
        if (super.handleMessage(message)) {
            return true;
        }
        if (getActivity() == null) {
            return false;
        }
        // Posted to the UI thread because handleTncResult shows dialogs and touches the activity.
        activity.runOnUiThread(() -> handleTncResult(message));
        return false;
    }

    @Override
    public void onPasswordCorrect(String enteredPin) {
        switch (type) {
            case "2":
                lockView.showMessage(getString(R.string.mpin_message_4), false);
                // Confirming a new PIN stores it, marks the PIN as configured, resets the counter
                // and clears the smart lock configuration before opening type 3.
                SecurePrefs.getInstance().putString("CORRECT_PIN", enteredPin);
                SecurePrefs.getInstance().putBoolean("isMpinConfigured", true);
                SecurePrefs.getInstance().putInt("INCORRECT_PIN_TIMES", 0);
                Toast.makeText(activity, getString(R.string.mpin_make_text),
                        Toast.LENGTH_LONG).show();
                SmartLockManager.INSTANCE.clearSmartLockConfig();
                Fragment fragment1 = new MpinFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "3");
                fragment1.setArguments(bundle1);
                FragmentUtils.replaceFragmentWithTagAndBackStack(R.id.replaceFragmentWithTagAndBackStackView, "3", activity.getSupportFragmentManager(), fragment1);
                break;
            case "3":
                lockView.unlock();
                // A correct entry resets the failure count before continuing.
                SecurePrefs.getInstance().putInt("INCORRECT_PIN_TIMES", 0);
                // Request the terms configuration when the network is connected
                // and the arguments do not disable it; otherwise continue directly.
                if (AppshellConfiguration.getInstance().isNetworkConnected(requireContext()) &&
                        !getArguments().getBoolean("pinVerificationNoReset")) {
                    activity.showProgressDialog(getString(R.string.mpin_progress_dialog));
                    // The request is given a TermsConfigHandler built on this fragment, and the
                    // progress dialog shown above stays up until handleTncResult hides it or the
                    // activity moves on.
                    new MpinCertificateRequest(new TermsConfigHandler(MpinFragment.this));
                } else {
                    // activityNotifier, set in onAttach, receives event 0 to continue without the terms
                    // request.
                    activityNotifier.onEvent(0);
                }
                break;
            case "4":
                // Type 4 stores nothing; it only opens type 5.
                Fragment fragment2 = new MpinFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "5");
                fragment2.setArguments(bundle2);
                FragmentUtils.replaceFragmentWithTagAndBackStack(R.id.replaceFragmentWithTagAndBackStackView, "5", activity.getSupportFragmentManager(), fragment2);
                break;
            case "6":
                lockView.showMessage(getString(R.string.mpin_message_5), false);
                // Unlike type 2, this path overwrites the stored PIN without writing
                // isMpinConfigured.
                SecurePrefs.getInstance().putString("CORRECT_PIN", enteredPin);
                SecurePrefs.getInstance().putInt("INCORRECT_PIN_TIMES", 0);
                Fragment fragment3 = new MpinFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("type", "3");
                fragment3.setArguments(bundle3);
                FragmentUtils.replaceFragmentWithTagAndBackStack(R.id.replaceFragmentWithTagAndBackStackView, "3", activity.getSupportFragmentManager(), fragment3);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 5 accepts and 6 declines. Both read extras from data, so a null intent would throw
        // here.
        if (resultCode == 5) {
            LogUtil.logLong(TAG16, "onActivityResult TNC_ACCEPT");
            String consentId = data.getStringExtra("idArg");
            // The accept request reports back through an AuthTokenHandler built on this fragment.
            new TermsConditionRequest(true, consentId, new AuthTokenHandler(this));
        } else if (resultCode == 6) {
            LogUtil.logLong(TAG16, "onActivityResult TNC_DECLINE");
            String consentId = data.getStringExtra("idArg");
            String denialUrl = data.getStringExtra("denialPageUrlArg");

            // Whatever happens in the logout or browser launch, the finally block still sends the
            // decline and restarts the lock view with an emptied stack in the current type.
            try {
                if (AppshellConfiguration.getInstance().isGlobalLogoutEnabled()) {
                    activity.performLogout(false, false);
                } else if (denialUrl != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(denialUrl));
                    startActivity(intent);
                }
            } catch (Exception e) {
                // Failures such as no activity for the denial URL are only printed; the finally
                // block still runs.
                e.printStackTrace();
            } finally {
                new TermsConditionRequest(false, consentId);
                pageStack.clear();
                lockView.show(1000, ShowType.FADE_IN, EaseType.Linear,
                        type, pageStack);
                lockView.reset();
            }

        }
        // super runs for every result code, including 5 and 6.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSideButtonClick(int viewId) {
        // Both side actions need the network, so without it only the alert is shown.
        if (!AppshellConfiguration.getInstance().isNetworkConnected(activity)) {
            showDialogMessage(getString(R.string.alert), null);
            return;
        }
        int id = viewId;
        switch (id) {
            case R.id.change_mpin:
                openTypeFourFragment();
                break;
            case R.id.forgot_mpin:
                openCodeEntry();
                break;
            default:
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.logLong(TAG16, "onAttach");
        try {
            // The cast fails fast when the host does not implement ActivityNotifier, and is
            // rethrown with the context named in the message.
            activityNotifier = (BaseFragment.ActivityNotifier) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ActivityNotifier");
        }
    }

    @Override
    public boolean shouldHandleBack() {
        // Type 1 asks for confirmation, type 3 closes the whole task with finishAffinity, and
        // types 2, 4, 5 and 6 run pending fragment transactions. The method always returns false.
        switch (type) {
            case "1":
                showErrorDialog(null);
                break;
            case "2":
                FragmentUtils.executePendingTransactions(getActivity().getSupportFragmentManager());
                break;
            case "3":
                activity.finishAffinity();
                break;
            case "4":
                FragmentUtils.executePendingTransactions(getActivity().getSupportFragmentManager());
                break;
            case "5":
                FragmentUtils.executePendingTransactions(getActivity().getSupportFragmentManager());
                break;
            case "6":
                FragmentUtils.executePendingTransactions(getActivity().getSupportFragmentManager());
                break;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        LogUtil.logLong(TAG16, "onCreate");
        super.onCreate(bundle);
        // type must be read here, before onCreateView passes it to lockView.show. pageStack must likewise
        // exist by then.
        type = getArguments().getString("type");
        setHasOptionsMenu(true);
        // Each instance starts with an empty stack; onPasswordInput replaces it with the view's
        // stack.
        pageStack = new Stack<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.logLong(TAG16, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_mpin_verify, container, false);
        lockView = view.findViewById(R.id.lockView);
        lockView.setOnSideButtonsClickListener(this);
        lockView.setOnPasswordInputListener(this);
        // Started as soon as the view is inflated, using type and pageStack prepared in onCreate.
        lockView.show(1000,
                ShowType.FADE_IN,
                EaseType.Linear,
                type,
                pageStack);
        return view;
    }

    @Override
    public void onDestroyView() {
        LogUtil.logLong(TAG16, "onDestroyView");
        super.onDestroyView();
    }
}
