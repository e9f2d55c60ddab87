/*
 * Pipeline record exposed through the CatalogItemData interface: string fields with setters and,
 * for most of them, getters, plus a stage list of ActionItem values. owner, active, currentStage
 * and stages can be set but not read back through this class.
 */
package app.model2;

import java.util.List;

/**
 * Pipeline shown as a CatalogItemData. getTitle and setTitle both use the field name, while getName
 * and setName both use the field title, so each pair round-trips.
 */
public class JobPipeline implements CatalogItemData {
    private String title, name, department, level, category, salaryRange, owner, status, currentStage;
    private boolean urgent;
    private String code;
    /**
     * active is a boxed Boolean, so it stays null until setActive is called and setActive(null) is
     * accepted; the primitive urgent defaults to false instead.
     */
    private Boolean active;
    private List<ActionItem> stages;
    private String summary;

    /**
     * For example, setTitle("A") followed by getTitle() gives "A", while getName() still returns
     * whatever setName stored.
     */
    public String getTitle() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getSalaryRange() {
        return salaryRange;
    }

    public String getDepartment() {
        return department;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isUrgent() {
        return urgent;
    }

    /**
     * Stores the caller's list itself, so anything added to that list afterwards also appears in
     * this pipeline's stages.
     */
    public void setStages(List<ActionItem> stages) {
        this.stages = stages;
    }

    public void setCurrentStage(String currentStage) {
        this.currentStage = currentStage;
    }

    public void setTitle(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String title) {
        this.title = title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSalaryRange(String salaryRange) {
        this.salaryRange = salaryRange;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }
}
