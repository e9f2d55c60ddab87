/*
 * Holds a static string that DetailCaptureRequest reads for its LEARNING_BASIC_DETAIL entry.
 */
package app.api;

import app.constants.SabaMobileRequest;

public class SavedResponseHolder extends SabaMobileRequest {
    private static String savedResponse = null;

    public static String getSavedResponse() {
        return savedResponse;
    }
}
