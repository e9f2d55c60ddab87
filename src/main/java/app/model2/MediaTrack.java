/*
 * Models a media track and also serves as a person row with display, first and last names and a
 * picture URL. Two pairs of accessors share storage: getId and setId use identifier, and getName
 * and setName use streamUrl. Setting a name therefore overwrites the stream URL, and the reverse.
 * Equality and hashing depend only on identifier, and toString emits JSON through the shared Moshi
 * instance.
 */
package app.model2;

import app.json2.JsonParser;
import java.util.Objects;

public class MediaTrack {
    private String identifier;
    private String trackTitle;
    private String albumName;
    private String artistName;
    private String genre;
    private String duration;
    private String imageUrl;
    /**
     * Defaults to "1" rather than null, so getVersion returns "1" until setVersion replaces it.
     */
    private String version = "1";
    /**
     * A ReviewSummary assigned only through setOwner.
     */
    private ReviewSummary owner;
    private boolean explicit;
    private String streamUrl;
    private String language;
    private String region;
    private String codec;
    private String bitrate;
    private String quality;
    private String format;
    private String rating;
    private String publisher;
    private String accountabilityId;
    // Person fields that the impression, comment and people-search screens set and read.
    private String displayName;
    private String firstName;
    private String lastName;
    private String pictureUrl;
    private String profileGuid;

    public MediaTrack() {
    }

    // A person's id and name are the identifier and the name shown (streamUrl) that the lists read.
    public String getId() {
        return identifier;
    }

    /**
     * Writes the same field as setIdentifier, so whichever of the two is called last wins.
     */
    public void setId(String id) {
        this.identifier = id;
    }

    public String getName() {
        return streamUrl;
    }

    /**
     * Overwrites streamUrl, so getStreamUrl then returns the name, and a later setStreamUrl
     * replaces the name.
     */
    public void setName(String name) {
        this.streamUrl = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDuration() {
        return duration;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    public String getGenre() {
        return genre;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Reads the same field as getExplicit below; both return false until setExplicit(true) is
     * called.
     */
    public boolean isExplicit() {
        return explicit;
    }

    /** The selection mark of a person row (PersonSelectFragment reads and flips it as explicit). */
    public boolean getExplicit() {
        return explicit;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setOwner(ReviewSummary owner) {
        this.owner = owner;
    }

    public void setAccountabilityId(String accountabilityId) {
        this.accountabilityId = accountabilityId;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    /**
     * Shares storage with setId, so a row's identity for equals and hashCode comes from whichever
     * of the two ran last.
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setExplicit(boolean explicit) {
        this.explicit = explicit;
    }

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Shares storage with setName: for example, setName("Ann") followed by setStreamUrl("x") makes
     * getName return "x".
     */
    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setProfileGuid(String profileGuid) {
        this.profileGuid = profileGuid;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MediaTrack that = (MediaTrack) o;
        // Tracks with equal identifiers are equal even when every other field differs. Two tracks
        // with null identifiers are also equal, because Objects.equals(null, null) is true.
        return Objects.equals(identifier, that.identifier);
    }

    @Override
    public int hashCode() {
        // Hashes only identifier to stay consistent with equals. A null identifier gives
        // Objects.hash on a one-element array holding null, which is 31.
        return Objects.hash(identifier);
    }

    @Override
    public String toString() {
        // Renders the object as JSON via the Moshi adapter for MediaTrack, so printing a track
        // shows its fields rather than an object hash.
        return JsonParser.getMoshi().adapter(MediaTrack.class).toJson(this);
    }
}
