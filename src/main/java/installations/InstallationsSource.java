/*
 * Supplies an installation ID and an InstallationTokenResult as LiveValue results, and the token
 * fetch takes a boolean flag.
 */
package installations;

import com.google.firebase.installations.InstallationTokenResult;

import async.LiveValue;

public interface InstallationsSource
{
    LiveValue<String> getId();

    LiveValue<InstallationTokenResult> getToken(boolean forRefresh);
}
