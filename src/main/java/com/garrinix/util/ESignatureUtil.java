/*
 * Runs the audit and e-signature step that comes before an action is submitted. openAuditForm
 * requests audit metadata for the current mode, and the reply reaches handleMessage. That method
 * moves to the UI thread and, for a metadata message, shows either the SAML audit dialog or the
 * standard dialog, chosen by the is_saml_enabled preference and the audit type in the metadata
 * heading. A valid entry goes through submit to the AuditCallback, while failures come back
 * through handleAuditResponse or handleAuditError, which reshow the dialog or end in logout or
 * onError. User name, reason, spinner position and attempt count live on the instance, so a
 * reshown dialog is prefilled.
 */
package com.garrinix.util;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.common.service.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import api.request.AuditDesignMetadataGetRequest;
import app.callback.EsignMetadataCommand;
import app.model2.ViewSettings;

import kotlin.Triple;

public class ESignatureUtil implements Handler.Callback  {

    /**
     * Receives the audit outcome: submitAudit gets the collected values, or null when the audit
     * type needs no input, together with this instance; onCancel follows the standard dialog's
     * cancel button; onError follows failure messages and a repeated error.
     */
    public interface AuditCallback{
        void submitAudit(HashMap<String, String>  auditContext, ESignatureUtil instance);
        void onCancel();
        void onError();
    }
    /**
     * Last entered user name; it refills the user name field when the standard dialog is shown
     * again.
     */
    private String userName;
    /**
     * Last reason taken from the spinner or text field, kept unencoded; a non-empty value restores
     * the spinner selection or the text on the next dialog, and submitAuditReason sends it.
     */
    private String auditReason;
    /**
     * Sent as loginCount in the standard dialog's values; each error path adds one, while cancel,
     * a skipped audit and error 70035 set it back to 0.
     */
    private int loginCount = 0;
    private AuditCallback callback;
    /**
     * Spinner index of the last chosen reason, restored only together with a non-empty
     * auditReason.
     */
    private int selectedPosition;
    /**
     * Metadata from the last message with arg1 90; its heading selects the audit type: null or
     * "null" means none, then NO_AUDIT, AUDIT_WITH_REASON, ESIGN_AUDIT_NO_REASON, or any other
     * value for e-signature with reason.
     */
    private ViewSettings auditInfo;
    /**
     * Static, so every instance and getMode read the mode given to the most recently constructed
     * instance; mode 111 submits without a progress indicator.
     */
    private static short mode;
    /**
     * Taken from AppshellConfiguration once, when the instance is built.
     */
    private BaseActivity activity;
    /**
     * Passed to the metadata command only for modes 1112 and 1114; it stays empty unless the
     * three-argument constructor is used.
     */
    private String extraParam = "";

    private ESignatureUtil() {
        selectedPosition = 0;
        activity = AppshellConfiguration.getInstance().getSpcActivity();
    }

    public ESignatureUtil(AuditCallback callback, short mode) {
        this();
        this.callback = callback;
        ESignatureUtil.mode = mode;
    }

    public ESignatureUtil(AuditCallback callback, short mode, String param) {
        this(callback, mode);
        extraParam = param;
    }

    // accessors for the dialog listeners of this package
    static BaseActivity getActivity(ESignatureUtil util) {
        return util.activity;
    }

    static String getAuditReason(ESignatureUtil util) {
        return util.auditReason;
    }

    static AuditCallback getCallback(ESignatureUtil util) {
        return util.callback;
    }

    static void setLoginCount(ESignatureUtil util, int count) {
        util.loginCount = count;
    }

    static void setAuditReason(ESignatureUtil util, String reason) {
        util.auditReason = reason;
    }

    static void setSelectedPosition(ESignatureUtil util, int position) {
        util.selectedPosition = position;
    }

    static void setUserName(ESignatureUtil util, String name) {
        util.userName = name;
    }

    private boolean hasNoAuditType() {
        // The heading may hold the literal text "null" as well as a real null, and both mean no
        // audit type.
        return auditInfo.getHeading() == null || auditInfo.getHeading().equals("null");
    }

