package app.results.api;

import app.core.AppExecutors;

import dagger.internal.Factory;

import et.a_2;

/**
 * Every get() builds a new ResultsRepository; nothing is cached here.
 */
public final class SessionRepositoryFactory implements Factory<ResultsRepository> {
    private final a_2<AppExecutors> provider;

    public SessionRepositoryFactory(a_2<AppExecutors> provider) {
        this.provider = provider;
    }

    public static SessionRepositoryFactory create(a_2<AppExecutors> provider) {
        return new SessionRepositoryFactory(provider);
    }

    public static ResultsRepository newInstance(a_2<AppExecutors> provider) {
        // provider.get() is called at construction time, not when the factory is made.
        return new ResultsRepository(provider.get());
    }

    @Override
    public ResultsRepository get() {
        return newInstance(this.provider);
    }
}
