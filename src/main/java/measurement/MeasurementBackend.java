/*
 * Backend contract made of Bundle- and string-based calls. getConditionalUserProperties and
 * getUserProperties return raw List and Map, so callers cast their contents, and
 * getMaxUserProperties gives an int for each origin.
 */
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementBackend
{
    void setConsentSettings(Bundle bundle);

    void logEventInternal(String appId, String eventName, Bundle bundle);

    void setUserIdInternal(String appId);

    void clearConditionalUserProperty(String origin, String name, Bundle bundle);

    List getConditionalUserProperties(String origin, String prefix);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    void beginAdUnitExposure(String paramString);

    int getMaxUserProperties(String origin);

    String getCurrentScreenName();

    String getAppId();

    String getGmpAppId();

    String getAppInstanceId();

    long getCurrentTime();
}
