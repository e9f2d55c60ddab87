/*
 * Groups a list of content groups under an id, title and subtitle. Only the title and the list can
 * be read, and the list is held by reference.
 */
package app.model2;

import java.util.List;

public class SectionGroup {
    private String id;
    private String title;
    private String subtitle;

    List<ContentGroup> groups;

    public SectionGroup() { }

    public String getTitle() { return title; }
    public List<ContentGroup> getGroups() { return groups; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public void setId(String id) { this.id = id; }
    public void setTitle(String title) { this.title = title; }
    public void setGroups(List<ContentGroup> groups) { this.groups = groups; }
}
