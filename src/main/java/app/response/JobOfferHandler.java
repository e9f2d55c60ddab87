/*
 * Flattens a job offer JSON object into one MessageStrings and sends it to the callback. Fields
 * come from three nested objects, "jobRequisitionDTO", "jobOfferDetail" and
 * "jobOfferCandidateDTO", and are read through JsonUtils helpers. Each value lands in a label
 * setter whose name does not describe the field, so the receiver has to know this mapping.
 * Salaries pass through asDouble and are formatted as whole numbers with the requisition's
 * currency. A JSONException sends nothing.
 */
package app.response;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.handler.RemainingTimeFormatter;
import app.model2.JsonUtils;
import app.model2.MessageStrings;

public class JobOfferHandler extends RemainingTimeFormatter {

    public JobOfferHandler(Handler.Callback callback) {
        super(callback);
    }

    @Override
    public void render(Object response) {
        String jsonHttpResponse = (String) response;
        if (jsonHttpResponse != null) {
            MessageStrings messageStrings = new MessageStrings();
            JSONObject reqRespObj = null;
            JSONObject jobOfferResponseObj;
            try {
                jobOfferResponseObj = new JSONObject(jsonHttpResponse);

                // reqRespObj is used again further down for salary type, range and currency, so
                // this one object feeds both the header labels and the salary text.
                reqRespObj = (JSONObject) JsonUtils.getObject("jobRequisitionDTO", jobOfferResponseObj);

                messageStrings.setHeaderLabel(JsonUtils.getString2("title", reqRespObj));

                JSONObject reqJobTypeObj = (JSONObject) JsonUtils.getObject("jobType", reqRespObj);

                messageStrings.setSubheaderLabel(JsonUtils.getString2("displayName", reqJobTypeObj));

                JSONObject reqHrPartnerObj = (JSONObject) JsonUtils.getObject("hrPartner", reqRespObj);

                messageStrings.setCancelLabel(JsonUtils.getString2("displayName", reqHrPartnerObj));

                JSONObject reqJobFamilyObj = (JSONObject) JsonUtils.getObject("jobFamily", reqRespObj);

                messageStrings.setSubmitLabel(JsonUtils.getString2("displayName", reqJobFamilyObj));

                messageStrings.setEditLabel(JsonUtils.getString2("costCenter", reqRespObj));


                JSONObject jobOfferDetailObj = (JSONObject) JsonUtils.getObject("jobOfferDetail", jobOfferResponseObj);
                messageStrings.setLoadingLabel(JsonUtils.getString2("title", jobOfferDetailObj));

                // getDisplayName takes the object first and the key second, which is the reverse
                // of getString2's argument order.
                messageStrings.setFinishLabel(JsonUtils.getDisplayName(jobOfferDetailObj, "location"));
                messageStrings.setDeleteLabel(JsonUtils.getDisplayName(jobOfferDetailObj, "hiringManager"));

                String jobStartDateObj = JsonUtils.getString2("jobStartDate", jobOfferDetailObj);
                // Only values longer than ten characters are cut. A 19-character value keeps its
                // first 10 characters, while null, empty or shorter values pass through unchanged.
                messageStrings.setSaveLabel(!TextUtils.isEmpty(jobStartDateObj) && jobStartDateObj.length() > 10 ? jobStartDateObj.substring(0, 10) : jobStartDateObj);
                messageStrings.setCloseLabel(JsonUtils.getNestedString(reqRespObj, "salaryType", "description"));
                String salaryCurrency = JsonUtils.getDisplayName(reqRespObj, "salaryCurrency");
                // Both bounds must be numbers or the cast throws. %.0f rounds with no decimals, so
                // 50000.0 and 64999.6 with "EUR" give "50000 - 65000 EUR", and a null bound prints
                // "null".
                messageStrings.setRetryLabel(String.format("%.0f - %.0f %s",
                        asDouble(JsonUtils.getObject("minimumSalary", reqRespObj)),
                        asDouble(JsonUtils.getObject("maximumSalary", reqRespObj)),
                        salaryCurrency));
                // The offered salary is read from jobOfferDetail but uses the requisition's
                // currency, so 58000 with "EUR" gives "58000 EUR".
                messageStrings.setNextLabel(String.format("%.0f %s",
                        asDouble(JsonUtils.getObject("jobOfferedSalary", jobOfferDetailObj)),
                        salaryCurrency));

                // Despite its name, jobofferDetailObj holds the candidate object, which supplies
                // the name, address and contact fields below.
                JSONObject jobofferDetailObj = (JSONObject) JsonUtils.getObject("jobOfferCandidateDTO", jobOfferResponseObj);

                messageStrings.setOkLabel(JsonUtils.getString2("fname", jobofferDetailObj));
                messageStrings.setYesLabel(JsonUtils.getString2("lname", jobofferDetailObj));
                messageStrings.setNoLabel(JsonUtils.getString2("preferredName", jobofferDetailObj));
                messageStrings.setYesLabel(JsonUtils.getString2("lname", jobofferDetailObj));
                messageStrings.setErrorLabel(JsonUtils.getString2("addr1", jobofferDetailObj));
                messageStrings.setWarningLabel(JsonUtils.getString2("addr2", jobofferDetailObj));
                messageStrings.setInfoLabel(JsonUtils.getString2("city", jobofferDetailObj));
                messageStrings.setHintLabel(JsonUtils.getString2("state", jobofferDetailObj));
                messageStrings.setEmptyLabel(JsonUtils.getString2("country", jobofferDetailObj));
                messageStrings.setPreviousLabel(JsonUtils.getString2("zip", jobofferDetailObj));
                messageStrings.setTitleLabel(JsonUtils.getString2("email", jobofferDetailObj));
                messageStrings.setMessageLabel(JsonUtils.getString2("phone1", jobofferDetailObj));

                // what and arg1 are left at 0, so only the MessageStrings in obj identifies this
                // result.
                Message msg = new Message();
                msg.obj = messageStrings;

                callback.handleMessage(msg);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts any JSON Number, such as an Integer from a whole-number field, to Double, because
     * %.0f rejects Integer arguments. null passes through as null. A non-number throws
     * ClassCastException, which render's JSONException catch does not handle.
     */
    private static Double asDouble(Object value) {
        return value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : (Double) value;
    }
}
