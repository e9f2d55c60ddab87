/*
 * Screen where the user types a nine-character code, with whitespace ignored, to continue into PIN
 * setup. The submit button and the keyboard's Done action both go through checkDeviceAndSubmit,
 * which checks the network, warns on a shared device, then validates the length and sends an
 * MpinTokenRequest. Replies reach handleMessage, which moves to the UI thread, hides the progress
 * dialog and either shows an error or opens MpinFragment with type "1". A static flag set by
 * newInstance decides whether next and back report result codes to the target fragment or lead to
 * a logout confirmation.
 */
package app.login2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import app.accessibility.AccessibilityUtil;
import app.auth2.AuthTokenHandler;
import app.base.BaseFragment;
import app.mpin.MpinTokenRequest;

import com.garrinix.spc.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.ThemeUtil;

public class CodeEntryFragment extends BaseFragment implements Handler.Callback {

    public static final String TAG15 = "d";
    /**
     * Static, so the value written by newInstance holds for every instance created later until the
     * next call. True sends next and back to the target fragment's onActivityResult with codes 3
     * and 4. False makes next ask before logging out.
     */
    private static boolean isFromSettings = false;
    private EditText codeInput;

    /**
     * Static accessor used by the anonymous Runnable in handleMessage to clear the field after
     * moving on.
     */
    static EditText getCodeField(CodeEntryFragment codeEntryFragment) {
        return codeEntryFragment.codeInput;
    }

    /**
     * Static entry used by the editor-action listener, so the Done key goes through the same
     * network and shared-device checks as the submit button.
     */
    static void submitCode(CodeEntryFragment codeEntryFragment, CharSequence charSequence) {
        codeEntryFragment.checkDeviceAndSubmit(charSequence);
    }

    /**
     * Sets up the link tag
     */
    private void setupLinkText(TextView skip) {
        // Make part of the text a link that opens the server address in a browser
        SpannableStringBuilder htmlText = new SpannableStringBuilder(getString(R.string.html_text) + " ");
        String linkableTag = getString(R.string.linkable_tag);
        htmlText.append(Html.fromHtml(linkableTag)).append(" ");
        // The span bounds are counted back from the end, past the trailing space, using the raw
        // tag length. Example: base text plus space of 10 chars and a 5-char tag give length 16,
        // so the span covers 10 to 15.
        htmlText.setSpan(new ClickableSpan() {
                             @Override
                             public void onClick(View view) {
                                 Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                                 // The URL is read from the stored server setting when the link is
                                 // tapped, not when the text is built.
                                 browserIntent.setData(Uri.parse(SecurePrefs.getInstance().getString("server")));
                                 startActivity(browserIntent);
                             }
                         },
                htmlText.length() - linkableTag.length() - 1, htmlText.length() - 1, 0);
        // Appended after setSpan, so the indices computed above still point at the tag.
        htmlText.append(getString(R.string.code_entry_append));
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        skip.setMovementMethod(LinkMovementMethod.getInstance());
        skip.setText(htmlText, TextView.BufferType.SPANNABLE);
        skip.setLinkTextColor(ThemeUtil.actionableColor);
    }

    /**
     * Behavior for next button click
     *
     * @param view View instance for the button
     */
    private void onNextClick(View view) {
        // From settings, pending transactions are flushed before 3 is passed to onActivityResult; otherwise
        // leaving needs confirmation in the cancel dialog.
        if (isFromSettings) {
            FragmentUtils.executePendingTransactions(getActivity().getSupportFragmentManager());
            getTargetFragment().onActivityResult(getTargetRequestCode(), 3, null);
        } else {
            showCancelDialog();
        }
    }

