/*
 * Exposes one class-wide string value through a static getter.
 */
package app.api;

import app.constants.SabaMobileRequest;

public class CachedValueHolder extends SabaMobileRequest {

    private static String value;
    public static String getCachedValue(){
        return value;
    }

}
