/*
 * Builds GET requests for interviews, either the upcoming ones where the user is an interviewer or
 * those for one requisition and attendee. The raw response text is passed to the listener, and on
 * failure the listener gets a localized network error string instead.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;

import com.garrinix.spc.R;
import com.garrinix.util.AppshellConfiguration;

public class InterviewRequest extends SabaMobileRequest {
	private static String interviewsByRequisitionUrl = "/Saba/api/recruiting/requisition/interviews?jobRequisitionId=%REQ_ID%&context=all&role=interviewee&attendee=%PERSON_ID%";
	private static String upcomingInterviewsUrl = "/Saba/api/recruiting/requisition/person/interviews?context=upcoming&role=interviewer";

	public InterviewRequest(String id, RemainingTimeFormatter listener) {
		super(upcomingInterviewsUrl, "GET", false, listener, false);
	}

	public InterviewRequest(String personId, String requisitionId, RemainingTimeFormatter listener) {
		super(buildInterviewRequestUrl(personId, requisitionId), "GET", false, listener, false);
	}

	/**
	 * Fills the placeholders in the template. For example, personId "P1" and requisitionId "R9"
	 * give ...jobRequisitionId=R9&context=all&role=interviewee&attendee=P1.
	 */
	private static String buildInterviewRequestUrl(String personId, String requisitionId) {
		String url = interviewsByRequisitionUrl;
		url = url.replace("%REQ_ID%", requisitionId);
		url = url.replace("%PERSON_ID%", personId);
		return url;
	}

	@Override
	protected void logError(String errorMessage) {
	}

	@Override
	protected void onResponse(String responseText, RemainingTimeFormatter listener) {
		// The response is passed on as unparsed JSON text.
		listener.render(responseText);
	}

	@Override
	protected void onError(String errorMessage, Exception cause, RemainingTimeFormatter listener) {
		// The base handling runs first, and then the listener, if there is one, receives the
		// network error message through the same render call that delivers data.
		super.onError(errorMessage, cause, listener);
		if(listener != null) {
			listener.render(AppshellConfiguration.getInstance().getSpcActivity().getResources().getString(R.string.error_network));
		}
	}
}
