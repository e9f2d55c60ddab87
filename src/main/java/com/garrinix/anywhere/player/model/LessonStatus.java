package com.garrinix.anywhere.player.model;

/** SCORM 1.2 cmi.core.lesson_status vocabulary. */
public enum LessonStatus {
    PASSED("passed"),
    COMPLETED("completed"),
    FAILED("failed"),
    INCOMPLETE("incomplete"),
    BROWSED("browsed"),
    NOT_ATTEMPTED("not attempted");

    private final String value;

    LessonStatus(String value) {
        this.value = value;
    }

    /** The vocabulary word stored in the CMI data model. */
    public String value() {
        return value;
    }
}
