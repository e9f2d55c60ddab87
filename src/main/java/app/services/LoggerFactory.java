/*
 * Dagger factory for ImpressionDetailFetcher; it has no dependencies, so one shared INSTANCE
 * serves all callers.
 */
package app.services;

import dagger.internal.Factory;

public final class LoggerFactory implements Factory<ImpressionDetailFetcher> {
    private static final LoggerFactory INSTANCE = new LoggerFactory();

    public static LoggerFactory getInstance() {
        return INSTANCE;
    }

    public static ImpressionDetailFetcher newInstance() {
        return new ImpressionDetailFetcher();
    }

    /**
     * Still creates a new fetcher on each call.
     */
    @Override
    public ImpressionDetailFetcher get() {
        return newInstance();
    }
}
