/*
 * Dagger factory that builds ResultsRepository instances from AppExecutors obtained through a
 * Provider.
 */
package app.results.api;

import app.core.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRepositoryFactory implements Factory<ResultsRepository> {
    private final Provider<AppExecutors> provider;

    public SessionRepositoryFactory(Provider<AppExecutors> provider) {
        this.provider = provider;
    }

    public static SessionRepositoryFactory create(Provider<AppExecutors> provider) {
        return new SessionRepositoryFactory(provider);
    }

    /**
     * Resolves the executors at call time via provider.get(), not when the factory is created.
     */
    public static ResultsRepository newInstance(Provider<AppExecutors> provider) {
        return new ResultsRepository(provider.get());
    }

    /**
     * Each call returns a new ResultsRepository.
     */
    @Override
    public ResultsRepository get() {
        return newInstance(this.provider);
    }
}
