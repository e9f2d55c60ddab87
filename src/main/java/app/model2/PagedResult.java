/*
 * One page of task items with its total, its cursors, a more-pages flag and the timestamp of its
 * last message.
 */
package app.model2;

import java.util.List;

public class PagedResult {
    List<TaskItem> items;
    /**
     * total is a boxed Long, so it is null when unset, whereas lastMessageTs defaults to 0.
     */
    Long total;
    String cursor;
    String nextCursor;
    boolean hasMore;
    /** The time of the page's last message, asked for again with the next page. */
    long lastMessageTs;

    public PagedResult() { }

    public Long getTotal() { return total; }
    public List<TaskItem> getItems() { return items; }
    public String getNextCursor() { return nextCursor; }
    public void setTotal(Long total) { this.total = total; }
    public void setItems(List<TaskItem> items) { this.items = items; }
    public void setHasMore(boolean hasMore) { this.hasMore = hasMore; }
    public void setNextCursor(String nextCursor) { this.nextCursor = nextCursor; }
    public void setCursor(String cursor) { this.cursor = cursor; }
    /**
     * The value is stored in lastMessageTs and is read back by getLastMessageTs.
     */
    public void setLastAccessedToken(long lastMessageTs) { this.lastMessageTs = lastMessageTs; }
    public long getLastMessageTs() { return lastMessageTs; }
}
