/*
 * Dagger factory for ImpressionRefreshFetcher; it has no dependencies, so one shared INSTANCE
 * serves all callers.
 */
package app.services;

import dagger.internal.Factory;

public final class CacheFactory implements Factory<ImpressionRefreshFetcher> {
    private static final CacheFactory INSTANCE = new CacheFactory();

    public static CacheFactory getInstance() {
        return INSTANCE;
    }

    public static ImpressionRefreshFetcher newInstance() {
        return new ImpressionRefreshFetcher();
    }

    /**
     * Still creates a new fetcher on each call.
     */
    @Override
    public ImpressionRefreshFetcher get() {
        return newInstance();
    }
}
