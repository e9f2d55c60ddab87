/*
 * Dagger factory for ImpressionSaver; it has no dependencies, so one shared INSTANCE serves all
 * callers.
 */
package app.services;

import dagger.internal.Factory;

public final class PreferencesFactory implements Factory<ImpressionSaver> {
    private static final PreferencesFactory INSTANCE = new PreferencesFactory();

    public static PreferencesFactory getInstance() {
        return INSTANCE;
    }

    public static ImpressionSaver newInstance() {
        return new ImpressionSaver();
    }

    /**
     * Still creates a new saver on each call.
     */
    @Override
    public ImpressionSaver get() {
        return newInstance();
    }
}
