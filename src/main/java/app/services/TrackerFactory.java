/*
 * Dagger factory for ImpressionListFetcher; it has no dependencies, so one shared INSTANCE serves
 * all callers.
 */
package app.services;

import dagger.internal.Factory;

public final class TrackerFactory implements Factory<ImpressionListFetcher> {
    private static final TrackerFactory INSTANCE = new TrackerFactory();

    public static TrackerFactory getInstance() {
        return INSTANCE;
    }

    public static ImpressionListFetcher newInstance() {
        return new ImpressionListFetcher();
    }

    /**
     * Still creates a new fetcher on each call.
     */
    @Override
    public ImpressionListFetcher get() {
        return newInstance();
    }
}
