package sharing;

/**
 * Marks a screen that takes content shared into the app from another one (the log-in screen
 * holds it until log-in is done).
 */
public interface ShareCallback {
}
