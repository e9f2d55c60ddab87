/*
 * Holds a user's profile: names, bio, website, region, mode, status, a session token and id, a
 * score and level, twelve account-state flags and a list of CheckinUser items. Avatar data,
 * settings and preferences are LocalizedDate objects passed in whole, unlike the classes here
 * whose setters build them from JSON. Every flag starts false and every number 0 until its setter
 * runs.
 */
package app.model2;

import java.util.ArrayList;

public class UserProfile {
    private String userName;
    private String displayName;
    private String nickname;
    private String bio;
    private String website;
    private String region;
    /**
     * setAvatarData assigns this by reference, so the caller's LocalizedDate object is the one
     * stored.
     */
    private LocalizedDate avatarData;
    private String mode;
    private String status;
    private String token;
    private String sessionId;
    /**
     * Settings and preferences are separate LocalizedDate fields, and setting one leaves the other
     * unchanged.
     */
    private LocalizedDate settings;
    private LocalizedDate preferences;
    private boolean active;
    private boolean verified;
    private boolean blocked;
    private boolean muted;
    private boolean admin;
    private boolean pinned;
    private boolean premium;
    private boolean subscribed;
    private boolean banned;
    private boolean online;
    /**
     * Score and level are independent ints; nothing here derives one from the other or bounds
     * either.
     */
    private int score;
    private int level;
    private boolean locked;
    private boolean deleted;

    /**
     * Declared as ArrayList rather than List, so setItems requires and getItems returns that
     * concrete type.
     */
    private ArrayList<CheckinUser> items;

    public UserProfile() {
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAvatarData(LocalizedDate avatarData) {
        this.avatarData = avatarData;
    }

    /**
     * Stores the given object itself; getSettings later returns the same instance.
     */
    public void setSettings(LocalizedDate settings) {
        this.settings = settings;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setItems(ArrayList<CheckinUser> items) {
        // Keeps the caller's list, so later additions made through that list or through getItems
        // show in both places.
        this.items = items;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Stores the given object itself; getPreferences returns the same instance.
     */
    public void setPreferences(LocalizedDate preferences) {
        this.preferences = preferences;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public int getLevel() {
        return level;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getScore() {
        return score;
    }

    public LocalizedDate getSettings() {
        return settings;
    }

    public LocalizedDate getPreferences() {
        return preferences;
    }

    public String getStatus() {
        return status;
    }

    public String getMode() {
        return mode;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns the stored list itself, or null if setItems was never called.
     */
    public ArrayList<CheckinUser> getItems() {
        return items;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getBio() {
        return bio;
    }

    /**
     * Each flag getter reads one independent field. For example, setBanned(true) leaves active and
     * locked as they were, so a banned profile can still report isActive() as true.
     */
    public boolean isAdmin() {
        return admin;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isBanned() {
        return banned;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Has no bounds check, so a negative level is stored as given.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }
}
