/*
 * Carries one page of results split into lessons, sections and tasks, along with the page index,
 * page size, total count and a more-pages flag.
 */
package app.model2;

import java.util.List;

public class PagedResult2 {

    /**
     * Fields have package access and the paging numbers have no getters, so code in this package
     * reads them directly; hasMore is set separately and is not computed from totalCount.
     */
    int pageIndex;
    int pageSize;
    int totalCount;
    boolean hasMore;

    boolean expanded;
    List<AssessmentGroup> lessons;
    List<CourseOffering2> sections;
    List<RequisitionRecord> tasks;

    public PagedResult2() {
    }

    public List<AssessmentGroup> getLessons() {
        return this.lessons;
    }

    public List<CourseOffering2> getSections() {
        return this.sections;
    }

    public List<RequisitionRecord> getTasks() {
        return this.tasks;
    }

    public void setLessons(List<AssessmentGroup> list) {
        this.lessons = list;
    }

    public void setSections(List<CourseOffering2> list) {
        this.sections = list;
    }

    public void setPageIndex(int i) {
        this.pageIndex = i;
    }

    public void setExpanded(boolean b) {
        this.expanded = b;
    }

    public void setPageSize(int i) {
        this.pageSize = i;
    }

    public void setTasks(List<RequisitionRecord> list) {
        this.tasks = list;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setTotalCount(int i) {
        this.totalCount = i;
    }

}
