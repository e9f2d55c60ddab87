package app.messages;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A FormattedException provides support for custom args for the exception message.
 */
public class FormattedException extends Exception {
	/**
	 * Set only by the (String, Object[]) constructor. The MessageSource constructors format
	 * through the source and leave this null, so later formatting changes nothing.
	 */
	protected Object[] args;
	protected MessageSource source;

	/**
	 * Construct a new instance with the specified detail message.
	 */
	public FormattedException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * Construct a new instance with detail message provided by a {@code MessageSource} reference.
	 */
	public FormattedException(MessageSource source) {
		super(source.getMessage());
		this.source = source;
	}

	/**
	 * Construct a new instance with custom formatting args for the detail message.
	 */
	public FormattedException(MessageSource source, Object[] args) {
		super(source.getMessage(args));
		this.source = source;
	}

	/**
	 * Construct a new instance with detail message and cause provided by a {@code MessageSource}
	 * reference.
	 */
	public FormattedException(MessageSource source, Throwable cause) {
		super(source.getMessage(), cause);
		this.source = source;
	}

	/**
	 * Construct a new instance with the specified cause.
	 */
	public FormattedException(Throwable cause) {
		super(cause);
	}

	/**
	 * Construct a new instance with the specified detail message and cause.
	 */
	public FormattedException(String detailMessage, Throwable cause) {
		super(detailMessage, cause);
	}

	/**
	 * Construct a new instance with detail message and formatting args.
	 */
	public FormattedException(String detailMessage, Object[] args) {
		super(detailMessage);
		this.args = args;
	}
	
	/**
	 * Helper method - interpolating provided Object[] args into detailMessage.
	 */
	protected String formatMessage(String detailMessage, Object[] args) {
		if (args == null) return detailMessage;
		
		// substitute {n} with values of properties provided
		for (int i=0; i<args.length; i++) {
			String o = "{" + i + "}";
			Object v = args[i];
			if (v != null) detailMessage = detailMessage.replaceFirst(Pattern.quote(o), Matcher.quoteReplacement(v.toString()));
		}
		return detailMessage;
	}

	@Override
	public String getLocalizedMessage() {
		return formatMessage(super.getLocalizedMessage(), args);
	}

	/**
	 * Appends each cause's message on its own line before formatting, so placeholders in cause
	 * messages get filled too; getLocalizedMessage leaves causes out.
	 */
	@Override
	public String getMessage() {
		String detailMessage = super.getMessage();

		Throwable cause = getCause();
        while (cause != null) {
            detailMessage += "\n" + cause.getMessage();
            cause = cause instanceof FormattedException ? null : cause.getCause();
        }

		return formatMessage(detailMessage, args);
	}
}
