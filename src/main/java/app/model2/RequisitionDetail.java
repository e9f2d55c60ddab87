/*
 * Describes a requisition by code, name, owner, region, category, location, description and flags.
 * It also serves as a team member record through a second set of setters. Several of those setters
 * write into the requisition fields, so the getters return team-member data when the object was
 * filled that way. Only the description and the three flags have getters; the other values surface
 * through the JSON that toString produces.
 */
package app.model2;

import app.json2.JsonParser;

public class RequisitionDetail {
    private String code;
    private String name;
    private String owner;
    private String region;
    private String category;
    private String subtype;
    private String department;
    private String location;
    private String description;
    private String level;
    private String note;
    private int sortOrder;

    private boolean enabled;
    private boolean visible;
    private boolean required;
    private String firstName;
    private String lastName;
    private String personId;
    private String email;
    private String managerId;
    private String timeZoneJavaId;
    /**
     * Integer rather than int, so an unset team count is null, not 0.
     */
    private Integer directTeamCount;
    private String jobTitle;
    private String businessCardTitle;

    public RequisitionDetail() {
    }

    /**
     * isEnabled, isVisible and isRequired return false until either the requisition setter or its
     * team-member counterpart sets them. Both write the same field, so the later call overwrites
     * the earlier one.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Returns whichever of setDescription or setPictureUrl ran last, since both write this field.
     * For example, setDescription("Nurse role") followed by setPictureUrl(u) makes this return u.
     */
    public String getDescription() { return description; }

    public boolean isRequired() {
        return required;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSubtype(String subtype) { this.subtype = subtype; }

    public void setRequired(boolean required) {
        this.required = required;
    }

    // A team member as TeamMemberHandler reads it: the picture is the description, the location its
    // name, and the upcoming, overdue and pending activities the required, enabled and visible flags.
    public void setFirstName(String firstName) { this.firstName = firstName; }

    public void setLastName(String lastName) { this.lastName = lastName; }

    /**
     * Replaces any value stored by setName, since both write name. firstName and lastName are kept
     * apart from it and are never combined here.
     */
    public void setFullName(String fullName) { this.name = fullName; }

    public void setPersonId(String personId) { this.personId = personId; }

    public void setEmail(String email) { this.email = email; }

    public void setPictureUrl(String pictureUrl) { this.description = pictureUrl; }

    public void setManagerId(String managerId) { this.managerId = managerId; }

    public void setTimeZoneJavaId(String timeZoneJavaId) { this.timeZoneJavaId = timeZoneJavaId; }

    public void setDirectTeamCount(Integer directTeamCount) { this.directTeamCount = directTeamCount; }

    /**
     * Shares location with setLocation; the later call wins.
     */
    public void setLocationName(String locationName) { this.location = locationName; }

    public void setJobTitle(String jobTitle) { this.jobTitle = jobTitle; }

    public void setBusinessCardTitle(String businessCardTitle) { this.businessCardTitle = businessCardTitle; }

    public void setHasUpcomingActivities(boolean upcoming) { this.required = upcoming; }

    public void setHasOverdueActivities(boolean overdue) { this.enabled = overdue; }

    public void setHasPendingActivities(boolean pending) { this.visible = pending; }

    /**
     * The JSON uses the requisition field names, so team-member values appear under name,
     * description, location, required, enabled and visible.
     */
    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(RequisitionDetail.class).toJson(this);
    }
}
