package com.garrinix.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that delivers each value that was set only once.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * Set in setValue before the value goes to the superclass. The wrapper added in observe clears
     * it with compareAndSet, so each value is delivered at most once.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {

        if (hasActiveObservers()) {
            LogUtil.logLong("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // forward only values that are still pending
        super.observe(owner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }

}
