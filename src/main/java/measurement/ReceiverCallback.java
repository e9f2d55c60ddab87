/*
 * Callback with the same onReceive(Context, Intent) shape as a BroadcastReceiver.
 */
package measurement;

import android.content.Context;
import android.content.Intent;

public interface ReceiverCallback
{
    void onReceive(Context context, Intent intent);
}
