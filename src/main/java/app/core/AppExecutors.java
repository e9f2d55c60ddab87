/*
 * Hands out two executors through getters; the no-argument constructor creates them, and the other
 * constructor accepts any pair.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Shared executors: one background thread for computing results and a small pool for network
 * calls.
 */
public class AppExecutors {
    private final Executor backgroundExecutor;
    private final Executor networkIO;

    public AppExecutors() {
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3));
    }

    public AppExecutors(Executor backgroundExecutor, Executor networkIO) {
        this.backgroundExecutor = backgroundExecutor;
        this.networkIO = networkIO;
    }

    public Executor backgroundExecutor() {
        return backgroundExecutor;
    }

    /**
     * Returns the same executor as backgroundExecutor; with the default constructor, tasks from
     * both run one at a time on its single thread.
     */
    public Executor backgroundThread() {
        return backgroundExecutor;
    }

    public Executor networkIO() {
        return networkIO;
    }
}
