/*
 * Pairs a list of category entries with a list of sort options; both are stored and returned as
 * the same list objects, with no copying.
 */
package app.model2;

import java.util.List;

public class FilterSet {

	private List<ParticipantInfo> categories;
	private List<StringListBean> sortOptions;

	public FilterSet() {
	}

	public List<StringListBean> getSortOptions() {
		return this.sortOptions;
	}

	public List<ParticipantInfo> getCategories() {
		return this.categories;
	}

	public void setSortOptions(List<StringListBean> sortOptions) {
		this.sortOptions = sortOptions;
	}

	public void setCategories(List<ParticipantInfo> categories) {
		this.categories = categories;
	}

}
