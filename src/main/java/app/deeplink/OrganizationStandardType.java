/*
 * Shows a dialog form for an InvoiceMe order payment and turns its input into a JSON request body.
 * onCreateDialog inflates the form, and populateFields fills the invoice details field and appends
 * one row per custom value, each shaped by createFieldView from the matching attribute. On submit,
 * buildPostData reads the rows back by child position, formats each value with formatFieldValue,
 * checks it with validateField and writes the edits into formData. The mode then picks which
 * PurchaseOrderPaymentRequest is sent, with results reaching the callback through
 * PaymentResultParser. The datePattern field links the date row built in createFieldView to later
 * date validation and formatting.
 */
package app.deeplink;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.api.PurchaseOrderPaymentRequest;

import app.payment.OrderTaxFragment.SharedOrderState;

import app.response.PaymentResultParser;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.DatePickerDialog2;
import com.garrinix.util.LogUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.model2.CourseSettings;
import app.model2.LocalizedDate;
import app.model2.OrderMetaBean;

/**
 * OrganizationStandardType: This class is used to show the Order meta dialog
 * that builds an InvoiceMe payment request
 */
@SuppressLint("ValidFragment")
public class OrganizationStandardType extends DialogFragment implements DatePickerDialog2.DatePickerListener {
    /**
     * Order data being edited in place; buildPostData writes the invoice details and the submitted
     * custom values back into this same object.
     */
    private OrderMetaBean formData;
    /**
     * Set only while the dialog is created (dialogView in onCreateDialog, fieldsLayout in
     * populateFields), so buildPostData works only after onCreateDialog has run.
     */
    private LinearLayout fieldsLayout, dialogView;
    /**
     * Receives payment results through PaymentResultParser, and also onCancel when it implements
     * CancelListener.
     */
    private Handler.Callback callback;
    private BaseActivity activity;
    /**
     * Values for mode: 157 sends a new InvoiceMe payment and makes the cancel button report a
     * cancel; 158 sends the payment together with the known paymentId.
     */
    private final static short ACTION_INVOICE_ME = 157;
    private final static short ACTION_INVOICE_ME_PAYMENT = 158;
    private short mode;
    /**
     * Display pattern from LocalizedDate, set when a date row is built; validateField and
     * formatFieldValue parse date text with it, and it stays null while no date row exists.
     */
    private String datePattern;
    /**
     * Set only by the second constructor and sent only in mode 158.
     */
    private String paymentId;

    /**
     * OrganizationStandardType Constructor
     *
     * @param orderData Order Meta data
     * @param mode      order type 
     * @param callback  callback handler for order meta data
     */
    public OrganizationStandardType(OrderMetaBean orderData, short mode, Handler.Callback callback) {
        super();
        this.formData = orderData;
        this.callback = callback;
        this.mode = mode;
        // The activity comes from the app configuration, not the fragment's host; it supplies
        // strings, alerts, progress and screen size throughout.
        this.activity = AppshellConfiguration.getInstance().getSpcActivity();
    }

      /**
     * OrganizationStandardType Constructor used when a paymentId is known
     *
     * @param orderData        Order Meta data
     * @param paymentId        paymentId
     * @param mode             order type 
     * @param callback         callback handler for order meta data
     */
    public OrganizationStandardType(OrderMetaBean orderData, String paymentId, short mode, Handler.Callback callback) {
        super();
        this.formData = orderData;
        this.paymentId = paymentId;
        this.callback = callback;
        this.mode = mode;
        this.activity = AppshellConfiguration.getInstance().getSpcActivity();
    }

