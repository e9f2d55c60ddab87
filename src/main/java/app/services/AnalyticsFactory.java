/*
 * Dagger factory for ImpressionBeanFetcher; it has no dependencies, so one shared INSTANCE serves
 * all callers.
 */
package app.services;

import dagger.internal.Factory;

public final class AnalyticsFactory implements Factory<ImpressionBeanFetcher> {
    private static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

    public static AnalyticsFactory getInstance() {
        return INSTANCE;
    }

    public static ImpressionBeanFetcher newInstance() {
        return new ImpressionBeanFetcher();
    }

    /**
     * Still creates a new fetcher on each call.
     */
    @Override
    public ImpressionBeanFetcher get() {
        return newInstance();
    }
}
