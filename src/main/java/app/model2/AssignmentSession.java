package app.model2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Assignment session.
 */
public class AssignmentSession {
    /**
     * completed and cancelled are never read from JSON; they start false and change only through
     * their setters. madhocSessionInfo has no getter.
     */
    private String assignmentId;
    private String madhocSessionInfo;
    private String sessionDisplay;
    private LocalizedDate startDate;
    private LocalizedDate endDate;
    private boolean completed;
    private boolean cancelled;

    /**
     * Instantiates a new Assignment session.
     *
     * @param obj the obj
     */
    public AssignmentSession(JSONObject obj) {
        Object assignId;
        Object madhocInfo;
        Object startDate;
        Object endDate;

        try {
            assignId = JsonUtils.getObject("assignmentId", obj);
            // Each string value must be a String; another type throws ClassCastException, which
            // the JSONException handler does not catch.
            this.assignmentId = (String) assignId;

            madhocInfo = JsonUtils.getObject("madhocSessionInfo", obj);
            this.madhocSessionInfo = (String) madhocInfo;
            madhocInfo = JsonUtils.getObject("madhocSessionInfo", obj);
            this.sessionDisplay = (String) madhocInfo;

            madhocInfo = JsonUtils.getObject("appliedTimeZone", obj);
            // sessionDisplay is the session info, a space, then the time zone. A null on either
            // side is written as the word null, e.g. null info with UTC gives "null UTC".
            this.sessionDisplay += " " + madhocInfo;

            startDate = JsonUtils.getObject("startDate", obj);
            // Dates are wrapped only when present and must be JSON objects; a missing date stays
            // null.
            if (startDate != null) {
                JSONObject jsonObject = (JSONObject) startDate;
                this.startDate = new LocalizedDate(jsonObject);
            }

            endDate = JsonUtils.getObject("endDate", obj);
            if (endDate != null) {
                JSONObject jsonObject = (JSONObject) endDate;
                this.endDate = new LocalizedDate(jsonObject);
            }

        } catch (JSONException e) {
            // On failure, fields not yet reached stay null.
            e.printStackTrace();
        }
    }

    /**
     * Gets end date.
     *
     * @return the end date
     */
    public LocalizedDate getEndDate() {
        return endDate;
    }

    /**
     * Is completed boolean.
     *
     * @return the boolean
     */
    public boolean isCompleted() {
        return this.completed;
    }

    /**
     * Gets start date.
     *
     * @return the start date
     */
    public LocalizedDate getStartDate() {
        return startDate;
    }

    /**
     * Gets assignment id.
     *
     * @return the assignment id
     */
    public String getAssignmentId() {
        return assignmentId;
    }

    /**
     * Gets session display.
     *
     * @return the session display
     */
    public String getSessionDisplay() {
        return sessionDisplay;
    }

    /**
     * Is cancelled boolean.
     *
     * @return the boolean
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Sets cancelled.
     *
     * @param cancelled the cancelled
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Sets completed.
     *
     * @param completed the completed
     */
    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
