/*
 * Accepts a response and discards it; the callback is never invoked.
 */
package app.response;

import android.os.Handler;

import app.handler.RemainingTimeFormatter;

public class NoOpHandler extends RemainingTimeFormatter {

	public NoOpHandler(Handler.Callback callback) {
		super(callback);
	}

	@Override
	public void render(Object obj) {
		// This is a NoOp method.
	}
}
