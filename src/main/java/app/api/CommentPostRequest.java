/*
 * Posts a comment to a discussion by id and only logs the response. On error it runs the base
 * handling, logs, then passes the error text to the formatter's onTick; an ActivityCommentCallback
 * there parses that text for a SecurityException.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.util.LogUtil;

public class CommentPostRequest extends SabaMobileRequest {
    private static String commentPathPrefix = "/Saba/api/sabasocial/discussion/comment/";

    public CommentPostRequest(String commentId, String payload, RemainingTimeFormatter timeFormatter) {
        super(commentPathPrefix + commentId, "POST", payload, true, timeFormatter, false);
    }

    @Override
    protected void onResponse(String response, RemainingTimeFormatter timeFormatter) {
        LogUtil.logLong("PostActivityCommentReq", "processResponse = " + response);
    }

    @Override
    protected void onError(String errorMessage, Exception cause, RemainingTimeFormatter timeFormatter) {
        super.onError(errorMessage, cause, timeFormatter);
        LogUtil.logLong("PostActivityCommentReq", "errorMessage = " + errorMessage);
        if (timeFormatter != null) {
            timeFormatter.onTick(errorMessage);
        }
    }
}
