package com.garrinix.anywhere.player.model;

/** SCORM 1.2 cmi.core.credit vocabulary. */
public enum CMICredit {
    CREDIT("credit");

    private final String value;

    CMICredit(String value) {
        this.value = value;
    }

    /** The vocabulary word stored in the CMI data model. */
    public String value() {
        return value;
    }
}