    /**
     * Handles touch events on the entire layout
     */
    private boolean onRootTouch(View v, MotionEvent event) {
        // Only a touch-down that lands outside the focused field's visible bounds, compared in raw
        // screen coordinates, drops focus and hides the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (codeInput.isFocused()) {
                Rect outR = new Rect();
                codeInput.getGlobalVisibleRect(outR);
                if (!outR.contains((int) event.getRawX(), (int) event.getRawY())) {
                    codeInput.clearFocus();
                    AppshellConfiguration.getInstance().hideKeyboardFromFocus(activity);
                }
            }
        }
        // Returns false so the touch is not consumed and child views such as the buttons still
        // receive it.
        return false;
    }

    /**
     * Behavior for submit button click
     *
     * @param view View instance for the button
     */
    private void onSubmitClick(View view) {
        // The keyboard is hidden before the checks, so it is gone even when validation rejects the
        // code silently.
        activity.hideKeyboard();
        checkDeviceAndSubmit(codeInput.getText());
    }

    /**
     * Writes the static flag before creating the fragment; the argument does not travel in a
     * Bundle, so the value is not tied to this instance.
     */
    public static CodeEntryFragment newInstance(boolean selectItemFromDashActive) {
        isFromSettings = selectItemFromDashActive;
        return new CodeEntryFragment();
    }

    private void validateAndSubmit(CharSequence trim) {
        // Whitespace is stripped before counting, so "123 456 789" passes as 9 characters. Any
        // other length returns without feedback or a request.
        if (trim.toString().replaceAll("\\s", "").length() == 9) {
            LogUtil.logLong(TAG15, "validateAndSubmit");
            AppshellConfiguration.getInstance().hideKeyboardFromFocus(activity);
            activity.showProgressDialog(getString(R.string.progress_message));
            // The request object is not kept. It is given an AuthTokenHandler built on this
            // fragment, which implements Handler.Callback. handleMessage later hides the progress
            // dialog shown here.
            new MpinTokenRequest(new AuthTokenHandler(this), trim.toString().replaceAll("\\s", ""));
        }
    }

    private void showCancelDialog() {

        // The positive button logs out with false. The negative button only dismisses, leaving the
        // user on this screen.
        ThemeUtil.styleAlertDialog(new AlertDialog.Builder(getActivity())
                        .setMessage(getString(R.string.code_entry))
                        .setTitle(getResources().getString(R.string.message_title))
                        .setPositiveButton(getResources().getString(R.string.checkin_adapter_activity_3), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                activity.logout(false);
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

    private void checkDeviceAndSubmit(CharSequence code) {
        // Perform preliminary check
        if (!AppshellConfiguration.getInstance().isNetworkConnected(activity)) {
            showDialogMessage(getString(R.string.alert), null);
            return;
        }

        // The null check comes first so equalsIgnoreCase is never called on a missing value. The
        // toast is only a notice, and submission continues afterward.
        if (SecurePrefs.getInstance().getString("shared_device") != null && SecurePrefs.getInstance().getString("shared_device").equalsIgnoreCase("true")) {
            Toast.makeText(requireContext(), getString(R.string.make_text), Toast.LENGTH_SHORT).show();
        }

        validateAndSubmit(code);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar home item is handled here. It runs the same back logic and reports the
        // item as consumed.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        shouldHandleBack();
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AccessibilityUtil.announce(view.getRootView(), AppContext.getContext().getString(R.string.acs_mpin_login_page_announcement), 3000L);

        AccessibilityUtil.setHeading(view.findViewById(R.id.title_mpin_config));
        // The first state set matches enabled views and the negated attribute matches disabled
        // ones, so index 0 of each color array applies when enabled.
        int[][] colorStates = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}
        };

        int[] textColor = new int[]{
                ThemeUtil.primaryColor,
                ResourcesCompat.getColor(getResources(), R.color.code_entry_color, null)
        };

        ColorStateList textStates = new ColorStateList(colorStates, textColor);

        // Both label colors are white, so only the background tint changes between the enabled and
        // disabled states.
        int[] strokeColor = new int[]{
                Color.WHITE,
                Color.WHITE
        };
        ColorStateList strokeStates = new ColorStateList(colorStates, strokeColor);

        Button submitCode = view.findViewById(R.id.submitCode);
        submitCode.setBackgroundTintList(textStates);
        submitCode.setTextColor(strokeStates);

        Button submitCodeNext = view.findViewById(R.id.submitCodeNext);
        ThemeUtil.applyPrimaryButtonStyle(submitCodeNext);

        codeInput = view.findViewById(R.id.enter_code);
        ThemeUtil.applyEditTextTint(codeInput, false);
        // The empty state set matches any state, so it must come last as the fallback. Focused
        // gives the primary color; anything else gives gray.
        int[][] codeState = new int[][]{
                new int[]{android.R.attr.state_focused},
                new int[]{}
        };
        int[] codeColors = new int[]{
                ThemeUtil.primaryColor,
                Color.GRAY
        };
        ColorStateList codeList = new ColorStateList(codeState, codeColors);
        codeInput.setBackgroundTintList(codeList);

        setupLinkText((TextView) view.findViewById(R.id.find_code));

        // The same button reads differently depending on the static flag, matching onNextClick's
        // two paths.
        if (isFromSettings) {
            submitCodeNext.setText(getString(R.string.code_entry_2));
        } else {
            submitCodeNext.setText(getString(R.string.page_14_page_title));
        }

        // Starts disabled. The text watcher below enables it once nine non-whitespace characters
        // are present, using the same rule as validateAndSubmit.
        submitCode.setEnabled(false);
        submitCodeNext.setOnClickListener(this::onNextClick);

        FrameLayout rootLayout = view.findViewById(R.id.touchInterceptor);
        rootLayout.setOnTouchListener(this::onRootTouch);


        codeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only IME_ACTION_DONE submits and consumes the action; other actions return false
                // so default handling still happens.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        submitCode(CodeEntryFragment.this, textView.getText());
                        return true;
                    default:
                        return false;
                }
            }

        });

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only for codes of 9 characters, ignoring whitespace
                submitCode.setEnabled(s.toString().replaceAll("\\s", "").length() == 9);
            }
        });

        submitCode.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public boolean handleMessage(Message message) {
        // A message consumed by the base class is not handled again here.
        if (super.handleMessage(message)) {
            return true;
        }
        // A detached fragment has no activity to post to, so the message is dropped.
        if (getActivity() == null) {
            return false;
        }
        // Handling is posted to the UI thread. The progress dialog is hidden for every message
        // that gets this far, including what values other than 1 and 2.
        activity.runOnUiThread(new Runnable() {
            public void run() {

                activity.hideProgressDialog();
                switch (message.what) {
                    case 1:
                        // For what 1, the text in obj is shown, falling back to a default string
                        // when obj is null.
                        showDialogMessage(message.obj != null ? (String) message.obj : getString(R.string.content_player_alert), null);
                        break;
                    // For what 2, MpinFragment with type "1" replaces this screen on the back
                    // stack, and the code field is cleared so it is empty if the user returns.
                    case 2:
                        Fragment fragment = new MpinFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        fragment.setArguments(bundle);
                        FragmentUtils.replaceFragmentWithTagAndBackStack(R.id.replaceFragmentWithTagAndBackStackView, "1", activity.getSupportFragmentManager(), fragment);
                        getCodeField(CodeEntryFragment.this).setText("");
                        break;
                }
            }
        });
        // Returns false even after scheduling the handling.
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.logLong(TAG15, "onAttach");
    }

    @Override
    public boolean shouldHandleBack() {
        // From settings, the target fragment receives result code 4 before pending transactions
        // are executed. The method returns false in both cases.
        if (isFromSettings) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), 4, null);
        }
        FragmentUtils.executePendingTransactions(getActivity().getSupportFragmentManager());
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Needed for onOptionsItemSelected to receive the home item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_mpin_configure, viewgroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
