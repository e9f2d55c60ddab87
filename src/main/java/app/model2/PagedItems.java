/*
 * One page of CheckinUser results with its page number, total page count and a links object typed
 * as UserProfile. Values are stored and returned as given with no range checks, so pageNumber may
 * exceed totalPages and items may be null.
 */
package app.model2;

import java.util.ArrayList;

/**
 * Holds a page of CheckinUser items.
 */
public class PagedItems {
    private ArrayList<CheckinUser> items;
    private UserProfile links;
    private int pageNumber;
    private int totalPages;

    public int getPageNumber() {
        return pageNumber;
    }

    public UserProfile getLinks() {
        return this.links;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public ArrayList<CheckinUser> getItems() {
        return items;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setLinks(UserProfile links) {
        this.links = links;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setItems(ArrayList<CheckinUser> items) {
        this.items = items;
    }

}
