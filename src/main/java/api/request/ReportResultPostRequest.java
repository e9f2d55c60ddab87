/*
 * Posts a result payload and keeps the response text in a static field read through
 * getReportResult, which starts as an empty string. Failures are logged with their message, and
 * onError here does not touch the stored result.
 */
package api.request;

import app.handler.RemainingTimeFormatter;
import app.constants.SabaMobileRequest;

import com.garrinix.util.LogUtil;

public class ReportResultPostRequest extends SabaMobileRequest {

    private static String reportResult = "";
    private static String reportResultUrl = "/Saba/api/content/service/reportResult";

    public ReportResultPostRequest(String payload) {
        super(reportResultUrl, "POST", payload,true, null,false);
    }

    public String getReportResult() {
        return reportResult;
    }

    public void setReportResult(String reportResult) {
        // reportResult is static, so setting it through one instance changes what every instance
        // returns.
        this.reportResult = reportResult;
    }

    @Override
    protected void logError(String errorMessage) {

    }

    @Override
    protected void onError(String errorMessage, Exception e, RemainingTimeFormatter callback) {
        super.onError(errorMessage, e, callback);
        LogUtil.logLong("ReportResultPostRequest", "errorMessage = " + errorMessage);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter callback) {
        this.reportResult = response;
        setReportResult(response);
    }
}
