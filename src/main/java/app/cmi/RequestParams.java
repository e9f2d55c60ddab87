package app.cmi;

import java.util.Map;

/**
 * The named values of one request from the content player to the tracking runtime.
 */
public class RequestParams {
    private final Map<String, String> params;

    public RequestParams(Map<String, String> params) {
        this.params = params;
    }

    /** The value under the name, or null. */
    public String get(String name) {
        return params.get(name);
    }
}
