/*
 * One batch of JobFolder search results with paging data: a cursor, page size, offset, total count
 * and a hasMore flag, plus a fetchedAt value. Fields are package-visible and set without checks;
 * offset and totalCount have setters but no getters here.
 */
package app.model2;

import java.util.List;

public class SearchResults2 {
    List<JobFolder> jobs;
    int totalCount;
    String cursor;
    int pageSize;
    int offset;
    boolean hasMore;
    long fetchedAt;
    public List<JobFolder> getJobs() { return jobs; }
    public long getFetchedAt() { return fetchedAt; }
    public String getCursor() { return cursor; }
    public int getPageSize() { return pageSize; }
    public boolean isHasMore() { return hasMore; }
    public void setJobs(List<JobFolder> jobs) { this.jobs = jobs; }
    public void setFetchedAt(long fetchedAt) { this.fetchedAt = fetchedAt; }
    public void setHasMore(boolean hasMore) { this.hasMore = hasMore; }
    public void setCursor(String cursor) { this.cursor = cursor; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public void setOffset(int offset) { this.offset = offset; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
}
