/*
 * Groups a titled, switchable set of session entries, cells and tags, read and written only
 * through getters and setters; count is stored separately and is not derived from either list.
 */
package app.model2;

import java.util.List;

public class ContentGroup {

	private List<NameSet> sessions;
	private List<InsightCell> items;
	private List<String> tags;
	private boolean enabled;
	private String title;
	private int count;

	public ContentGroup() {
	}

	public List<InsightCell> getItems() {
		return this.items;
	}

	public List<NameSet> getSessions() {
		return this.sessions;
	}

	public List<String> getTags() {
		return this.tags;
	}

	public String getTitle() {
		return this.title;
	}

	public int getCount() {
		return this.count;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * Stores the caller's list itself, so later changes to it show through getItems.
	 */
	public void setItems(List<InsightCell> items) {
		this.items = items;
	}

	public void setEnabled(boolean b) {
		this.enabled = b;
	}

	public void setSessions(List<NameSet> sessionSet) {
		this.sessions = sessionSet;
	}

	public void setTags(List<String> list) {
		this.tags = list;
	}

	public void setTitle(String string) {
		this.title = string;
	}

	public void setCount(int i) {
		this.count = i;
	}

}
