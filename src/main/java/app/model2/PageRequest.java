/*
 * Page description whose constructor fixes two counts, a limit, an offset, a label and active and
 * visible flags; afterwards only the note can change.
 */
package app.model2;

public class PageRequest {

    private int count;

    private int limit;

    private String label;

    private int total;

    /**
     * active is stored but has no getter here, so it is kept only as state.
     */
    private boolean active;

    private int offset;

    /**
     * Starts null in the constructor and is the only field with a setter.
     */
    private String note;

    private boolean visible;

    public PageRequest(int total,
                       int limit,
                       String label,
                       int count,
                       boolean active,
                       int offset,
                       boolean visible) {

        this.count = total;
        this.limit = limit;
        this.label = label;
        this.total = count;
        this.active = active;
        this.offset = offset;
        this.note = null;
        this.visible = visible;
    }

    public String getNote() {
        return this.note;
    }

    public int getTotal() {
        return this.total;
    }

    public int getCount() {
        return this.count;
    }

    public String getLabel() {
        return this.label;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getLimit() {
        return this.limit;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
