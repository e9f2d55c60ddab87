package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Computes a value on the background executor and hands it to liveData, recomputing after each
 * invalidation.
 */
public abstract class ComputableLiveData<T> {
    private final Runnable invalidationRunnable;
    private final Runnable refreshRunnable;
    final AppExecutors appExecutors;
    final AtomicBoolean computing;
    final Executor executor;
    final AtomicBoolean invalid;
    final MutableLiveData<T> liveData;

    protected abstract T compute();

    public LiveData<T> getLiveData() {
        return this.liveData;
    }

    public void invalidate() {
        this.invalidationRunnable.run();
    }

    public ComputableLiveData(AppExecutors appExecutors) {
        // Starts invalid so the first refresh always runs compute().
        this.invalid = new AtomicBoolean(true);
        this.computing = new AtomicBoolean(false);
        this.refreshRunnable = new Runnable() {
            @Override
            public void run() {
                boolean computed;
                do {
                    computed = false;
                    // Only one thread computes at a time; a refresh that loses this race does
                    // nothing and relies on the winner's loop.
                    if (ComputableLiveData.this.computing.compareAndSet(false, true)) {
                        T value = null;
                        try {
                            // Recompute for as long as the data keeps being invalidated
                            while (ComputableLiveData.this.invalid.compareAndSet(true, false)) {
                                value = ComputableLiveData.this.compute();
                                computed = true;
                            }
                            // Only a value that was actually computed is handed to postValue(), so a pass
                            // that found nothing invalid publishes nothing.
                            if (computed) {
                                ComputableLiveData.this.liveData.postValue(value);
                            }
                        } finally {
                            ComputableLiveData.this.computing.set(false);
                        }
                    }
                } while (computed && ComputableLiveData.this.invalid.get());
            }
        };
        this.invalidationRunnable = new Runnable() {
            @Override
            public void run() {
                // hasActiveObservers() is read before the flag flip, so its result applies to this invalidation
                // only.
                boolean isActive = ComputableLiveData.this.liveData.hasActiveObservers();
                // Only the call that flips invalid from false to true may schedule a refresh, so
                // repeated invalidations queue at most one.
                if (ComputableLiveData.this.invalid.compareAndSet(false, true) && isActive) {
                    ComputableLiveData computableLiveData = ComputableLiveData.this;
                    computableLiveData.executor.execute(computableLiveData.refreshRunnable);
                }
            }
        };
        this.appExecutors = appExecutors;
        this.executor = appExecutors.backgroundExecutor();
        // Built after executor is assigned because onActive() uses it; refreshRunnable only computes
        // while invalid is set, so extra onActive() calls are cheap.
        this.liveData = new MutableLiveData<T>() {
            @Override
            protected void onActive() {
                ComputableLiveData.this.executor.execute(ComputableLiveData.this.refreshRunnable);
            }
        };
    }
}
