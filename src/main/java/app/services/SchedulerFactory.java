/*
 * Dagger factory for PostImpressionFetcher; it has no dependencies, so one shared INSTANCE serves
 * all callers.
 */
package app.services;

import dagger.internal.Factory;

public final class SchedulerFactory implements Factory<PostImpressionFetcher> {
    private static final SchedulerFactory INSTANCE = new SchedulerFactory();

    public static SchedulerFactory getInstance() {
        return INSTANCE;
    }

    public static PostImpressionFetcher newInstance() {
        return new PostImpressionFetcher();
    }

    /**
     * Still creates a new fetcher on each call.
     */
    @Override
    public PostImpressionFetcher get() {
        return newInstance();
    }
}
