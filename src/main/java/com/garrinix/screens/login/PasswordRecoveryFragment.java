/*
 * Runs a password-recovery screen in one of two modes, chosen in onCreate by whether the fragment
 * received arguments. In the default mode the view requests the password configuration and
 * parseConfig turns its JSON into flags. The submit listener then uses those flags to either
 * request the user's security questions or post a password update with the typed username, new
 * password and collected answers. In the arguments mode the supplied question set is shown as
 * spinners with answer fields, and submit posts the chosen questions, answers and new password.
 * Replies arrive through handleMessage, which switches on msg.arg1 on the UI thread and updates
 * dialogs, snackbars, stored preferences and navigation. The boolean fields are state shared
 * across these callbacks, so the order in which they are set decides which branch the next tap
 * takes.
 */
package com.garrinix.screens.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.accessibility.AccessibilityUtil;
import app.api.ChangePasswordRequest;
import app.api.PasswordUpdateRequest;
import app.api.SecretQuestionsRequest;
import app.base.BaseFragment;
import app.json2.JsonParser;
import app.model2.JsonUtils;
import app.model2.SessionGroup;
import app.model2.SessionItem;
import app.response.SecurityQuestionsParser;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.LogUtil;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.SnackbarUtil;
import com.garrinix.util.ThemeUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordRecoveryFragment extends BaseFragment {

    /**
     * Set when a success reply arrives after the fragment manager has saved its state; onResume
     * then runs the pending transactions and clears it.
     */
    private boolean navigateOnResume = false;
    /**
     * Filled by parseConfig; when false the new-password fields are hidden beside the fetched
     * questions, and the success text changes.
     */
    private boolean onScreenPasswordChanged;
    private boolean secretQuestionOnFirstLogin;
    private boolean useOnlyUsernameInForgotPswd;
    /**
     * Number of question slots askSecurityQuestions builds: set from the config in the default
     * mode, or from the size of the supplied set in the arguments mode.
     */
    private int noOfSecurityQuestions;
    /**
     * True when arguments were supplied; it selects the question-setup path in onViewCreated and
     * in the submit listener.
     */
    private boolean fromSecurityQuestions;
    private boolean securityQuestionMandatory;
    private String username;
    /**
     * True once questions are on screen or were supplied, so the next submit posts the update
     * instead of fetching the questions again.
     */
    private boolean secretQuestionsAsked;
    private SessionGroup securityQuestions;
    private Button submitButton;
    /**
     * Answers keyed by each answer field's tag, which is a question item's label; a second field
     * with the same label overwrites the first.
     */
    private HashMap<String, String> answers;
    private View rootView;
    private Snackbar snackbar;
    /**
     * Question titles picked in the spinners, in screen order; used to reject duplicates and sent
     * with the change request.
     */
    private ArrayList<String> selectedQuestions;
    private PasswordUpdateRequest presenter;
    /**
     * Set by a submit that had a username; back then returns to the username step instead of
     * leaving the screen.
     */
    private boolean submitted;
    /**
     * Written only by validatePasswords when both fields match, so it keeps its earlier value
     * (null at first) until a validation passes.
     */
    private String newPassword;
    private TextInputLayout emailLayout;
    private static final String TAG = "a";

    public static PasswordRecoveryFragment newInstance() {
        return new PasswordRecoveryFragment();
    }

    // Ignores further taps on the view for one second.
    protected void disableClickTemporarily(final View clickedView) {
        // Returning early while the view is disabled keeps a second tap within the second from
        // queuing another re-enable.
        if (!clickedView.isClickable()) {
            return;
        }
        clickedView.setClickable(false);
        // postDelayed runs the re-enable on the view's UI thread 1000 ms later.
        clickedView.postDelayed(() -> enableClickable(clickedView), 1000);
    }

    private static void enableClickable(View clickedView) {
        clickedView.setClickable(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Completes the navigation that the success branch of handleMessage deferred because state
        // had already been saved.
        if (navigateOnResume) {
            navigateOnResume = false;
            FragmentUtils.executePendingTransactions(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.logLong(TAG, "onStop");
    }

    /**
     * Styles the inputs, then picks the mode: supplied questions are shown at once, otherwise a
     * configuration request is sent. It depends on rootView from onCreateView and on presenter and
     * the mode fields from onCreate.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextInputLayout emailTl = view.findViewById(R.id.emailLayout);
        emailTl.setDefaultHintTextColor(ThemeUtil.primaryTint);
        emailTl.setErrorTextColor(ThemeUtil.primaryTint);
        EditText emailEt = view.findViewById(R.id.et_email);
        AccessibilityUtil.enlargeTouchTarget(emailEt);
        ThemeUtil.applyEditTextTint(emailEt, true);

        TextInputLayout passwordTl = view.findViewById(R.id.passwordLayout);
        passwordTl.setDefaultHintTextColor(ThemeUtil.primaryTint);
        passwordTl.setErrorTextColor(ThemeUtil.primaryTint);
        passwordTl.setEndIconTintList(ThemeUtil.primaryTint);
        ThemeUtil.applyEditTextTint(view.findViewById(R.id.et_password), true);

        TextInputLayout confirmPasswordTl = view.findViewById(R.id.confirmPasswordLayout);
        confirmPasswordTl.setDefaultHintTextColor(ThemeUtil.primaryTint);
        confirmPasswordTl.setErrorTextColor(ThemeUtil.primaryTint);
        confirmPasswordTl.setEndIconTintList(ThemeUtil.primaryTint);
        ThemeUtil.applyEditTextTint(view.findViewById(R.id.et_confirmPassword), true);

        Button loginBtn = view.findViewById(R.id.button_login);
        ThemeUtil.applyPrimaryButtonStyle(loginBtn);
        // rootView is the same view as the parameter, because onCreateView stored it before this
        // runs.
        AccessibilityUtil.setHeading(rootView.findViewById(R.id.tv_forgotPasswordTitle));
        emailLayout = rootView.findViewById(R.id.emailLayout);
        emailLayout.getEditText().setText("");
        submitButton = rootView.findViewById(R.id.button_login);
        // In the arguments mode the username field is hidden, so submit always takes the
        // empty-username branch that posts the chosen questions.
        if (fromSecurityQuestions) {
            passwordTl.getEditText().requestFocus();
            activity.showKeyboard(passwordTl.getEditText());
            emailLayout.setVisibility(View.GONE);
            askSecurityQuestions(securityQuestions.getItems());
            submitButton.setText(getResources().getString(R.string.update));
        } else {
            // The default branch of handleMessage hides this progress and reads the configuration
            // from msg.obj.
            activity.showProgress(getResources().getString(R.string.loading));
            presenter.fetchPasswordConfig(false);
        }
        submitButton.setClickable(true);
        submitButton.setOnClickListener(new SubmitClickListener());
        // Pressing Done on the confirmation field goes through performClick, so keyboard submits
        // pass through the same one-second tap guard.
        confirmPasswordTl.getEditText().setOnEditorActionListener((view1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitButton.performClick();
                return true;
            }
            return false;
        });
    }

    /**
     * Reads five flags from the configuration JSON. Malformed text makes the JSONObject
     * constructor throw, so every flag keeps its previous value and the exception is only printed.
     */
    private void parseConfig(String res) {
        try {
            JSONObject json = new JSONObject(res);
            onScreenPasswordChanged = JsonUtils.getBoolean("onScreenPasswordChanged", json);
            secretQuestionOnFirstLogin = JsonUtils.getBoolean("secretQuestionOnFirstLogin", json);
            // The raw value is cast to Integer, so the JSON must hold an integer under this key.
            noOfSecurityQuestions = (Integer) JsonUtils.getObject("noOfSecurityQuestions", json);
            useOnlyUsernameInForgotPswd = JsonUtils.getBoolean("useOnlyUsernameInForgotPswd", json);
            securityQuestionMandatory = JsonUtils.getBoolean("securityQuestionMandatory", json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the fetched questions as labels, each followed by a masked answer field. For three
     * items the container gets six children (label, field, label, field, label, field), and the
     * submit listener reads only the EditText children.
     */
    private void renderSecurityQuestions(ArrayList<SessionItem> items) {
        LogUtil.logLong(TAG, "Security questions rendering");
        LinearLayout securityQuestionsContainer;
        emailLayout.setVisibility(View.GONE);
        securityQuestionsContainer = rootView.findViewById(R.id.ll_passwordRecovery);
        securityQuestionsContainer.setVisibility(View.VISIBLE);

        TextInputLayout passwordTl = rootView.findViewById(R.id.passwordLayout);
        EditText passwordEt = passwordTl.getEditText();

        TextInputLayout confirmPasswordTl = rootView.findViewById(R.id.confirmPasswordLayout);
        EditText confirmPasswordEt = confirmPasswordTl.getEditText();

        passwordEt.setText("");
        confirmPasswordEt.setText("");

        // The new-password fields stay visible only when the config allows an on-screen password
        // change.
        if (!onScreenPasswordChanged) {
            passwordTl.setVisibility(View.GONE);
            confirmPasswordTl.setVisibility(View.GONE);
        }

        // The variable now points at the inner questions container; clearing it first prevents
        // duplicate rows when questions are rendered again.
        securityQuestionsContainer = rootView.findViewById(R.id.ll_questionsContainer);
        securityQuestionsContainer.removeAllViews();
        if (items == null || items.size() < 1)
            return;
        for (int i = 0; i < items.size(); i++) {

            SessionItem item = items.get(i);
            TextView tv = new TextView(requireContext());
            tv.setText(item.getTitle());
            tv.setPadding(5, 5, 5, 5);
            securityQuestionsContainer.addView(tv);
            EditText et = new EditText(requireContext());
            et.setTag(item.getLabel());
            // Ids run 0 to n-1 within this container, and setLabelFor links each label to its
            // field for screen readers.
            et.setId(i);
            et.setPadding(0, 5, 0, 5);
            // The password variation of a text class masks the typed answers.
            et.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            et.setBackgroundResource(R.drawable.edit_text_holo_light);
            ThemeUtil.applyEditTextTint(et, true);
            securityQuestionsContainer.addView(et);
            tv.setLabelFor(et.getId());
        }
    }

    /**
     * Builds noOfSecurityQuestions slots, each a spinner listing every question title followed by
     * an answer field. Slot i reads items.get(i), so items must hold at least that many entries. A
     * null or empty list only hides the title.
     */
    private void askSecurityQuestions(ArrayList<SessionItem> items) {
        LogUtil.logLong(TAG, "Security Questions ask");
        LinearLayout securityQuestionsContainer;
        securityQuestionsContainer =
                rootView.findViewById(R.id.ll_passwordRecovery);
        securityQuestionsContainer.setVisibility(View.VISIBLE);
        TextInputLayout passwordTl = rootView.findViewById(R.id.passwordLayout);

        TextInputLayout confirmPasswordTl = rootView.findViewById(R.id.confirmPasswordLayout);
        EditText passwordEt = passwordTl.getEditText(), confirmPasswordEt = confirmPasswordTl.getEditText();
        passwordEt.setText("");
        confirmPasswordEt.setText("");

        securityQuestionsContainer = rootView.findViewById(R.id.ll_questionsContainer);
        securityQuestionsContainer.removeAllViews();
        if (items == null || items.size() < 1) {
            rootView.findViewById(R.id.tv_forgotPasswordTitle).setVisibility(View.GONE);
            return;
        }

        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < items.size(); i++)
            titles.add(items.get(i).getTitle());

        // A single adapter is shared by every spinner, so all of them offer the same titles.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_item, titles);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < noOfSecurityQuestions; i++) {

            SessionItem item = items.get(i);
            Spinner spinner = new Spinner(requireContext());
            spinner.setAdapter(adapter);
            spinner.setTag(item.getLabel());
            // Staggers the default picks: with 3 titles and 4 slots the selections start at 0, 1,
            // 2, 0, and the duplicate check on submit rejects that until the last one is changed.
            spinner.setSelection(i % titles.size());
            securityQuestionsContainer.addView(spinner);
            EditText et = new EditText(requireContext());
            et.setBackgroundResource(R.drawable.edit_text_holo_light);
            ThemeUtil.applyEditTextTint(et, true);
            // Spinner and field both carry the label of item i, the slot's item and not the chosen
            // title, so the answer is stored under that label.
            et.setTag(item.getLabel());
            et.setId(i);
            et.setPadding(15, 0, 0, 5);
            // editTextParams is one LayoutParams object shared by all fields; each pass sets the
            // same margins again.
            editTextParams.setMargins(15, 0, 20, 20);
            et.setLayoutParams(editTextParams);
            et.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            securityQuestionsContainer.addView(et);
        }
    }

    /**
     * Base handling runs first. If it does not consume the message and the activity is alive, the
     * switch is posted to the UI thread and false is returned at once, so the caller never sees
     * these cases as consumed.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (super.handleMessage(msg))
            return true;
        if (getActivity() != null && !getActivity().isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (msg.arg1) {
                        case 1:
                            // Error reply: msg.obj is the error text. When msg.what is 171, the
                            // dialog's positive button also resets the screen and pops the back
                            // stack.
                            activity.hideProgress();
                            String errorMsg = (String) msg.obj;
                            if (msg.what == 171)
                                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.close), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        shouldHandleBack();
                                        FragmentUtils.popBackStack(getActivity().getSupportFragmentManager());
                                    }
                                });
                            // Example: {"errorMessage":"Locked"} shows Locked; text that is not
                            // JSON throws JSONException and is shown unchanged.
                            try {
                                JSONObject obj = new JSONObject(errorMsg);
                                errorMsg = obj.getString("errorMessage");
                                showDialogMessage(errorMsg, null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showDialogMessage(errorMsg, null);
                            }
                            break;
                        // arg1 168 is ignored here.
                        case 168:
                            break;
                        case 169:
                            // Success reply. Questions asked with on-screen change shows the
                            // on-screen text, questions asked without it shows the changed text,
                            // and no questions shows the password-sent text.
                            activity.hideProgress();
                            if (onScreenPasswordChanged && secretQuestionsAsked)
                                showSuccessSnackbar(Snackbar.LENGTH_LONG, getResources().getString(R.string.success_change_onscreen_password), null);
                            else if (!onScreenPasswordChanged && secretQuestionsAsked)
                                showSuccessSnackbar(Snackbar.LENGTH_LONG, getResources().getString(R.string.success_change_password), null);
                            else
                                showSuccessSnackbar(Snackbar.LENGTH_LONG, getResources().getString(R.string.success_password_sent), null);
                            LoginActivity.class.cast(getActivity()).applyLayoutGravity();
                            activity.hideKeyboard();
                            // When the manager has already saved state, the transactions are left
                            // for onResume through navigateOnResume.
                            if (getActivity() != null && getActivity().getSupportFragmentManager() != null && !getActivity().getSupportFragmentManager().isStateSaved()) {
                                FragmentUtils.executePendingTransactions(getActivity().getSupportFragmentManager());
                            } else {
                                // Retried from onResume.
                                navigateOnResume = true;
                            }
                            break;
                        case 170:
                            // Stores the new password, turns off the change-password flag and
                            // raises activity event 0. Any exception instead shows a login
                            // failure, resets through shouldHandleBack and pops back. The keyboard
                            // is hidden in both outcomes.
                            try {
                                SecurePrefs.getInstance().putBoolean("change_pass_enabled", false);
                                SecurePrefs.getInstance().putStringIfNotEmpty("password", newPassword);
                                activity.onEvent(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showErrorSnackbar(Snackbar.LENGTH_LONG, getResources().getString(R.string.loginFailed), null);
                                shouldHandleBack();
                                if (getActivity() != null)
                                    FragmentUtils.popBackStack(getActivity().getSupportFragmentManager());
                            } finally {
                                activity.hideKeyboard();
                            }
                            break;
                        case 118:
                            // Questions reply: a non-null obj is the user's question set, which is
                            // rendered. A null obj means no questions, so the update is sent at
                            // once without them.
                            activity.hideProgress();
                            if (msg.obj != null) {
                                securityQuestions = (SessionGroup) msg.obj;
                                // A fresh map sized to the question count drops answers from
                                // earlier attempts.
                                answers = new HashMap<>(securityQuestions.getSize());
                                secretQuestionsAsked = true;
                                renderSecurityQuestions(securityQuestions.getItems());

                                // On a phone with "vertical" unset or "center", the stored
                                // horizontal alignment (default "center") is kept and the layout
                                // moves to the top. Tablets and other phones only move vertically
                                // to the top, and only when "verticalPhone" is unset or "center".
                                if (!AppshellConfiguration.getInstance().isTablet() && (SecurePrefs.getInstance().getString("vertical") == null || SecurePrefs.getInstance().getString("vertical").equals("center"))) {
                                    String alignment = "center";
                                    if (SecurePrefs.getInstance().getString("horizontal") != null) {
                                        alignment = SecurePrefs.getInstance().getString("horizontal");
                                    }
                                    String position = "top";
                                    ((LoginActivity) getActivity()).setAlignment(alignment, position);
                                } else if (SecurePrefs.getInstance().getString("verticalPhone") == null || SecurePrefs.getInstance().getString("verticalPhone").equals("center"))
                                    ((LoginActivity) getActivity()).setVerticalAlignment("top");
                            } else {
                                LogUtil.logLong(TAG, "Secret question not set, need to fall back to email password");
                                secretQuestionsAsked = false;
                                // answers may still be null here, since nothing was collected.
                                presenter.updatePassword(false, securityQuestions, onScreenPasswordChanged, username, newPassword, answers);

                            }

                            // Focus moves to the new-password field after either outcome.
                            AccessibilityUtil.setAccessibilityFocus(rootView.findViewById(R.id.et_password), AppContext.getInstance().getString(R.string.new_password_hint), 0);
                            break;
                        default:
                            // Any other arg1 is treated as the configuration reply: msg.obj is
                            // JSON text for parseConfig, and the labels follow the new flags.
                            activity.hideProgress();
                            String res = (String) msg.obj;
                            parseConfig(res);
                            refreshLabels();
                            break;
                    }
                }
            });
        }
        return false;
    }

    /**
     * After a submit, back returns to the username step, hiding the question area and resetting
     * both flags, and returns false. Otherwise it clears the stored certificate and password and
     * defers to the base class. It is also called from the error dialog and the 170 failure path
     * before they pop.
     */
    @Override
    public boolean shouldHandleBack() {
        if (submitted) {
            submitted = false;
            secretQuestionsAsked = false;
            emailLayout.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ll_passwordRecovery).setVisibility(View.GONE);
            LoginActivity.class.cast(getActivity()).applyLayoutGravity();
            return false;
        }
        SecurePrefs prefs = SecurePrefs.getInstance();
        prefs.putString("SabaCertificate", null);
        prefs.putString("password", null);
        return super.shouldHandleBack();
    }

    /**
     * Any non-null arguments bundle switches to the supplied-questions mode, even when the key is
     * absent. A parse failure is printed and leaves securityQuestions null and
     * noOfSecurityQuestions at 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PasswordUpdateRequest(this);
        Bundle args = getArguments();
        if (args != null) {
            fromSecurityQuestions = true;
            secretQuestionsAsked = true;
            try {
                securityQuestions = (SessionGroup) JsonParser.getMoshi().adapter(SessionGroup.class).nullSafe().fromJson(args.getString("Security Questions"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (securityQuestions != null)
                noOfSecurityQuestions = securityQuestions.getSize();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.logLong(TAG, "onCreateView");
        View rootView = inflater.inflate(R.layout.forgot_password, container, false);
        // Stored so other methods can reach views after creation.
        this.rootView = rootView;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.logLong(TAG, "onDestroy");
        // Cleared here and in onDestroyView, so methods that use rootView must run between
        // onCreateView and onDestroyView.
        rootView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        LogUtil.logLong(TAG, "onDestroyView");
    }

    /**
     * Only a null anchor is handled; a non-null anchor shows nothing. Nothing is shown when getActivity()
     * is null.
     */
    private void showErrorSnackbar(int duration, String message, View anchorView) {
        if (anchorView == null) {
            if (getActivity() != null) {
                // Anchored to the activity's content view; the field keeps only the latest
                // snackbar.
                snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, duration);
                SnackbarUtil.showError(snackbar).show();
            }
        }
    }

    /**
     * Same rules as showErrorSnackbar (null anchor and a live activity), styled as a success.
     */
    private void showSuccessSnackbar(int duration, String message, View anchorView) {
        if (anchorView == null) {
            if (getActivity() != null) {
                snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, duration);
                SnackbarUtil.showSuccess(snackbar).show();
            }
        }
    }

    /**
     * Chooses one of three paths. A typed username fetches questions or posts an update. An empty
     * username in the arguments mode posts the chosen questions and new password. An empty
     * username otherwise shows a required-field error.
     */
    private class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View clickedView) {
            disableClickTemporarily(clickedView);

            // Only exactly "" counts as empty, so a username of spaces counts as entered.
            if (!emailLayout.getEditText().getText().toString().equals("")) {
                submitted = true;
                username = emailLayout.getEditText().getText().toString();
                emailLayout.getEditText().setError(null);

                // Questions that are optional, or already shown, go straight to the update. When
                // they are mandatory and not yet shown, the else branch fetches them first.
                // Example: mandatory true and asked false fetches; after the 118 reply sets asked,
                // the next tap posts.
                if (!securityQuestionMandatory || secretQuestionsAsked) {
                    if (onScreenPasswordChanged) {
                        // Passwords are validated only when on-screen change and mandatory
                        // questions are both set; validation also fills newPassword.
                        if (securityQuestionMandatory) {
                            if (!validatePasswords())
                                return;
                        }
                    }
                    LinearLayout securityQuestionsContainer =
                            rootView.findViewById(R.id.ll_questionsContainer);
                    if(securityQuestions!=null) {
                        // Reads only the EditText children. The first empty answer takes focus and
                        // stops the submit before anything is sent.
                        for (int i = 0; i < securityQuestionsContainer.getChildCount(); i++) {
                            if (securityQuestionsContainer.getChildAt(i) instanceof EditText) {
                                EditText editText = (EditText) securityQuestionsContainer.getChildAt(i);
                                if (editText.getText().toString().equals("")) {
                                    editText.requestFocus();
                                    showErrorSnackbar(Snackbar.LENGTH_LONG, getResources().getString(R.string.incorrectSecretAnswers), null);
                                    return;
                                }
                                if (answers == null) {
                                    answers = new HashMap<>(securityQuestions.getSize());
                                }
                                String key = editText.getTag().toString(), val = editText.getText().toString();
                                answers.put(key, val);
                            }
                        }
                        activity.showProgress(getResources().getString(R.string.please_wait));
                        presenter.updatePassword(false, securityQuestions, onScreenPasswordChanged, username, newPassword, answers);
                    }else{
                        presenter.updatePassword(false, securityQuestions, onScreenPasswordChanged, username, newPassword, answers);
                    }
                } else {
                    activity.showProgress(getResources().getString(R.string.please_wait));
                    String usernameInQuery = emailLayout.getEditText().getText().toString();
                    HashMap<String, String> query = new HashMap<>();
                    try {
                        query.put("usernameOrEmail", URLEncoder.encode(usernameInQuery, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        query.put("usernameOrEmail", usernameInQuery);
                    }
                    // Built with a parser bound to this fragment; the request object itself is not
                    // kept.
                    new SecretQuestionsRequest(usernameInQuery, new SecurityQuestionsParser(PasswordRecoveryFragment.this), query);

                }

            } else if (fromSecurityQuestions) {
                // The arguments mode first requires a valid, confirmed new password, which also
                // sets newPassword.
                if (!validatePasswords())
                    return;
                LinearLayout securityQuestionsContainer =
                        rootView.findViewById(R.id.ll_questionsContainer);
                selectedQuestions = new ArrayList<>();
                // Each slot adds its spinner before its answer field, so each question is recorded
                // before its answer is checked. A title already picked by an earlier slot stops
                // the submit with an error snackbar.
                for (int i = 0; i < securityQuestionsContainer.getChildCount(); i++) {
                    if (securityQuestionsContainer.getChildAt(i) instanceof Spinner) {
                        Spinner spinner = (Spinner) securityQuestionsContainer.getChildAt(i);
                        if (selectedQuestions.contains((String) spinner.getSelectedItem())) {
                            showErrorSnackbar(Snackbar.LENGTH_LONG, getResources().getString(R.string.specialChars), null);
                            return;
                        }
                        selectedQuestions.add((String) spinner.getSelectedItem());
                    } else if (securityQuestionsContainer.getChildAt(i) instanceof EditText) {
                        EditText editText = (EditText) securityQuestionsContainer.getChildAt(i);
                        if (editText.getText().toString().equals("")) {
                            editText.requestFocus();
                            showErrorSnackbar(Snackbar.LENGTH_LONG, getResources().getString(R.string.incorrectSecretAnswers), null);
                            return;
                        }
                        if (answers == null) {
                            answers = new HashMap<>(securityQuestions.getSize());
                        }
                        String key = editText.getTag().toString(), val = editText.getText().toString();
                        answers.put(key, val);
                    }
                }

                activity.showProgress(getResources().getString(R.string.please_wait));
                /**Post security questions to alter password**/
                new ChangePasswordRequest(PasswordRecoveryFragment.this, securityQuestions, newPassword, selectedQuestions, answers);
            } else {
                // The wording of the error and of the spoken hint follows whether the config
                // allows a username only.
                if (useOnlyUsernameInForgotPswd) {
                    emailLayout.setError(getResources().getString(R.string.please_enter_username));
                    AccessibilityUtil.announce(submitButton, AppContext.getInstance().getString(R.string.please_enter_username_accessibility_hint), 0);
                } else {
                    emailLayout.setError(getResources().getString(R.string.please_enter_email_username));
                    AccessibilityUtil.announce(submitButton, AppContext.getInstance().getString(R.string.please_enter_username_email_accessibility_hint), 0);
                }
            }
        }
    }


    /**
     * Runs after parseConfig. The button reads "next" when on-screen change and mandatory
     * questions are both set, because the first tap then only fetches the questions.
     */
    private void refreshLabels() {
        if (useOnlyUsernameInForgotPswd) {
            emailLayout.setHint(getResources().getString(R.string.enter_username));
        } else
            emailLayout.setHint(getResources().getString(R.string.enter_username_or_email));
        if (onScreenPasswordChanged && securityQuestionMandatory)
            submitButton.setText(getResources().getString(R.string.next));
        else
            submitButton.setText(getResources().getString(R.string.submit));
    }

    /**
     * Checks in order for an empty new password, an empty confirmation, then a mismatch, and stops
     * at the first failure with false. Only success clears both errors and sets newPassword; for
     * example "abc" against "abd" shows the mismatch snackbar and leaves newPassword unchanged.
     */
    private boolean validatePasswords() {
        TextInputLayout passwordTl = rootView.findViewById(R.id.passwordLayout);
        EditText passwordEt = passwordTl.getEditText();

        TextInputLayout confirmPasswordTl = rootView.findViewById(R.id.confirmPasswordLayout);
        EditText confirmPasswordEt = confirmPasswordTl.getEditText();

        if (passwordEt.getText().toString().equals("")) {
            String ERROR = getResources().getString(R.string.values_blank);
            passwordTl.setError(ERROR);
            AccessibilityUtil.announce(submitButton, AppContext.getInstance().getString(R.string.please_enter_new_password_accessibility_hint), 0);
            // Focus moves only when no screen reader is active, leaving a reader's position where
            // it is.
            if (!AccessibilityUtil.isScreenReaderActive(requireContext()))
                passwordEt.requestFocus();
            return false;
        } else if (confirmPasswordEt.getText().toString().equals("")) {
            passwordTl.setError(null);
            String ERROR = getResources().getString(R.string.values_blank);
            confirmPasswordTl.setError(ERROR);
            if (!AccessibilityUtil.isScreenReaderActive(requireContext()))
                confirmPasswordEt.requestFocus();
            return false;
        } else if (!passwordEt.getText().toString().equals(confirmPasswordEt.getText().toString())) {
            // A mismatch shows a snackbar instead of field errors, and field errors from earlier
            // failures stay as they were.
            if (!AccessibilityUtil.isScreenReaderActive(requireContext()))
                passwordEt.requestFocus();
            String ERROR = getResources().getString(R.string.passwords_mismatch);

            showErrorSnackbar(Snackbar.LENGTH_LONG, ERROR, null);
            return false;
        } else {
            passwordTl.setError(null);
            confirmPasswordTl.setError(null);
            newPassword = passwordEt.getText().toString();
            return true;
        }


    }
}