    /**
     * Reshows the matching dialog after a failed submission, using the same SAML rule as
     * handleMessageOnUi; when the audit type needs no input it only clears the stored entry and
     * shows nothing.
     */
    private void requestAudit() {
        SecurePrefs prefs = SecurePrefs.getInstance();
        if(shouldSkipAudit()) {
            loginCount = 0;
            userName = null;
            auditReason = null;
            selectedPosition = 0;
        } else {
            if(prefs.getString("is_saml_enabled").equals("true") && !hasNoAuditType() && !auditInfo.getHeading().equals("AUDIT_WITH_REASON")) {
                showSamlAuditDialog(auditInfo);
            } else {
                showAuditDialog(auditInfo);
            }
        }
    }


    /**
     * hasNoAuditType is checked first, so getHeading is never compared when it is null.
     */
    private boolean shouldSkipAudit() {
        return hasNoAuditType() || auditInfo.getHeading().equals("NO_AUDIT");
    }


    /**
     * Builds the standard audit dialog from the metadata, or submits with no values when no input
     * is needed. Titles, labels and visible sections depend on the heading, on whether the custom
     * service bean is ready and on the settings flags; the values map is filled partly here and
     * partly when submit is pressed.
     */
    private void showAuditDialog(final ViewSettings settings) {
        // Created once per dialog, so auditContext and loginCount put here stay the same while the
        // user retries inside that dialog.
        final HashMap<String, String> auditCustomValues = new HashMap<>();
        if(hasNoAuditType() || settings.getHeading().equals("NO_AUDIT")){
            submit(null, !(mode == 111));
        } else {
            activity.dismissProgress();
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            final View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_esign, null);
            final TextView auditMessageView = (TextView) dialogView.findViewById(R.id.dialog_title);
            // When false, the dialog falls back to the plain reason-only title and message, and
            // the user name and e-signature sections stay hidden, so only a reason is collected.
            final boolean isCustomServiceSupported = AppshellConfiguration.getInstance().isFuncBeanReady();
            if (settings.getHeading().equals("ESIGN_AUDIT_NO_REASON")) {
                dialogBuilder.setTitle(activity.getString(R.string.ESIGN_AUDIT_NO_REASON_TITLE));
                auditMessageView.setText(activity.getString(R.string.ESIGN_AUDIT_NO_REASON));
            } else if (settings.getHeading().equals("AUDIT_WITH_REASON")) {
                dialogBuilder.setTitle(activity.getString(R.string.AUDIT_WITH_REASON_TITLE));
                auditMessageView.setText(activity.getString(R.string.AUDIT_WITH_REASON_MESSAGE));
            } else {
                dialogBuilder.setTitle(activity.getString(R.string.ESIGN_AUDIT_WITH_REASON));
                auditMessageView.setText(activity.getString(R.string.ESIGN_AUDIT_WITH_REASON_MESSAGE));
            }

            // Overrides whichever title and message the heading chose just above.
            if(!isCustomServiceSupported){
                dialogBuilder.setTitle(activity.getString(R.string.AUDIT_WITH_REASON_TITLE));
                auditMessageView.setText(activity.getString(R.string.AUDIT_WITH_REASON_MESSAGE));
            }

            final TextView attemptsLeftView = (TextView) dialogView.findViewById(R.id.audit_count);
            final LinearLayout userNameSection = (LinearLayout) dialogView.findViewById(R.id.userNameSection);
            final LinearLayout esignSection = (LinearLayout) dialogView.findViewById(R.id.esignSection);
            final TextView auditReasonLabel = (TextView) dialogView.findViewById(R.id.audit_label);
            final TextView userNameLabel = (TextView) dialogView.findViewById(R.id.userNameLabel);
            final TextView esignLabel = (TextView) dialogView.findViewById(R.id.esignLabel);
            final Spinner reasonsList = (Spinner) dialogView.findViewById(R.id.reason);
            final EditText auditReasonEditText = (EditText) dialogView.findViewById(R.id.reasonEdit);
            ThemeUtil.applyEditTextTint(auditReasonEditText, true);
            final EditText usernameEdit = (EditText) dialogView.findViewById(R.id.userName);
            ThemeUtil.applyEditTextTint(usernameEdit, true);
            final EditText esignEdit = (EditText) dialogView.findViewById(R.id.esign);
            ThemeUtil.applyEditTextTint(esignEdit, true);
            // Prefills the user name from the previous attempt on this instance.
            if (userName != null && !userName.equals("")) {
                usernameEdit.setText(userName);
            }
            if (AppshellConfiguration.getInstance().isTablet()) {
                // 200 dp converted to pixels for this screen; at a density of 2.0 that is 400 px.
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, activity.getResources().getDisplayMetrics());
                auditReasonEditText.getLayoutParams().width = width;
            }

