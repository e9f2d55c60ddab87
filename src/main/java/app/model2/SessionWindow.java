/*
 * Holds one session window: key, name, location, url, start and end times as longs, and an enabled
 * flag that starts true. Until they are set, strings are null and times are 0. The fields are
 * package-private, so same-package code can write them directly without going through the setters.
 */
package app.model2;

public class SessionWindow {
    String key;
    String name;
    long startTime;
    long endTime;
    String location;
    String url;
    boolean enabled = true;

    public long getEndTime() {
        return endTime;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
