package com.garrinix.util;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that delivers each value that was set only once.
 */
public class SingleLiveEvent<T> extends androidx.lifecycle.f0_2<T> {

    /**
     * Set in q before the value goes to the superclass. The wrapper added in j clears it with
     * compareAndSet, so each value is delivered at most once.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void j(androidx.lifecycle.u_2 owner, final androidx.lifecycle.g0_2<? super T> observer) {

        if (h()) {
            LogUtil.logLong("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // forward only values that are still pending
        super.j(owner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.d(value);
            }
        });
    }

    @Override
    public void q(T t) {
        pending.set(true);
        super.q(t);
    }

}
