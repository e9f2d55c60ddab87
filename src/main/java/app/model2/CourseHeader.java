/*
 * Plain holder for a course's heading data: title and subtitle, code, description, status, type, a
 * count, a schedule date and a note. Values are stored and returned as given, with no checks, and
 * toString renders the object as JSON through the shared Moshi instance.
 */
package app.model2;

import app.json2.JsonParser;

public class CourseHeader {

	private String title;
	private String subtitle;
	private String code;
	private String description;
	private String status;
	private int count;
	private String type;
	private LocalizedDate schedule;
	private String note;

	public CourseHeader() {
	}

	public String getDescription() {
		return this.description;
	}
	
	public String getType() {
		return this.type;
	}

	public LocalizedDate getSchedule() {
		return this.schedule;
	}

	public String getStatus() {
		return this.status;
	}

	public String getCode() {
		return this.code;
	}

	public String getSubtitle() {
		return this.subtitle;
	}

	public int getCount() {
		return this.count;
	}

	public String getTitle() {
		return this.title;
	}
	
	public String getNote() {
		return this.note;
	}

	public void setDescription(String string) {
		this.description = string;
	}

	public void setType(String string) {
		this.type = string;
	}

	/**
	 * Takes a ready LocalizedDate, unlike CourseDetail, which builds one from a JSONObject; the
	 * same instance is kept, so later changes to it show through getSchedule.
	 */
	public void setSchedule(LocalizedDate sessionDate) {
		this.schedule = sessionDate;
	}

	public void setStatus(String string) {
		this.status = string;
	}

	public void setCode(String string) {
		this.code = string;
	}

	public void setSubtitle(String string) {
		this.subtitle = string;
	}

	public void setCount(int i) {
		this.count = i;
	}

	public void setTitle(String string) {
		this.title = string;
	}

	public void setNote(String string) {
		this.note = string;
	}

	@Override
	public String toString() {
		return JsonParser.getMoshi().adapter(CourseHeader.class).toJson(this);
	}

}
