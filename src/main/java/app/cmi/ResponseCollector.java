package app.cmi;

/**
 * Collects the answer to the content player as "name=value" lines, e.g. "error=0" then
 * "value=completed".
 */
public class ResponseCollector {
    private final StringBuilder result = new StringBuilder();

    public void put(String name, String value) {
        if (result.length() > 0) {
            result.append('\n');
        }
        result.append(name).append('=').append(value);
    }

    public String getResult() {
        return result.toString();
    }
}