    /**
     * Responsible for populate all fields which come from orderMeta data
     *
     * @param inflater inflater
     * @throws JSONException
     */
    private void populateFields(LayoutInflater inflater) throws JSONException {

        // Requires dialogView to be inflated already, which onCreateDialog does before calling
        // this method.
        fieldsLayout = (LinearLayout) dialogView.findViewById(R.id.order_meta_form_fields_parent_layout);
        EditText invoiceDetailsField = fieldsLayout.findViewById(R.id.order_meta_invoice_details_field);
        ThemeUtil.applyEditTextTint(invoiceDetailsField, false);
        invoiceDetailsField.setText(formData.getInvoiceDetails());
        if (formData.getCustomValues() != null) {
            // Adds one row per custom value, with view ids 0, 1, 2 and so on, each configured by
            // the attribute at the same index; buildPostData relies on this row order matching the
            // attributes array.
            for (int index = 0; index < formData.getCustomValues().size(); index++) {

                View view = inflater.inflate(R.layout.order_meta_field,
                        null);
                view.setId(index);
                fieldsLayout.addView(createFieldView(view, dialogView, formData.getAttributes()[index]));
            }
        }
        Button submitButton = dialogView.findViewById(R.id.order_meta_form_submit);
        ThemeUtil.applyAccentTextStyle(submitButton);
        submitButton.setText(activity.getString(R.string.act_continue));
        // Submit validates and sends the form; the dialog stays open whenever buildPostData
        // returns null.
        submitButton.setOnClickListener(new SubmitClickListener());
        Button cancel = dialogView.findViewById(R.id.order_meta_form_cancel);
        ThemeUtil.applyAccentTextStyle(cancel);
        // Cancel closes the dialog and reports a cancel only in mode 157.
        cancel.setOnClickListener(v -> onButtonClicked(v));
    }

    /**
     * Responsible for validate field
     *
     * @param fieldValue fieldValue
     * @param setting    setting
     * @return true or false
     */
    private boolean validateField(String fieldValue, CourseSettings setting) {
        // Enabled settings mark required fields, the ones shown with an asterisk, and an empty
        // value fails here before any type check.
        if (setting.isEnabled()) {
            if (fieldValue == null || fieldValue.equals("")) {
                activity.showAlert(setting.getCode() + " " + activity.getResources().getString(R.string.order_message_item_required));
                return false;
            }
        }
        // For Integer fields, count is the maximum and position the minimum. Each limit applies
        // only when it is above zero. A non-numeric value is alerted and fails validation.
        if (setting.getLabel().equalsIgnoreCase("Integer")) {
            if (fieldValue != null && !fieldValue.equals("")) {
                int number;
                try {
                    number = Integer.parseInt(fieldValue);
                } catch (NumberFormatException e) {
                    activity.showAlert(setting.getCode() + " " + e.getLocalizedMessage());
                    return false;
                }
                // Example: with count 10 and position 2, "12" fails the maximum check, "1" fails
                // the minimum check and "5" passes.
                if (setting.getCount() > 0) {
                    if (number > setting.getCount()) {
                        String message = activity.getResources().getString(R.string.field_max_number_error_msg).replace("%%P%%", setting.getCode()).replace("%%R%%", String.valueOf(setting.getCount()));
                        activity.showAlert(message);
                        return false;
                    }
                }
                if (setting.getPosition() > 0) {
                    if (number < setting.getPosition()) {
                        String message = activity.getResources().getString(R.string.field_min_number_error_msg).replace("%%P%%", setting.getCode()).replace("%%R%%", String.valueOf(setting.getPosition()));
                        activity.showAlert(message);
                        return false;
                    }
                }
            }
        } else if (setting.getLabel().equalsIgnoreCase("Real")) {
            if (fieldValue != null && !fieldValue.equals("")) {
                Double number;
                try {
                    number = Double.valueOf(fieldValue);
                } catch (NumberFormatException e) {
                    activity.showAlert(setting.getCode() + " " + e.getLocalizedMessage());
                    return false;
                }
                // Real fields follow the Integer rule with weight as the maximum and score as the
                // minimum, each applied only when above zero; with weight 9.5, "10.2" is rejected.
                if (setting.getWeight() > 0) {
                    if (number > setting.getWeight()) {
                        String message = activity.getResources().getString(R.string.field_max_number_error_msg).replace("%%P%%", setting.getCode()).replace("%%R%%", String.valueOf(setting.getWeight()));
                        activity.showAlert(message);
                        return false;
                    }
                }
                if (setting.getScore() > 0) {
                    if (number < setting.getScore()) {
                        String message = activity.getResources().getString(R.string.field_min_number_error_msg).replace("%%P%%", setting.getCode()).replace("%%R%%", String.valueOf(setting.getScore()));
                        activity.showAlert(message);
                        return false;
                    }
                }
            }
        } else if (setting.getLabel().equalsIgnoreCase("String")) {
            // String fields limit length to rank when rank is above zero; with rank 3, "abcd"
            // fails.
            if (setting.getRank() > 0) {
                if (fieldValue.length() > setting.getRank()) {
                    String message = activity.getResources().getString(R.string.field_length_error_msg).replace("%%P%%", setting.getCode()).replace("%%R%%", String.valueOf(setting.getRank()));
                    activity.showAlert(message);
                    return false;
                }
            }
        } else if (setting.getLabel().equalsIgnoreCase("Date")) {
            // Date text must parse with the display pattern; convertDateFormat returns null on a
            // parse failure, which raises an alert showing the expected pattern.
            if (fieldValue != null && !fieldValue.equals("") && convertDateFormat(datePattern, fieldValue, datePattern) == null) {
                activity.showAlert(setting.getCode() + " " + datePattern);
                return false;
            }
        }
        return true;
    }

