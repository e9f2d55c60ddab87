/*
 * Empty final class with no fields or methods, so it holds no state or behavior.
 */
package com.garrinix.screens.recruit.candidate;

public final class CandidateDetailHelper {
}
