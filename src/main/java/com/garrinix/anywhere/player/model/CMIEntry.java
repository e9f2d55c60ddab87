package com.garrinix.anywhere.player.model;

/** SCORM 1.2 cmi.core.entry vocabulary. */
public enum CMIEntry {
    AB_INITIO("ab-initio"),
    RESUME("resume"),
    BLANK("");

    private final String value;

    CMIEntry(String value) {
        this.value = value;
    }

    /** The vocabulary word stored in the CMI data model. */
    public String value() {
        return value;
    }
}
