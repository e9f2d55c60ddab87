/*
 * Job posting summary that can be sorted, compared and serialized. equals and hashCode identify a
 * posting by id and title together, while the natural ordering in compareTo uses the title alone
 * and ignores case. The many flag fields are plain state with setters, and only some have matching
 * getters here. Because ordering and equality use different fields, two postings with the same
 * title but different ids compare as 0 yet are not equal, which matters when the same postings go
 * into both sorted and hash-based collections.
 */
package app.model2;

import java.io.Serializable;

import app.json2.JsonParser;

public class JobPosting implements Comparable<JobPosting>, Serializable {

    private String id;

    private String summary;

    private String title;

    private String department;

    private String location;
    private boolean hidden;

    private String status;
    private boolean bookmarked;
    private boolean published;
    private boolean saved;
    private boolean expired;
    private boolean featured;
    private boolean remote;

    private boolean internal;

    private int    applicantCount;
    private boolean urgent;

    private String level;

    private boolean archived;
    private boolean applied;
    private boolean draft;
    private boolean checked;
    /**
     * compensation is a GroupRatingStats object, so Java serialization of a posting that holds one
     * succeeds only if that object's type is itself serializable.
     */
    private GroupRatingStats compensation;

    /**
     * Returns the total number of applicants for the job posting.
     *
     * @return number of applicants
     */
    public int getApplicantCount() { return applicantCount; }
    public boolean isBookmarked() { return bookmarked; }
    public boolean isApplied() { return applied; }
    public boolean isSaved() { return saved; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }

    public boolean isRemote() { return remote; }
    public boolean isExpired() { return expired; }
    public void setBookmarked(boolean bookmarked) { this.bookmarked = bookmarked; }
    public void setArchived(boolean archived) { this.archived = archived; }
    public void setApplied(boolean applied) { this.applied = applied; }
    public void setUrgent(boolean urgent) { this.urgent = urgent; }
    public void setPublished(boolean published) { this.published = published; }
    public void setInternal(boolean internal) { this.internal = internal; }
    public void setSaved(boolean saved) { this.saved = saved; }
    public void setFeatured(boolean featured) { this.featured = featured; }
    public void setHidden(boolean hidden) { this.hidden = hidden; }
    public void setId(String id) { this.id = id; }
    public void setLocation(String location) { this.location = location; }
    public void setTitle(String title) { this.title = title;           }
    public void setDepartment(String department) { this.department = department; }
    public void setSummary(String summary) { this.summary = summary; }
    public void setApplicantCount(int applicantCount) { this.applicantCount = applicantCount; }
    public void setRemote(boolean remote) { this.remote = remote; }
    public void setLevel(String level) { this.level = level; }
    public void setStatus(String status) { this.status = status; }
    public void setExpired(boolean expired) { this.expired = expired; }
    public void setDraft(boolean draft) { this.draft = draft; }
    public void setCompensation(GroupRatingStats compensation) { this.compensation = compensation; }
    public boolean isUrgent() { return urgent; }
    public boolean isPublished() { return published; }
    public boolean isInternal() { return internal; }

    @Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// Both id and title are dereferenced without null checks, so equals needs a non-null id on
		// this posting and, when the ids match, a non-null title here as well.
		JobPosting other = (JobPosting) obj;
		// Different ids mean different postings
		if (!id.equals(other.id))
			return false;
		// Also compare titles to be more specific
		return title.equals(other.title);
	}

	@Override
	public int hashCode() {
		// Combines the same two fields that equals compares, using the usual multiplier of 31: the
		// result is 31 * id.hashCode() + title.hashCode(), so equal postings always share a hash;
		// like equals, it needs non-null id and title.
		int result = id.hashCode();
		result = 31 * result + title.hashCode();
		return result;
	}

	@Override
	public int compareTo(JobPosting another) {
		// Orders by title regardless of case, so "analyst" sorts before "Backend" and "Dev"
		// compares as 0 with "dev"; neither title may be null.
		return this.getTitle().compareToIgnoreCase(another.getTitle());
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the location
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the department
	 */
	public String getDepartment() {
		return department;
	}

    /**
     * @return the summary
     */
    public String getSummary() {
        return summary;
    }

	/**
	 * Serializes this job posting to JSON.
	 *
	 * @return a JSON string representing this object
	 */
    @Override
	public String toString() {
		// Asks the shared Moshi instance from JsonParser for a JobPosting adapter on each call.
		return JsonParser.getMoshi().adapter(JobPosting.class).toJson(this);
	}

    /**
     * Gets the level.
     *
     * @return the level
     */
    public String getLevel() {
        return level;
    }

    /**
     * Gets the job posting status.
     *
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Gets the compensation of this job posting.
     *
     * @return the compensation
     */
    public GroupRatingStats getCompensation() {
        return compensation;
    }

}
