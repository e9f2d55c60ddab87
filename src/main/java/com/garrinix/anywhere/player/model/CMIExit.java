package com.garrinix.anywhere.player.model;

/** SCORM 1.2 cmi.core.exit vocabulary (only the empty value is used). */
public enum CMIExit {
    BLANK("");

    private final String value;

    CMIExit(String value) {
        this.value = value;
    }

    /** The vocabulary word stored in the CMI data model. */
    public String value() {
        return value;
    }
}
