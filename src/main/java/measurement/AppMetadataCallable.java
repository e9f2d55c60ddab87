/*
 * Delays building a ke_2 named "internal.appMetadata", which wraps a b4_2 made from the stored
 * h4_2 and app id, until call() runs; each call builds new instances.
 */
package measurement;

import com.google.android.gms.internal.measurement.ke_2;
import com.google.android.gms.measurement.internal.b4_2;
import com.google.android.gms.measurement.internal.h4_2;

import java.util.concurrent.Callable;

public final class AppMetadataCallable implements Callable
{
    public final h4_2 source;
    public final String appId;

    public AppMetadataCallable(h4_2 source, String appId) {
        this.source = source;
        this.appId = appId;
    }

    @Override
    public final Object call()
    {
        h4_2 source = this.source;
        String appId = this.appId;
        return new ke_2("internal.appMetadata", new b4_2(source, appId));
    }
}
