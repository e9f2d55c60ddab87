/*
 * Supplies AppExecutors through a Factory; the factory is one shared instance, yet get() and
 * create() construct a new AppExecutors on every call.
 */
package app.core;

import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<AppExecutors> {
    private static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public static RepositoryFactory getInstance() {
        return INSTANCE;
    }

    public static AppExecutors create() {
        return new AppExecutors();
    }

    @Override
    public AppExecutors get() {
        return create();
    }
}
