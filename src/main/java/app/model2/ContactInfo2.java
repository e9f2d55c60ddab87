/*
 * Holds one contact's name, address and phone details plus a group of source, prescription and key
 * strings, all filled through setters. Only the first and last name can be read back directly, and
 * every other field leaves the object only through toString, which renders the whole object as
 * JSON with the Moshi instance from JsonParser. Unset strings stay null and the two int fields
 * stay 0.
 */
package app.model2;

import app.json2.JsonParser;

public class ContactInfo2 {

	/**
	 * Stays 0 until setAge is called; nothing checks the range.
	 */
	private int age;
	private String firstName;
	private String lastName;
	private String middleName;
	private String address;
	private String street;
	private String region;
	private String city;
	private String country;
	private String phone;
	private String mobile;
	private String fax;
	private String website;
	private String alias;

	public ContactInfo2() {
	}

	public String getFirstName() {
		return this.firstName;
	}

	public String getLastName() {
		return this.lastName;
	}

	public void setAge(int i) {
		this.age = i;
	}

	/**
	 * Setters store the value as given; null and empty strings are kept as they are, with no
	 * trimming or checks.
	 */
	public void setCity(String string) {
		this.city = string;
	}

	public void setCountry(String string) {
		this.country = string;
	}

	public void setFirstName(String string) {
		this.firstName = string;
	}

	public void setLastName(String string) {
		this.lastName = string;
	}

	public void setPhone(String string) {
		this.phone = string;
	}

	public void setStreet(String string) {
		this.street = string;
	}

	public void setMobile(String string) {
		this.mobile = string;
	}

	public void setFax(String string) {
		this.fax = string;
	}

	public void setRegion(String string) {
		this.region = string;
	}

	public void setWebsite(String string) {
		this.website = string;
	}

	public void setAlias(String string) {
		this.alias = string;
	}

	public void setAddress(String string) {
		this.address = string;
	}

	public void setMiddleName(String string) {
		this.middleName = string;
	}

	/**
	 * An interviewer's source, prescription and key as the interview search returns them; set
	 * only. The name shown is firstName, the key of the interviewer's picture lastName.
	 */
	private String sourceType, activitySourceListId, activitySourceKey, componentName, tagName;
	private String prescriptionTagName, prescriptionDbType, prescriptionName, prescriptionKey, primaryKeyId, primaryKeyPrefix;
	/**
	 * Stays 0 when setActivitySourceType is never called, which cannot be told apart from a real
	 * 0.
	 */
	private int activitySourceType;
	public void setSourceType(String sourceType) { this.sourceType = sourceType; }
	public void setActivitySourceListId(String activitySourceListId) { this.activitySourceListId = activitySourceListId; }
	public void setActivitySourceType(int activitySourceType) { this.activitySourceType = activitySourceType; }
	public void setActivitySourceKey(String activitySourceKey) { this.activitySourceKey = activitySourceKey; }
	public void setComponentName(String componentName) { this.componentName = componentName; }
	public void setTagName(String tagName) { this.tagName = tagName; }
	public void setPrescriptionTagName(String prescriptionTagName) { this.prescriptionTagName = prescriptionTagName; }
	public void setPrescriptionDbType(String prescriptionDbType) { this.prescriptionDbType = prescriptionDbType; }
	public void setPrescriptionName(String prescriptionName) { this.prescriptionName = prescriptionName; }
	public void setPrescriptionKey(String prescriptionKey) { this.prescriptionKey = prescriptionKey; }
	public void setPrimaryKeyId(String primaryKeyId) { this.primaryKeyId = primaryKeyId; }
	public void setPrimaryKeyPrefix(String primaryKeyPrefix) { this.primaryKeyPrefix = primaryKeyPrefix; }
	@Override
	public String toString() {
		// An adapter for this class is requested from the shared Moshi instance on each call, so
		// the output follows whatever adapter that instance supplies.
		return JsonParser.getMoshi().adapter(ContactInfo2.class).toJson(this);
	}

}
