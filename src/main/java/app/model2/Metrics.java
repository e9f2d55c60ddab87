/*
 * Holds a display unit and label, a numeric offset and scale, and integer rank and sort order,
 * each read and written through plain accessors. toString prints the fields as JSON.
 */
package app.model2;

import app.json2.JsonParser;

public class Metrics {
    private String unit;
    private String label;
    /**
     * Offset and scale both default to 0.0, so scale reads 0.0 rather than 1.0 until setScale is
     * called.
     */
    private double offset;
    private double scale;
    /**
     * Rank and sortOrder are separate ints, both 0 until set; nothing here derives one from the
     * other.
     */
    private int rank;
    private int sortOrder;

    public Metrics() {
    }

    public String getUnit() {
        return unit;
    }

    public double getOffset() {
        return offset;
    }

    public double getScale() {
        return scale;
    }

    public String getLabel() {
        return label;
    }

    public int getRank() {
        return rank;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setOffset(double offset) {
        this.offset = offset;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public String toString() {
        // Serializes through the shared Moshi instance's adapter for Metrics.
        return JsonParser.getMoshi().adapter(Metrics.class).toJson(this);
    }
}
