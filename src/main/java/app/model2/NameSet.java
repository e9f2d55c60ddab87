/*
 * Holds the parts of a person's name. prefix, first, middle and last can be read back, but suffix
 * has only a setter and cannot be read here.
 */
package app.model2;

public class NameSet {
    private String prefix;
    private String first;
    private String middle;
    private String last;
    private String suffix;

    public NameSet() { }

    public String getPrefix() { return prefix; }
    public String getFirst() { return first; }
    public String getMiddle() { return middle; }
    public String getLast() { return last; }
    public void setPrefix(String prefix) { this.prefix = prefix; }
    public void setSuffix(String suffix) { this.suffix = suffix; }
    public void setFirst(String first) { this.first = first; }
    public void setMiddle(String middle) { this.middle = middle; }
    public void setLast(String last) { this.last = last; }
}
