package app.model2;

import java.util.ArrayList;

import app.json2.JsonParser;

/**
 * Mutable list-row holder with no validation. Package-private fields let app.model2 classes read
 * values that have no getter. count, total and position default to 0, and the flags to false.
 */
public class ListItem {
    String itemId;
    String name;
    String code;
    String label;
    String description;
    MediaTrack track;
    String url;
    LocalizedDate date;
    int count;
    int total;
    MediaTrack altTrack;
    String subtitle;
    int position;
    boolean enabled;
    boolean selected;
    String category;

    /**
     * Stored as the caller's list, so later changes to that list show here.
     */
    ArrayList<MediaTrack> tracks;

    public void setName(String name) { this.name = name; }
    public void setAltTrack(MediaTrack track) { this.altTrack = track; }
    public void setCode(String code) { this.code = code; }
    public void setPosition(int pos) { this.position = pos; }
    public String getItemId() { return itemId; }
    public String getDescription() { return description; }
    public void setDescription(String desc) { this.description = desc; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public MediaTrack getTrack() { return track; }
    public void setCount(int count) { this.count = count; }
    public void setTotal(int total) { this.total = total; }
    /**
     * Returns the raw count, which is 0 until setCount is called.
     */
    public int getCountValue() { return count; }
    public void setCategory(String category) { this.category = category; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setTracks(ArrayList<MediaTrack> tracks) { this.tracks = tracks; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public void setItemId(String itemId) { this.itemId = itemId; }
    public void setDate(LocalizedDate date) { this.date = date; }
    public void setTrack(MediaTrack track) { this.track = track; }
    public void setUrl(String url) { this.url = url; }
    public void setLabel(String label) { this.label = label; }
    public String getName() { return name; }
    public LocalizedDate getDate() { return date; }
    public MediaTrack getAltTrack() { return altTrack; }
    public String getLabel() { return label; }
    public String getCategory() { return category; }
    public ArrayList<MediaTrack> getTracks() { return tracks; }
    public boolean isSelected() { return selected; }
    public boolean isEnabled() { return enabled; }
    public int getTotal() { return total; }

    public ListItem() { }

    /**
     * The text form comes from JsonParser.getMoshi() for ListItem and reflects the current field
     * values.
     */
    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(ListItem.class).toJson(this);
    }
}
