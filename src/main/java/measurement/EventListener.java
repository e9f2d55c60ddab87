/*
 * Callback that receives an event as two strings, a Bundle and a long.
 */
package measurement;

import android.os.Bundle;

public interface EventListener
{
    public abstract void onEvent(String s, String s1, Bundle bundle, long l);
}
