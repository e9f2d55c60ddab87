/*
 * Accepts a response and discards it; the callback is never invoked.
 */
package app.response;

import android.os.Handler;

import app.handler.RemainingTimeFormatter;

public class IgnoreResponseHandler extends RemainingTimeFormatter {

	public IgnoreResponseHandler(Handler.Callback c) {
		super(c);
	}

	@Override
	public void render(Object r) {
		// This is an ignore method.
	}
}
