/*
 * Dagger factory for ReceivedImpressionFetcher; it has no dependencies, so one shared INSTANCE
 * serves all callers.
 */
package app.services;

import dagger.internal.Factory;

public final class DatabaseFactory implements Factory<ReceivedImpressionFetcher> {
    private static final DatabaseFactory INSTANCE = new DatabaseFactory();

    public static DatabaseFactory getInstance() {
        return INSTANCE;
    }

    public static ReceivedImpressionFetcher newInstance() {
        return new ReceivedImpressionFetcher();
    }

    /**
     * Still creates a new fetcher on each call.
     */
    @Override
    public ReceivedImpressionFetcher get() {
        return newInstance();
    }
}