            reasonsList.setPrompt(activity.getString(R.string.select_a_reason));
            if (settings.getHeading().equals("ESIGN_AUDIT_NO_REASON")) {
                auditReasonLabel.setText(activity.getString(R.string.audit_reason));
            } else {
                // The red span runs from the end of the label to the end of the text, so with a
                // 6-character label only index 6 to 7, the asterisk, is coloured.
                SpannableStringBuilder auditReasonHint = new SpannableStringBuilder();
                auditReasonHint.append(activity.getString(R.string.audit_reason));
                int hintLength = auditReasonHint.length();
                auditReasonHint.append("*");
                int starLength = auditReasonHint.length();
                auditReasonHint.setSpan(new ForegroundColorSpan(Color.RED),
                        hintLength, starLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                auditReasonLabel.setText(auditReasonHint);
            }
            // User name and e-signature are asked for only with e-signature audit types and a
            // ready custom service; AUDIT_WITH_REASON never shows them.
            if (!settings.getHeading().equals("AUDIT_WITH_REASON") && isCustomServiceSupported) {
                SpannableStringBuilder userNameHint = new SpannableStringBuilder();
                userNameSection.setVisibility(View.VISIBLE);
                esignSection.setVisibility(View.VISIBLE);
                userNameHint.append(activity.getString(R.string.audit_user_name));
                int nameLength = userNameHint.length();
                userNameHint.append("*");
                int starLength = userNameHint.length();
                userNameHint.setSpan(new ForegroundColorSpan(Color.RED),
                        nameLength, starLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                userNameLabel.setText(userNameHint);
                SpannableStringBuilder esignHint = new SpannableStringBuilder();
                esignHint.append(activity.getString(R.string.e_signature));
                int labelLength = esignHint.length();
                esignHint.append("*");
                int starLength2 = esignHint.length();
                esignHint.setSpan(new ForegroundColorSpan(Color.RED),
                        labelLength, starLength2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                esignLabel.setText(esignHint);
            }else{
                userNameSection.setVisibility(View.GONE);
                esignSection.setVisibility(View.GONE);
            }
            // auditContext has the form componentName=<text>;name=<footer>;auditType=<heading>,
            // and loginCount is the count at the moment the dialog is built.
            auditCustomValues.put("auditContext", "componentName=" + settings.getText() + ";name=" + settings.getFooter() + ";auditType=" + settings.getHeading());
            auditCustomValues.put("loginCount", String.valueOf(loginCount));
            LogUtil.logLong("customValues", auditCustomValues.toString());
            // The attempts line appears only for a positive count, and only in the cases that also
            // show credentials.
            if (settings.getCount() > 0 && !settings.getHeading().equals("AUDIT_WITH_REASON") && isCustomServiceSupported) {
                attemptsLeftView.setVisibility(View.VISIBLE);
                String attemptsRemaining = activity.getString(R.string.auth_attempts_remaining);
                String attemptsLeft = attemptsRemaining + ":" + activity.getString(R.string.audit_attempts_left);
                // Every %d takes the count; with a count of 3, a label "Remaining" and a message
                // "%d left" give "Remaining:3 left", with the label part set bold.
                attemptsLeft = attemptsLeft.replaceAll("%d", String.valueOf(settings.getCount()));

                Spannable text = new SpannableString(attemptsLeft);
                text.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        attemptsLeft.indexOf(attemptsRemaining),
                        attemptsRemaining.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                attemptsLeftView.setText(text);
            } else {
                attemptsLeftView.setVisibility(View.GONE);
            }

            if (settings.isExpanded()) {
                // The reasons offered are the metadata tags.
                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, settings.getTags());
                reasonsList.setAdapter(spinnerAdapter);
                // A stored position above the adapter count falls back to 0.
                if (auditReason != null && !auditReason.equals("")) {
                    reasonsList.setSelection(selectedPosition <= spinnerAdapter.getCount() ? selectedPosition : 0);
                }
            } else {
                reasonsList.setVisibility(View.GONE);
                auditReasonEditText.setVisibility(View.VISIBLE);
                if (auditReason != null && !auditReason.equals("")) {
                    auditReasonEditText.setText(auditReason);
                }
            }
            // When the user name is hidden, the field is filled with "undefined", so the non-empty
            // user name check below passes without input.
            if (!settings.isVisible()) {
                usernameEdit.setText("undefined");
                userNameSection.setVisibility(View.GONE);
            }
            // With e-signature disabled its section is hidden, and the check below then accepts an
            // empty e-signature.
            if (!settings.isEnabled()) {
                esignSection.setVisibility(View.GONE);
            }
            // Null listeners here and real ones in the show listener keep the dialog open after a
            // failed check, since only the builder's listeners dismiss automatically.
            dialogBuilder.setPositiveButton(activity.getString(R.string.submit), null);
            dialogBuilder.setNegativeButton(activity.getString(R.string.cancel), null);
            final AlertDialog dialog = dialogBuilder.create();
            dialog.setView(dialogView, 0, 0, 0, 0);
            // The buttons exist only once the dialog is shown, so they are looked up here.
            dialog.setOnShowListener(dialogInterface -> {
                Button confirmButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                confirmButton.setOnClickListener(view -> {
                    // The fields are read on each press and written to the instance, so a dialog
                    // reshown after an error keeps them.
                    userName = usernameEdit.getText().toString();
                    String esignVal = esignEdit.getText().toString();
                    auditCustomValues.put("userName", userName);
                    auditCustomValues.put("esign", esignVal);
                    if (settings.isExpanded()) {
                        auditReason = reasonsList.getSelectedItem().toString();
                        selectedPosition = reasonsList.getSelectedItemPosition();
                    } else {
                        auditReason = auditReasonEditText.getText().toString();
                        auditReason = auditReason.replaceAll("\n", " ");
                    }
                    // If encoding fails, the raw reason is kept, because encodedReason starts as
                    // that value.
                    String encodedReason = auditReason;
                    try {
                        // The spinner prompt text counts as no reason. The value sent is URL-encoded
                        // as UTF-8, so "late start" is sent as "late+start".
                        if (auditReason.equals(AppContext.getContext().getString(R.string.select_a_reason)))
                            auditReason = "";
                        encodedReason = URLEncoder.encode(auditReason, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }


                    // The map gets the encoded reason, while the auditReason field keeps the raw
                    // text, with the prompt turned into an empty string.
                    auditCustomValues.put("auditReason", encodedReason);
                    // First case: a user name is present and so is an e-signature, unless
                    // e-signature is disabled; ESIGN_AUDIT_NO_REASON then submits at once, and
                    // other types also need a non-blank reason that is not the prompt.
                    if (userName != null && !userName.equals("") && (!esignVal.equals("") || !settings.isEnabled())) {
                        if (settings.getHeading().equals("ESIGN_AUDIT_NO_REASON")) {
                            submit(auditCustomValues, (!(mode == 111)));
                            dialog.dismiss();
                        } else if (auditReason != null && !auditReason.trim().equals("") && !auditReason.equals(AppContext.getContext().getString(R.string.select_a_reason))) {
                            submit(auditCustomValues, (!(mode == 111)));
                            dialog.dismiss();
                        } else {
                            activity.showToast(activity.getString(R.string.audit_reason_required), true);
                        }

                    } else if (settings.getHeading().equals("AUDIT_WITH_REASON")) {
                        // The remaining branches handle missing credentials; AUDIT_WITH_REASON
                        // asks for none, so a valid reason is enough.
                        if (auditReason != null && !auditReason.trim().equals("") && !auditReason.equals(activity.getString(R.string.select_a_reason))) {
                            submit(auditCustomValues, (!(mode == 111)));
                            dialog.dismiss();
                        } else {
                            activity.showToast(activity.getString(R.string.audit_reason_required), true);
                        }
                    } else if (settings.getHeading().equals("ESIGN_AUDIT_NO_REASON")) {
                        // Without the custom service the credential sections are hidden and the
                        // entry submits; with it, the toast names the missing credential.
                        if (isCustomServiceSupported) {
                            if (settings.isVisible() && (userName == null || userName.equals(""))) {
                                activity.showToast(activity.getString(R.string.audit_invalid_credentials), true);
                            } else {
                                activity.showToast(activity.getString(R.string.audit_e_sign_required), true);
                            }
                        } else {
                            submit(auditCustomValues, (!(mode == 111)));
                            dialog.dismiss();
                        }
                    } else {
                        // E-signature with reason: the reason is checked first, then a missing
                        // credential is reported, and without the custom service the entry
                        // submits.
                        if (auditReason == null || auditReason.trim().equals("") || auditReason.equals(activity.getString(R.string.select_a_reason))) {
                            activity.showToast(activity.getString(R.string.audit_reason_required), true);
                        } else {
                            if ((userName == null || userName.equals("")) && isCustomServiceSupported) {
                                activity.showToast(activity.getString(R.string.audit_invalid_credentials), true);
                            } else {
                                if (isCustomServiceSupported) {
                                    activity.showToast(activity.getString(R.string.audit_e_sign_required), true);
                                } else {
                                    submit(auditCustomValues, (!(mode == 111)));
                                    dialog.dismiss();
                                }
                            }
                        }
                    }
                });
                Button cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                // Cancel resets the stored entry through CancelClickListener.
                cancelButton.setOnClickListener(new CancelClickListener(this, dialog));
            });

            // Back presses and outside touches cannot close the dialog, so it ends only through a
            // button.
            dialog.setCancelable(false);
            dialog.show();
            ThemeUtil.styleAlertDialog(dialog);
        }
    }

    /**
     * Builds the reason-only dialog used with SAML, or submits with no values when no input is
     * needed. The user name and e-signature sections are hidden, the reason comes from the spinner
     * or text field as in the standard dialog, and AuditShowListener wires the buttons so
     * confirming continues in ConfirmClickListener.
     */
    private void showSamlAuditDialog(final ViewSettings settings) {
        if(hasNoAuditType() || settings.getHeading().equals("NO_AUDIT")){
            submit(null, !(mode == 111));
        } else {
            final SecurePrefs prefs = SecurePrefs.getInstance();
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setTitle(activity.getString(R.string.AUDIT_WITH_REASON_TITLE));
            final View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_esign, null);

            final LinearLayout userNameSection = (LinearLayout) dialogView.findViewById(R.id.userNameSection);
            final LinearLayout esignSection = (LinearLayout) dialogView.findViewById(R.id.esignSection);
            final TextView auditReasonLabel = (TextView) dialogView.findViewById(R.id.audit_label);
            final Spinner reasonsList = (Spinner) dialogView.findViewById(R.id.reason);
            final EditText auditReasonEditText = (EditText) dialogView.findViewById(R.id.reasonEdit);
            ThemeUtil.applyEditTextTint(auditReasonEditText, true);
            final TextView auditMessageView = (TextView) dialogView.findViewById(R.id.dialog_title);

            // hide the fields not needed for SAML audit submission
            userNameSection.setVisibility(View.GONE);
            esignSection.setVisibility(View.GONE);

            if (AppshellConfiguration.getInstance().isTablet()) {
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, activity.getResources().getDisplayMetrics());
                auditReasonEditText.getLayoutParams().width = width;
            }
            auditMessageView.setText(activity.getString(R.string.AUDIT_WITH_REASON_MESSAGE));

            // Only ESIGN_AUDIT_NO_REASON leaves the reason optional and unstarred, matching the
            // check in ConfirmClickListener.
            if (settings.getHeading().equals("ESIGN_AUDIT_NO_REASON")) {
                auditReasonLabel.setText(activity.getString(R.string.audit_reason));
            } else {
                SpannableStringBuilder auditReasonHint = new SpannableStringBuilder();
                auditReasonHint.append(activity.getString(R.string.audit_reason));
                int hintLength = auditReasonHint.length();
                auditReasonHint.append("*");
                int starLength = auditReasonHint.length();
                auditReasonHint.setSpan(new ForegroundColorSpan(Color.RED),
                        hintLength, starLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                auditReasonLabel.setText(auditReasonHint);
            }
            if (settings.isExpanded()) {
                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_spinner_item, settings.getTags());
                // Unlike the standard dialog, the open list uses the platform's drop-down row
                // layout.
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                reasonsList.setAdapter(spinnerAdapter);
                if (auditReason != null && !auditReason.equals("")) {
                    reasonsList.setSelection(selectedPosition <= spinnerAdapter.getCount() ? selectedPosition : 0);
                }
            } else {
                reasonsList.setVisibility(View.GONE);
                auditReasonEditText.setVisibility(View.VISIBLE);
                if (auditReason != null && !auditReason.equals("")) {
                    auditReasonEditText.setText(auditReason);
                }
            }
            dialogBuilder.setPositiveButton(activity.getString(R.string.saml_ok), null);
            dialogBuilder.setNegativeButton(activity.getString(R.string.cancel), null);

            final AlertDialog dialog = dialogBuilder.create();
            dialog.setView(dialogView, 0, 0, 0, 0);
            dialog.setOnShowListener(new AuditShowListener(this, dialog, settings, reasonsList, auditReasonEditText, prefs));
            dialog.show();
            ThemeUtil.styleAlertDialog(dialog);
        }
    }


    /**
     * The activity gets the message first; when it does not consume it, the case is handled on the
     * UI thread because it builds dialogs and toasts, and returning false lets the handler's own
     * handling run too.
     */
    @Override
    public boolean handleMessage(Message message) {
        if(activity.handleMessage(message)){
            return true;
        }
        activity.runOnUiThread(() -> handleMessageOnUi(message));
        return false;
    }

    private void handleMessageOnUi(Message message){

        // arg1 selects the case: 90 carries the metadata in obj; 349 and -1 report failure to the
        // callback, with -1 also showing an error toast; 91 carries an error text; other values
        // are ignored.
        switch (message.arg1) {
            case 90:
                auditInfo = (ViewSettings) message.obj;
                SecurePrefs prefs = SecurePrefs.getInstance();
                // The SAML dialog is chosen only when is_saml_enabled is "true", the audit type is
                // known and the heading is not AUDIT_WITH_REASON; a NO_AUDIT heading still reaches
                // the SAML method, which then submits with no values.
                if(prefs.getString("is_saml_enabled").equals("true") && !hasNoAuditType() && !auditInfo.getHeading().equals("AUDIT_WITH_REASON")){
                    showSamlAuditDialog(auditInfo);
                } else {
                    showAuditDialog(auditInfo);
                }
                break;
            case 349:
                callback.onError();
                break;
            case -1:
                activity.showToast(activity.getString(R.string.error_title), true);
                callback.onError();
                break;
            case 91:
                activity.dismissProgress();
                handleAuditError(message.obj.toString());
                break;
            default:
                break;
        }
    }

    /**
     * Error text containing 70035 ends in logout; a first 43313 error gives one more try in the
     * matching dialog; other errors reshow the standard dialog until a retry has been used, and
     * after that they alert and report onError.
     */
    private void handleAuditError(String errMsg){
        AlertDialog dialog;
        if(errMsg.contains("70035")){
            loginCount = 0;
            dialog = new AlertDialog.Builder(activity).create();
            dialog.setMessage(errMsg);
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, activity.getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialog.dismiss();
                    activity.logout(false);
                }
            });
            dialog.show();
            ThemeUtil.styleAlertDialog(dialog);

        } else if(errMsg.contains("43313") && !retried){
            // After this first 43313 error, any later error alerts and goes to onError.
            retried = true;
            loginCount += 1;
            SecurePrefs prefs = SecurePrefs.getInstance();
            if(prefs.getString("is_saml_enabled").equals("true") && !hasNoAuditType() && !auditInfo.getHeading().equals("AUDIT_WITH_REASON")) {
                showSamlAuditDialog(auditInfo);
            } else {
                showAuditDialog(auditInfo);
            }
            activity.showAlert(errMsg);
        } else {
            // retried is set only by the 43313 branch, so until then this branch reshows the
            // dialog on each such error, and it uses the standard dialog even when SAML is
            // enabled.
            if(!retried) {
                loginCount += 1;
                showAuditDialog(auditInfo);
                activity.showAlert(errMsg);
            } else {
                activity.showAlert(errMsg);
                callback.onError();
            }
        }
    }
    /**
     * Set only by the first 43313 error in handleAuditError and never cleared in this class, so it
     * lasts for the life of the instance.
     */
    private boolean retried;
    /**
     * Handles an error response to a submission. When ErrorParser's first value is 70035, the
     * logout dialog shows the second value; any other code adds one attempt, reshows or clears the
     * audit entry through requestAudit and passes the response to the activity's service error
     * handling.
     */
    public void handleAuditResponse(String errResponse, String method, String url){
        Triple<Integer, String, Integer> errObject = ErrorParser.parseErrorDetails(errResponse);
        if(errObject.getFirst()==70035){
            showErrorDialog(errObject.getSecond());
        } else {
            loginCount += 1;
            requestAudit();
            if (activity != null) {
                activity.handleServiceError(errResponse, method, false, url);
            }
        }
    }

    // starts a new audit submission by requesting the audit design metadata for the current mode
    public void openAuditForm(){
        // Each mode maps to one component name; modes that share a name, such as 444 and 555,
        // request the same metadata, and an unlisted mode sends no request.
        if(mode == 111) {
            new AuditDesignMetadataGetRequest("ContentInventory", new EsignMetadataCommand(this));
        } else if(mode == 222){
            new AuditDesignMetadataGetRequest("RequisitionCandidate", new EsignMetadataCommand(this));
        } else if(mode == 333 || mode == 1115){
            new AuditDesignMetadataGetRequest("Registrations", new EsignMetadataCommand(this));
        } else if(mode == 444 || mode == 555){
            new AuditDesignMetadataGetRequest("ILT Offering", new EsignMetadataCommand(this));
        } else if(mode == 888 || mode == 999){
            new AuditDesignMetadataGetRequest("Blended Offering", new EsignMetadataCommand(this));
        } else if(mode == 666 || mode == 777) {
            new AuditDesignMetadataGetRequest("Virtual Class Offering", new EsignMetadataCommand(this));
        } else if(mode == 1111) {
            new AuditDesignMetadataGetRequest("Review", new EsignMetadataCommand(this));
        } else if(mode == 1112) {
            // Only modes 1112 and 1114 hand extraParam to the command.
            new AuditDesignMetadataGetRequest("Downloadable", new EsignMetadataCommand(this,extraParam));
        } else if(mode == 1113) {
            new AuditDesignMetadataGetRequest("Offering Action Profile", new EsignMetadataCommand(this));
        } else if(mode == 1114) {
            new AuditDesignMetadataGetRequest("Registration Item", new EsignMetadataCommand(this,extraParam));
        }
    }

    //called from SamlFormListener
    public void submitAuditReason() {
        // Unlike the standard dialog, the map has no loginCount, userName or esign entries, and
        // the reason goes out unencoded.
        final HashMap<String, String> auditCustomValues = new HashMap<>();
        auditCustomValues.put("auditContext", "componentName=" + auditInfo.getText() + ";name=" + auditInfo.getFooter() + ";auditType=" + auditInfo.getHeading());
        auditCustomValues.put("auditReason", auditReason);
        submit(auditCustomValues, !(mode == 111));
    }

    /**
     * isLoginCall is false only for mode 111, which submits without a progress indicator; the
     * callback gets null values when no input was needed.
     */
    private void submit(HashMap<String, String> auditCustomValues, boolean isLoginCall) {
        if (isLoginCall) {
            activity.showProgress(activity.getString(R.string.loading_msg));
        }
        callback.submitAudit(auditCustomValues, this);
    }

    /**
     * Resets the attempt count and shows a dialog that can only be closed by its single button,
     * which logs the user out.
     */
    private void showErrorDialog(String errMsg){
        loginCount = 0;
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setMessage(errMsg);
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, activity.getString(R.string.dialog_cancel), (dialog1, which) -> onCancelDialog(dialog, dialog1, which));
        dialog.show();
        ThemeUtil.styleAlertDialog(dialog);
    }

    private void onCancelDialog(AlertDialog dialog, DialogInterface dialog1, int which) {
        dialog.dismiss();
        activity.logout(false);
    }

    public static short getMode() {
        return mode;
    }


}
