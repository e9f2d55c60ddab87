/*
 * Holds one learning offering's display data as a mutable bean: setters fill the fields and
 * getters read some of them back. Equality and hashing cover ten value fields and leave out the
 * checked state, the suggested offering and the warn/error list, so two instances that differ only
 * in those three compare equal and share a hash.
 */
package com.garrinix.spc.bean;

import com.garrinix.screens.learning.certification_curriculam.register.data.SuggestedOfferingModel;
import com.garrinix.screens.learning.certification_curriculam.register.data.WarnErrorModel;

import java.util.List;
import java.util.Objects;

public class LearningInterventions {

    /**
     * Three-state selection; NONE is the starting value of every new instance and is distinct from
     * an explicit UNCHECKED.
     */
    public enum CheckedState {
        NONE,
        CHECKED,
        UNCHECKED
    }

    private CheckedState checkedState = CheckedState.NONE;
    private String offeringId;
    private String title;
    private String location;
    private String startDate;
    private boolean enabled;
    private boolean waitlisted;
    private String status;
    private int sequence;
    private String message;
    private boolean required;
    /**
     * Both reference fields start null and stay null until their setters run; the getters return
     * the stored reference as is.
     */
    private SuggestedOfferingModel suggestedOffering = null;
    private List<WarnErrorModel> warnErrors = null;

    public CheckedState getCheckedState() {
        return checkedState;
    }

    public String getMessage() {
        return message;
    }

    public String getLocation() {
        return location;
    }

    public String getTitle() {
        return title;
    }

    public String getOfferingId() {
        return offeringId;
    }

    /**
     * Compares the same ten fields that hashCode hashes, which keeps the equals/hashCode contract;
     * string fields go through Objects.equals, so two nulls match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LearningInterventions that = (LearningInterventions) o;
        return enabled == that.enabled &&
                waitlisted == that.waitlisted &&
                sequence == that.sequence && required==that.required&&
                Objects.equals(offeringId, that.offeringId) &&
                Objects.equals(title, that.title) &&
                Objects.equals(location, that.location) &&
                Objects.equals(startDate, that.startDate) &&
                Objects.equals(status, that.status) &&
                Objects.equals(message, that.message);
    }

    public String getStatus() {
        return status;
    }

    public SuggestedOfferingModel getSuggestedOffering() {
        return suggestedOffering;
    }

    public List<WarnErrorModel> getWarnErrors() {
        return warnErrors;
    }

    /**
     * Must list exactly the fields equals compares; adding a field to one without the other breaks
     * hash-based collections.
     */
    @Override
    public int hashCode() {

        return Objects.hash(enabled, offeringId, title, location, startDate, waitlisted, status, sequence, message, required);
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setCheckedState(CheckedState checkedState) {
        this.checkedState = checkedState;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOfferingId(String offeringId) {
        this.offeringId = offeringId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSuggestedOffering(SuggestedOfferingModel suggestedOffering) {
        this.suggestedOffering = suggestedOffering;
    }

    public void setWaitlisted(boolean waitlisted) {
        this.waitlisted = waitlisted;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getWarnErrors.
     */
    public void setWarnErrors(List<WarnErrorModel> warnErrors) {
        this.warnErrors = warnErrors;
    }
}
