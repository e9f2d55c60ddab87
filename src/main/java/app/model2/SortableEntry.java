/*
 * Holds an id, a display label and a sort key, and orders entries by the sort key alone.
 */
package app.model2;

public class SortableEntry implements Comparable
{
    private String id;
    private String label;
    private String sortKey;
    /**
     * works for ascending order only
     */
    @Override
    public int compareTo(Object arg0)
    {
        SortableEntry other = (SortableEntry)arg0;
        // Uses String.compareTo, which is case-sensitive and compares by character code, so "B"
        // sorts before "a". A null sort key on either entry raises a NullPointerException, and an
        // argument that is not a SortableEntry raises a ClassCastException.
        return getSortKey().compareTo(other.getSortKey());
    }
    
    public String getId()
    {
        return id;
    }
    
    public String getLabel()
    {
        return label;
    }
    
    public String getSortKey()
    {
        return sortKey;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public void setLabel(String label)
    {
        this.label = label;
    }
    
    public void setSortKey(String sortKey)
    {
        this.sortKey = sortKey;
    }
    
}
