/*
 * Passes a string array and a file straight to the matching base-class constructor.
 */
package app.api;

import app.constants.SabaMobileRequest;

import java.io.File;

public class FileUploadRequest extends SabaMobileRequest {
    public FileUploadRequest(String[] responseSplit, File file) {
        super(responseSplit, file);
    }
}
