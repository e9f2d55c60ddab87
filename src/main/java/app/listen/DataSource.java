/*
 * Exposes a string value through a direct getter, an observable LiveValue and registered
 * callbacks.
 */
package app.listen;

import app.live.LiveValue;

public interface DataSource {
    String getValue();
    LiveValue<String> observeValue();
    void addCallback(Callback callback);

    interface Callback {
        void onValue(String value);
    }
}
