/*
 * Holds one person's contact and name fields as plain strings, each filled in separately through
 * its own setter. Nothing is parsed, trimmed or checked. Each field keeps exactly the string last
 * passed to it, null included, and stays null until its setter runs.
 */
package app.model2;

public class ContactDetails {

    private String address;
    private String city;
    private String state;
    private String zip;
    private String country;
    private String phone;
    private String email;
    private String fax;
    private String website;
    private String notes;
    private String status;
    private String firstName;
    private String lastName;
    private String middleName;
    private String prefix;
    private String suffix;
    private String nickname;
    private String code;


    /**
     * Returns the value most recently passed to setStatus, or null if that setter has never been
     * called.
     */
    public String getStatus() {
        return this.status;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Replaces the value getStatus reads, with no trimming or validation, so an empty string or
     * null is kept exactly as given.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }
}
