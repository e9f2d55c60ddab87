package com.garrinix.anywhere.player.model;

/** State of a stored content attempt. */
public enum AttemptStatus {
    ACTIVE("active"),
    SUSPENDED("suspended");

    private final String value;

    AttemptStatus(String value) {
        this.value = value;
    }

    /** The vocabulary word stored in the CMI data model. */
    public String value() {
        return value;
    }
}
