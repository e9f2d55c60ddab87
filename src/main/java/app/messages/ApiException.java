package app.messages;

/**
 * Thrown by a request that cannot be sent; its message is shown as the request's error.
 */
public class ApiException extends FormattedException {

	public ApiException(String detailMessage) {
		super(detailMessage);
	}
}
