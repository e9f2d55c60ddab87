/*
 * Declares a final class with no fields or methods.
 */
package com.garrinix.screens.checkins.checkindetail.note;

public final class NoteEmptyHolder {
}
