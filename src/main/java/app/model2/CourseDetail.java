/*
 * Holds the full detail of one course: text fields, dates, lists of related records and a map of
 * named feature flags. Date setters take a raw JSONObject and wrap it in a new LocalizedDate, so
 * each call replaces the date object rather than updating it. isFlagEnabled is the only method
 * with logic; it combines the flag map with the default-on names in AppShellConstants. toString
 * renders the object as JSON through the shared Moshi instance.
 */
package app.model2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.json2.JsonParser;
import com.garrinix.util.AppShellConstants;

public class CourseDetail {

	/**
	 * Must be set through setFlags before isFlagEnabled is used, since that method reads the map
	 * without a null check.
	 */
	private Map<String, Boolean> flags;
	private String summary;
	private String title;
	private LocalizedDate period;
	private LocalizedDate endDate;
	private List<String> keywords;
	private List<String> labels;
	private String url;
	private List<ReviewRecord> items;
	private String description;
	private List<Metrics> steps;
	private ReviewRequest primaryOption;
	private List<ReviewRequest> options;
	private String category;
	private LocalizedDate startDate;
	private List<ReviewNotification> prerequisites;
	private List<MediaTrack> media;
	private String sessionId;
	private int maxAttempts;
	private String format;
	private String shortName;
	private String owner;
	private String imageUrl;
	private String fullName;
	private String publisher;
	private String notes;
	private String language;
	/**
	 * Stored only; no getter reads it, so it reaches outside code only through toString, as do
	 * startDate, endDate, keywords and several other fields.
	 */
	private double rating;

	public CourseDetail() {
	}

	public void setShortName(String string) {
		this.shortName = string;
	}

	public void setDescription(String string) {
		this.description = string;
	}

	public void setSessionId(String string) {
		this.sessionId = string;
	}

	public void setTitle(String string) {
		this.title = string;
	}

	public void setFormat(String string) {
		this.format = string;
	}

	public void setOwner(String string) {
		this.owner = string;
	}

	public void setPublisher(String string) {
		this.publisher = string;
	}

	public void setLabels(List<String> strings) {
		this.labels = strings;
	}

	public void setLanguage(String string) {
		this.language = string;
	}

	public void setCategory(String string) {
		this.category = string;
	}

	public void setFullName(String string) {
		this.fullName = string;
	}

	public void setImageUrl(String string) {
		this.imageUrl = string;
	}

	public void setOptions(List<ReviewRequest> string) {
		this.options = string;
	}

	public void setKeywords(List<String> string) {
		this.keywords = string;
	}

	/**
	 * The JSONObject must be in the form LocalizedDate expects, since the parsing is done by that
	 * class.
	 */
	public void setEndDate(JSONObject sessionDate) {
		this.endDate = new LocalizedDate(sessionDate);
	}

	public List<ReviewRecord> getItems() {
		return this.items;
	}

	public LocalizedDate getPeriod() {
		return this.period;
	}

	public String getSummary() {
		return this.summary;
	}

	public List<MediaTrack> getMedia() {
		return this.media;
	}

	public Map<String, Boolean> getFlags() {
		return this.flags;
	}

	// flags listed in AppShellConstants count as set when the map has no entry for them
	public boolean isFlagEnabled(String string) {
		// Traced cases: with an empty map and a name from ratingFlags the result is true. With
		// that same name mapped to false, the map wins and the result is false. With a name in
		// neither place, get returns null and the result is false.
		if (!this.flags.containsKey(string) && Arrays.asList(AppShellConstants.ratingFlags).contains(string)) {
			return true;
		}
		return Boolean.TRUE.equals(this.flags.get(string));
	}

	public List<Metrics> getSteps() {
		return this.steps;
	}

	public String getUrl() {
		return this.url;
	}

	public String getDescription() {
		return this.description;
	}

	public String getSessionId() {
		return this.sessionId;
	}

	public String getTitle() {
		return this.title;
	}

	public List<String> getLabels() {
		return this.labels;
	}

	public String getCategory() {
		return this.category;
	}

	public void setNotes(String string) {
		this.notes = string;
	}

	public void setItems(List<ReviewRecord> string) {
		this.items = string;
	}

	public void setPeriod(JSONObject sessionDate) {
		this.period = new LocalizedDate(sessionDate);
	}

	public void setStartDate(JSONObject sessionDate) {
		this.startDate = new LocalizedDate(sessionDate);
	}

	public void setRating(double d) {
		this.rating = d;
	}

	public void setSummary(String string) {
		this.summary = string;
	}

	public void setPrimaryOption(ReviewRequest ref) {
		this.primaryOption = ref;
	}

	@Override
	public String toString() {
		return JsonParser.getMoshi().adapter(CourseDetail.class).toJson(this);
	}

	public void setPrerequisites(List<ReviewNotification> list) {
		this.prerequisites = list;
	}

	public void setMaxAttempts(int i) {
		this.maxAttempts = i;
	}

	public void setMedia(List<MediaTrack> list) {
		this.media = list;
	}

	/**
	 * Takes a HashMap but stores it under the Map type; the map is kept by reference, so later
	 * changes by the caller change flag results.
	 */
	public void setFlags(HashMap<String, Boolean> directory) {
		this.flags = directory;
	}

	public void setSteps(List<Metrics> list) {
		this.steps = list;
	}

	public void setUrl(String string) {
		this.url = string;
	}

}
