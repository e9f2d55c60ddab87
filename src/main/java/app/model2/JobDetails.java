/*
 * Mutable holder for the detailed view of one job: plain setters and getters for posting fields,
 * plus two parse methods that build LocalizedDate objects from JSON for compensation and stats.
 * Salary bounds are kept as strings, not numbers, so any formatting or comparison is left to
 * callers. Several fields, such as url, currency, department and the hiring contacts, can be set
 * here but have no getter in this class.
 */
package app.model2;

import org.json.JSONObject;

public class JobDetails {
    private int jobId;
    private int openings;
    /**
     * These booleans default to false, and jobId and openings default to 0, until their setters
     * are called.
     */
    private boolean expired, travelRequired, coverLetterRequired;
    private String title, url, location, description, minSalary, maxSalary, salaryType, currency, department, hiringManager, hrPartner;
    private LocalizedDate compensation, stats;

    public void setSalaryType(String salaryType) {
        this.salaryType = salaryType;
    }

    public String getTitle() {
        return title;
    }

    public int getJobId() {
        return jobId;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public String getMinSalary() {
        return minSalary;
    }

    public String getMaxSalary() {
        return maxSalary;
    }

    public int getOpenings() {
        return openings;
    }

    public String getSalaryType() {
        return salaryType;
    }

    public boolean isTravelRequired() {
        return travelRequired;
    }

    /**
     * Replaces stats with a new LocalizedDate built from the given object on every call; what that
     * constructor reads from the object is decided by LocalizedDate.
     */
    public void parseStats(JSONObject _root) {
        stats = new LocalizedDate(_root);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setTravelRequired(boolean travelRequired) {
        this.travelRequired = travelRequired;
    }

    /**
     * Follows the same pattern as parseStats but stores the result in compensation; this class has
     * no getter for either value.
     */
    public void parseCompensation(JSONObject _root) {
        compensation = new LocalizedDate(_root);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMinSalary(String minSalary) {
        this.minSalary = minSalary;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setHrPartner(String hrPartner) {
        this.hrPartner = hrPartner;
    }

    public void setMaxSalary(String maxSalary) {
        this.maxSalary = maxSalary;
    }

    public void setCoverLetterRequired(boolean coverLetterRequired) {
        this.coverLetterRequired = coverLetterRequired;
    }

    public void setHiringManager(String hiringManager) {
        this.hiringManager = hiringManager;
    }

    public void setOpenings(int openings) {
        this.openings = openings;
    }
}
