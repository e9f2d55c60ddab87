/*
 * Holds display data for one learning activity: names, labels, notes, flags for selection,
 * expansion, visibility, activity and completion, a rating, a priority and two dates. Most fields
 * are set only; label, summary, kind, rating, note, name and location have getters. toString
 * renders all of it as JSON through the shared Moshi instance.
 */
package app.model2;

import org.json.JSONObject;

import app.json2.JsonParser;

public class LearningActivity {

	private String color;
	private String code;
	private String name;
	private String location;
	private LocalizedDate details;
	private boolean selected;
	private String note;
	private boolean expanded;
	private String label;
	private boolean active;
	private String kind;
	private boolean done;
	private String source;
	/**
	 * No setter for rating exists here, so getRating gives 0 unless the field is filled by other
	 * means, such as JSON reading.
	 */
	private float rating;
	private String owner;
	private int priority;
	/**
	 * visible, active, done, selected and expanded default to false and have setters but no
	 * getters here.
	 */
	private boolean visible;
	private String summary;
	private String hint;
	private LocalizedDate timing;
	private String tag;

	public LearningActivity() {
	}

	public String getLabel() {
		return this.label;
	}

	public String getSummary() {
		return this.summary;
	}

	public String getKind() {
		return this.kind;
	}

	public float getRating() {
		return this.rating;
	}

	public String getNote() {
		return this.note;
	}

	public String getName() {
		return this.name;
	}

	public String getLocation() {
		return this.location;
	}

	public void setCode(String string) {
		this.code = string;
	}

	public void setLabel(String string) {
		this.label = string;
	}

	public void setSummary(String string) {
		this.summary = string;
	}

	public void setHint(String string) {
		this.hint = string;
	}

	public void setTag(String string) {
		this.tag = string;
	}

	/**
	 * Builds a new LocalizedDate from the raw JSONObject, so the object must have the form that
	 * class parses; setTiming works the same way.
	 */
	public void setDetails(JSONObject string) {
		this.details = new LocalizedDate(string);
	}

	public void setOwner(String string) {
		this.owner = string;
	}

	public void setPriority(int i) {
		this.priority = i;
	}

	public void setKind(String string) {
		this.kind = string;
	}

	public void setSource(String string) {
		this.source = string;
	}

	public void setNote(String string) {
		this.note = string;
	}

	public void setVisible(boolean b) {
		this.visible = b;
	}

	public void setExpanded(boolean b) {
		this.expanded = b;
	}

	@Override
	public String toString() {
		return JsonParser.getMoshi().adapter(LearningActivity.class).toJson(this);
	}

	public void setName(String string) {
		this.name = string;
	}

	public void setLocation(String string) {
		this.location = string;
	}

	public void setActive(boolean b) {
		this.active = b;
	}

	public void setSelected(boolean b) {
		this.selected = b;
	}

	public void setColor(String string) {
		this.color = string;
	}

	public void setTiming(JSONObject sessionDate) {
		this.timing = new LocalizedDate(sessionDate);
	}

	public void setDone(boolean b) {
		this.done = b;
	}

}
