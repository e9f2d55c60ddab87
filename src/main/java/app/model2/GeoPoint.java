/*
 * Mutable point with latitude, longitude and altitude as doubles plus a label. The coordinates
 * start at 0.0. The label can be set but has no getter, so it is kept only as state.
 */
package app.model2;

public class GeoPoint  {

    private double latitude;

    private double longitude;

    private double altitude;

    private String label;

    public double getAltitude() {
        return this.altitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
