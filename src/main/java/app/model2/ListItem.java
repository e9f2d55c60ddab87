/*
 * Carries one entry of a list screen, with its ids, texts, media tracks, date, counters and
 * selection flags. The same object is reused for comment, like and share entries of the activity
 * stream. The fields have package access, so other code in app.model2 can read and write them
 * without the accessors. Which setters are called decides which fields hold values; the rest stay
 * at null, 0 or false. toString serializes both groups as JSON.
 */
package app.model2;

import java.util.ArrayList;
import java.util.List;

import app.json2.JsonParser;

public class ListItem {
    String itemId;
    String name;
    String code;
    String label;
    String description;
    MediaTrack track;
    String url;
    LocalizedDate date;
    /**
     * count and total are plain ints, so an unset value reads as 0 and cannot be told apart from a
     * real zero.
     */
    int count;
    int total;
    MediaTrack altTrack;
    String subtitle;
    int position;
    boolean enabled;
    boolean selected;
    String category;

    /**
     * The list passed to setTracks is stored as is, and getTracks returns that same list. Changes
     * made through either reference are therefore shared with the item.
     */
    ArrayList<MediaTrack> tracks;

    // Comment, like and share entries of the activity stream (ActivityFeedParser, CommentHandler).
    String content;
    String siblingId;
    String parent;
    String rating;
    String age;
    String type;
    boolean liked;
    List<MediaTrack> likes;
    LocalizedDate createdOn;
    MediaTrack author;
    String shareWithType;
    MediaTrack shareWith;
    /**
     * valid, siblingId, parent, rating and type have setters but no getters. Outside this package
     * they surface only in the toString output.
     */
    int valid;
    String id;
    int commentCount;
    /**
     * commentCount and likeCount are kept independent of the likes list; nothing here recomputes
     * them from it.
     */
    int likeCount;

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
     * getCountValue is the getter for count, even though the matching setter is named setCount.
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

    public void setContent(String content) { this.content = content; }
    public String getContent() { return content; }
    public void setSiblingId(String siblingId) { this.siblingId = siblingId; }
    public void setParent(String parent) { this.parent = parent; }
    public void setRating(String rating) { this.rating = rating; }
    public void setAge(String age) { this.age = age; }
    public String getAge() { return age; }
    public void setType(String type) { this.type = type; }
    public void setLiked(boolean liked) { this.liked = liked; }
    public boolean isLiked() { return liked; }
    /**
     * Like the tracks list, the likes list is held by reference, so the caller's list and the one
     * getLikes returns are the same object.
     */
    public void setLikes(List<MediaTrack> likes) { this.likes = likes; }
    public List<MediaTrack> getLikes() { return likes; }
    public void setCreatedOn(LocalizedDate createdOn) { this.createdOn = createdOn; }
    public LocalizedDate getCreatedOn() { return createdOn; }
    public void setAuthor(MediaTrack author) { this.author = author; }
    public MediaTrack getAuthor() { return author; }
    public void setShareWithType(String shareWithType) { this.shareWithType = shareWithType; }
    public String getShareWithType() { return shareWithType; }
    public void setShareWith(MediaTrack shareWith) { this.shareWith = shareWith; }
    public MediaTrack getShareWith() { return shareWith; }
    public void setValid(int valid) { this.valid = valid; }
    public void setId(String id) { this.id = id; }
    public String getId() { return id; }
    public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
    public int getCommentCount() { return commentCount; }
    public void setLikeCount(int likeCount) { this.likeCount = likeCount; }
    public int getLikeCount() { return likeCount; }

    public ListItem() { }

    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(ListItem.class).toJson(this);
    }
}
