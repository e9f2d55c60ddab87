/*
 * Gets the enrollment memo for an offering and a user, with both ids placed in the path. Success
 * and failure both pass their text to the callback's render, so the receiver must tell a memo from
 * an error body by its content. A null callback skips rendering in both cases.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class EnrollmentMemoRequest extends SabaMobileRequest {

    public EnrollmentMemoRequest(String assignmentId, String userId, RemainingTimeFormatter callback) {
        super(buildUrl(assignmentId, userId), "GET", false, callback, false);
    }

    private static String buildUrl(String assignmentId, String userId) {
        // For ids "a1" and "u2" the path ends in offering/a1/u2/enrollmentMemo.
        return String.format("/Saba/api/learning/offering/%s/%s/enrollmentMemo", assignmentId, userId);
    }

    @Override
    protected void onResponse(String s, RemainingTimeFormatter callback) {
        LogUtil.logLong("EnrollmentMemoRequest", "processResponse = " + s);
        if(callback!=null)
            callback.render(s);
    }

    @Override
    protected void logError(String errorMessage) {
        LogUtil.logLong("EnrollmentMemoRequest", "errorMessage = " + errorMessage);
    }

    @Override
    protected void onError(String s, Exception e, RemainingTimeFormatter callback) {
        super.onError(s, e, callback);
        LogUtil.logLong("EnrollmentMemoRequest", "errorMessage = " + s);
        if(callback!=null)
            callback.render(s);
    }
}
