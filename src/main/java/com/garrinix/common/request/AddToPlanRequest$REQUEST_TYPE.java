/*
 * Enum with exactly two constants, COURSE (ordinal 0) and CURRICULUM.
 */
package com.garrinix.common.request;

public enum AddToPlanRequest$REQUEST_TYPE {
        COURSE, CURRICULUM
    }
