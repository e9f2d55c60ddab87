/*
 * Wraps a course search response: the constructor parses every entry under results into a
 * CourseOffering and keeps them in order, and callers read them by index.
 */
package app.model2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResults3 {

	private ArrayList<String> names;
	private ArrayList<CourseOffering> results;

	public SearchResults3(JSONObject courseSearch3) throws JSONException {
		// Created before parsing, so a response without results still gives a count of 0 rather
		// than failing.
		this.results = new ArrayList<CourseOffering>();
		parseResults(courseSearch3);
	}

	private void parseResults(JSONObject courseSearch3) throws JSONException {
		Object obj = JsonUtils.getObject("results", courseSearch3);
		if ( obj != null) {
			// the list itself is the second element of the wrapper array
			JSONArray ja = ((JSONArray) obj).getJSONArray(1);

			for (int i = 0; i < ja.length(); i++) {
				JSONObject course3 = ja.getJSONObject(i);
				CourseOffering offering = new CourseOffering(course3);
				this.results.add(offering);
			}
		}
	}

	public CourseOffering getResult(int i) {
		CourseOffering courseOffering = null;
		// Out-of-range indexes return null instead of throwing; with three results, index 3 or -1
		// gives null.
		if( (i >= 0) && (i < results.size()))
			courseOffering = results.get(i);
		return courseOffering;
	}

	public int getResultCount() {
		return this.results.size();
	}

	public ArrayList<String> getNames() { return this.names; }

	public void setNames(ArrayList<String> names) {
		this.names = names;
	}
}
