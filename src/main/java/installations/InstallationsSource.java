package installations;

import com.google.firebase.installations.f_2;

import async.LiveValue;

public interface InstallationsSource
{
    /**
     * Both lookups hand back a LiveValue rather than a plain result
     */
    LiveValue<String> getId();

    LiveValue<f_2> getToken(boolean forRefresh);
}
