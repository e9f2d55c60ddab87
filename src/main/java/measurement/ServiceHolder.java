/*
 * Holds one final n4_2 reference, set at construction and exposed as a public field.
 */
package measurement;

import com.google.android.gms.measurement.internal.n4_2;

public final class ServiceHolder
{
    public final n4_2 delegate;

    public ServiceHolder(n4_2 delegate) {
        this.delegate = delegate;
    }
}
