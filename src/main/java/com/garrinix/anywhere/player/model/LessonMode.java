package com.garrinix.anywhere.player.model;

/** SCORM 1.2 cmi.core.lesson_mode vocabulary. */
public enum LessonMode {
    NORMAL("normal");

    private final String value;

    LessonMode(String value) {
        this.value = value;
    }

    /** The vocabulary word stored in the CMI data model. */
    public String value() {
        return value;
    }
}
