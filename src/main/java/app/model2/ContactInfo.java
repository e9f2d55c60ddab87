/*
 * Holds the parts of a person's name: first, middle, last and suffix. All four are write-only;
 * there are no getters and no toString here.
 */
package app.model2;

public class ContactInfo {
    private String first;
    private String last;
    private String middle;
    private String suffix;

    public ContactInfo() { }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setLast(String last) {
        this.last = last;
    }
}