    /**
     * Responsible for creating each CustomField
     *
     * @param customFieldView customView
     * @param parent          parent
     * @param settings        settings
     * @return custom view
     */
    private View createFieldView(final View customFieldView, View parent, final CourseSettings settings) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, 10 on each side.
        params.setMargins(10, 10, 10, 10);
        customFieldView.setLayoutParams(params);
        TextView fieldTitle = customFieldView.findViewById(R.id.order_meta_form_field_title);
        fieldTitle.setText(settings.getCode());
        if (settings.isEnabled()) {
            // The asterisk marks the fields that validateField treats as required.
            fieldTitle.setText(settings.getCode() + "*");
        }
        final EditText stringField = customFieldView.findViewById(R.id.order_meta_form_edit_text_field);
        ThemeUtil.applyEditTextTint(stringField, true);
        final EditText dateField = customFieldView.findViewById(R.id.order_meta_form_date_field);
        ThemeUtil.applyEditTextTint(dateField, true);
        CheckBox booleanField = customFieldView.findViewById(R.id.order_meta_form_checkbox_field);
        // The stored value is looked up by the setting's id, the same key buildPostData later
        // writes back to.
        final String fieldValue = formData.getCustomValues().get(settings.getId());
        // Labels are matched here in exact lowercase, while validateField and formatFieldValue
        // ignore case; this method makes visible only the widget for the matching label.
        if (settings.getLabel().equals("string")) {
            stringField.setVisibility(View.VISIBLE);
            if (fieldValue != null) {
                stringField.setText(fieldValue);
            }
        } else if (settings.getLabel().equals("boolean")) {
            booleanField.setVisibility(View.VISIBLE);
            if (fieldValue != null) {
                // Any stored text other than "true" leaves the box unchecked.
                if (fieldValue.equals("true")) {
                    booleanField.setChecked(true);
                } else {
                    booleanField.setChecked(false);
                }
            }
        } else if (settings.getLabel().equals("integer") || settings.getLabel().equals("real")) {
            stringField.setVisibility(View.VISIBLE);
            // Integer rows accept digits only, while real rows also allow a decimal point.
            if (settings.getLabel().equals("integer")) {
                stringField.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                stringField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            if (fieldValue != null) {
                stringField.setText(fieldValue);
            }
        } else if (settings.getLabel().equals("date")) {
            LocalizedDate date = new LocalizedDate();
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            Date newDate = null;
            // A parse failure is only printed and leaves newDate null.
            try {
                if (fieldValue == null) {
                    newDate = sdf.parse("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                } else {
                    newDate = sdf.parse(fieldValue);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dateField.setVisibility(View.VISIBLE);
            if (newDate != null) {
                date.setDate(newDate.getTime());
            }
            // Kept in the field so that later validation and formatting of this row use the same
            // pattern the user sees as the hint.
            datePattern = LocalizedDate.getDatePattern();
            // Reformats the stored value for display; formatted is null when there is no stored
            // value or it does not parse, which leaves the field empty with the pattern as its
            // hint.
            final String formatted = convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", fieldValue, datePattern);
            dateField.setHint(datePattern);
            final ImageButton date_picker = customFieldView.findViewById(R.id.date_picker_button);
            date_picker.setVisibility(View.VISIBLE);
            if (formatted != null) {
                dateField.setText(formatted);
            }
            date_picker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens only for a field whose stored value could be read. It starts
                    // from the displayed text parsed with datePattern.
                    if (formatted != null) {
                        // Parses the text as first displayed, not any later edit made in
                        // dateField.
                        DateFormat sdf = new SimpleDateFormat(datePattern);
                        Date formattedDate = null;
                        try {
                            formattedDate = sdf.parse(formatted);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar c = Calendar.getInstance();
                        c.setTime(formattedDate);
                        // This fragment is passed as the listener, and its onDateSelected does
                        // nothing.
                        DatePickerDialog2 dat = new DatePickerDialog2(OrganizationStandardType.this, dateField);
                        Bundle args = new Bundle();
                        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
                        // Calendar.MONTH is zero-based and the picker takes 1 to 12.
                        args.putInt("month", c.get(Calendar.MONTH) + 1);
                        args.putInt("year", c.get(Calendar.YEAR));
                        dat.setArguments(args);
                        dat.show(activity.getFragmentManager(), "datePicker");
                    }
                }
            });

        }
        return customFieldView;
    }

    /**
     * Responsible for creating postData which will used in PurchaseOrderPaymentRequest API
     *
     * @return postData String
     * @throws Exception
     */
    private String buildPostData() throws Exception {
        EditText invoiceDetailsField = fieldsLayout.findViewById(R.id.order_meta_invoice_details_field);
        // An empty invoice details field gets an inline error and null is returned, so nothing is
        // sent and the dialog stays open.
        if (TextUtils.isEmpty(invoiceDetailsField.getText())) {
            invoiceDetailsField.setError(activity.getString(R.string.org_cert_invoice_details_error_msg));
            return null;
        }
        StringBuilder body;
        List<String> customFieldValues = new ArrayList<>();
        CourseSettings[] settings = formData.getAttributes();
        // starting at index 2 skips the invoice details views that precede the custom fields
        for (int i = 2; i < fieldsLayout.getChildCount(); i++) {
            // Each row's second child holds the input widgets; the positions used below (edit text
            // 0, date 1, checkbox 2) must match the order_meta_field layout.
            LinearLayout fieldView = (LinearLayout)
                    ((LinearLayout) fieldsLayout.getChildAt(i)).getChildAt(1);
            // Row i was built from attribute i - 2, the same order populateFields used.
            CourseSettings setting = settings[i - 2];
            if (setting.getLabel().equals("date")) {
                TextView date = ((TextView) fieldView.getChildAt(1));
                if (date != null) {
                    // Date text is collected as displayed, in datePattern; formatFieldValue
                    // converts it later.
                    customFieldValues.add(date.getText().toString());
                }
            } else if (setting.getLabel().equals("boolean")) {
                CheckBox box = ((CheckBox) fieldView.getChildAt(2));
                // A checkbox always yields "true" or "false", never an empty value.
                if (box.isChecked()) {
                    customFieldValues.add("true");
                } else {
                    customFieldValues.add("false");
                }
            } else {
                EditText customFieldData = ((EditText) fieldView.getChildAt(0));
                if (customFieldData != null) {
                    customFieldValues.add(customFieldData.getText().toString());
                }
            }
        }
        Map<String, String> customFields = formData.getCustomValues();
        // Stored before the custom fields are validated, so it stays in formData even when a later
        // field fails.
        formData.setInvoiceDetails(invoiceDetailsField.getText().toString());
        // orderId comes from the shared order state. Example: details abc with one Integer field
        // qty holding 5 gives a body ending in "details":"abc","qty":5 }.
        body = new StringBuilder("{\"@type\":\"com.garrinix.learning.services.order.InvoiceMePaymentRequest\",\"orderId\":\"" + SharedOrderState.orderId + "\",\"paymentType\":\"InvoiceMe\",\"cartMode\":true,\"details\":" + JSONObject.quote(invoiceDetailsField.getText().toString()));
        if (settings != null && customFields != null) {
            for (int i = 0; i < settings.length; i++) {
                CourseSettings setting = settings[i];
                // Only settings whose id is already a key in the custom values map are sent. The
                // entry is replaced with the raw text before the check, so entries before a
                // failing field stay updated; values are taken by position i in customFieldValues.
                if (customFields.containsKey(setting.getId())) {
                    customFields.put(setting.getId(), customFieldValues.get(i));
                    String value = formatFieldValue(setting, customFieldValues.get(i));
                    if (validateField(customFieldValues.get(i), setting)) {
                        body.append(",\"");
                        body.append(setting.getId());
                        body.append("\":");
                        // The value goes in unquoted because formatFieldValue already produced
                        // JSON; an empty Integer, Real or Date value is null, which StringBuilder
                        // writes as null.
                        body.append(value);
                        continue;
                    } else {
                        // The failed check has already shown an alert; progress is dismissed and
                        // null stops the submit.
                        activity.dismissProgress();
                        return null;
                    }
                }
            }
        }
        body.append(" }");
        LogUtil.logLong("postdata", body.toString());
        return body.toString();
    }

    /**
     * Turns raw field text into a JSON value: Integer as is, Real wrapped as
     * ["java.math.BigDecimal",2.5] for "2.5", Date as a java.util.Date object whose time is the
     * yyyy-MM-dd form, Boolean as is or false, String quoted or "", and other labels quoted or
     * null. Empty Integer, Real or Date text yields null.
     */
    private String formatFieldValue(CourseSettings setting, String fieldValue) {
        String value = null;
        if (setting.getLabel().equalsIgnoreCase("Integer")) {
            if (fieldValue != null && !fieldValue.equals("")) {
                value = fieldValue;
            }
        } else if (setting.getLabel().equalsIgnoreCase("Real")) {
            if (fieldValue != null && !fieldValue.equals("")) {
                value = "[\"java.math.BigDecimal\"," + fieldValue + "]";
            }
        } else if (setting.getLabel().equalsIgnoreCase("Date")) {
            if (fieldValue != null && !fieldValue.equals("")) {
                // Text that fails to parse is rejected by validateField before this value is
                // appended.
                value = "{\"@type\":\"java.util.Date\",\"time\":\"" + convertDateFormat(datePattern, fieldValue, "yyyy-MM-dd") + "\"}";
            }
        } else if (setting.getLabel().equalsIgnoreCase("Boolean")) {
            value = fieldValue == null ? "false" : fieldValue;
        } else if (setting.getLabel().equalsIgnoreCase("String")) {
            value = fieldValue != null ? JSONObject.quote(fieldValue) : "\"\"";
        } else {
            value = fieldValue != null ? JSONObject.quote(fieldValue) : value;
        }
        return value;
    }

    /**
     * Reparses text from one SimpleDateFormat pattern into another; it returns null for null input
     * or text that does not parse, which callers treat as an invalid date.
     */
    private String convertDateFormat(String fromPattern, String fromDate, String toPattern) {
        if (fromDate == null)
            return null;
        DateFormat fromFmt = new SimpleDateFormat(fromPattern);
        Date date = null;
        try {
            date = fromFmt.parse(fromDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return new SimpleDateFormat(toPattern).format(date);
    }

    /**
     * Cancel reports onCancel only in mode 157; in mode 158 it just dismisses.
     */
    private void onButtonClicked(View src) {
        closeDialog(this.mode == ACTION_INVOICE_ME);
    }


    @Override
    public void onDateSelected(LocalizedDate date) {

    }

    /**
     * Responsible for closing an order meta dialog
     *
     * @param cancel cancel
     */
    public void closeDialog(boolean cancel) {
        // onCancel fires only when cancel is true and the callback also implements CancelListener;
        // the dialog is dismissed either way.
        if (cancel && callback != null && callback instanceof CancelListener) {
            ((CancelListener) callback).onCancel();
        }
        this.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = activity.getLayoutInflater();
        dialogView = (LinearLayout) inflater.inflate(R.layout.order_meta_form_2step_auth, null);
        try {
            // Fields are populated only after dialogView is inflated; a JSONException is printed
            // and the dialog is still shown with whatever was built.
            populateFields(inflater);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Right-to-left layout follows the app's isRtl resource flag.
        if (AppContext.getResources().getBoolean(R.bool.isRtl)) {
            dialogView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        builder.setView(dialogView);
        return builder.create();
    }


    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        // Keep the dialog open when touching outside of it
        dialog.setCanceledOnTouchOutside(false);
        int width = 0;
        int height = 0;
        double percentage = 0.9;
        // Width is 40 percent of screen width on androidXLarge and androidLarge and 90 percent
        // otherwise; on a screen 1000 wide that gives 400 or 900.
        if (AppshellConfiguration.getInstance().getScreenSizeClass().equals("androidXLarge")) {
            percentage = 0.4;
            width = (int) (activity.getScreenWidth() * percentage);
        } else if (AppshellConfiguration.getInstance().getScreenSizeClass().equals("androidLarge")) {
            percentage = 0.4;
            width = (int) (activity.getScreenWidth() * percentage);
        } else if (AppshellConfiguration.getInstance().getScreenSizeClass().equals("androidNormal")) {
            width = (int) (activity.getScreenWidth() * percentage);
        } else {
            width = (int) (activity.getScreenWidth() * percentage);
        }
        //sets height to 90 percent of total screen height.
        height = (int) (activity.getScreenHeight() * 0.9);
        // With no window the default size is kept.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * SubmitClickListener
     */
    private class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // An exception from buildPostData is printed and leaves postData null, so the dialog
            // stays open.
            String postData = null;
            try {
                postData = buildPostData();
            } catch (Exception e) {

                e.printStackTrace();
            }
            if (postData != null) {
                activity.showProgress(activity.getString(R.string.submit));
                // Closing with false skips onCancel, since this is a submit rather than a cancel.
                closeDialog(false);
                activity.showProgress(activity.getString(R.string.please_wait));
                // Mode 157 sends a new payment for the shared order id, and mode 158 also passes
                // paymentId; both route the response to callback through PaymentResultParser.
                if (mode == OrganizationStandardType.ACTION_INVOICE_ME) {
                    new PurchaseOrderPaymentRequest(SharedOrderState.orderId, postData, true, new PaymentResultParser(callback, false, (short) 13));
                } else if (mode == OrganizationStandardType.ACTION_INVOICE_ME_PAYMENT) {
                    new PurchaseOrderPaymentRequest(SharedOrderState.orderId, paymentId, postData, new PaymentResultParser(callback, false, (short) 13));
                }
            }
        }
    }
    /**
     * CancelListener
     */
    public interface CancelListener {
        /**
         * Called from closeDialog when the cancel button is pressed in mode 157.
         */
        void onCancel();
    }
}
