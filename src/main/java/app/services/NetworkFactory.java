/*
 * Dagger factory for SentImpressionFetcher; it has no dependencies, so one shared INSTANCE serves
 * all callers.
 */
package app.services;

import dagger.internal.Factory;

public final class NetworkFactory implements Factory<SentImpressionFetcher> {
    private static final NetworkFactory INSTANCE = new NetworkFactory();

    public static NetworkFactory getInstance() {
        return INSTANCE;
    }

    public static SentImpressionFetcher newInstance() {
        return new SentImpressionFetcher();
    }

    /**
     * Still creates a new fetcher on each call.
     */
    @Override
    public SentImpressionFetcher get() {
        return newInstance();
    }
}
