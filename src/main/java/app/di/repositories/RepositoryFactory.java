package app.di.repositories;

import dagger.internal.Factory;

import app.core.AppExecutors;

import javax.inject.Provider;

/**
 * Each get() builds a new LoginRepository from the AppExecutors that the Provider returns at that call;
 * nothing is cached.
 */
public final class RepositoryFactory implements Factory<LoginRepository> {
    private final Provider<AppExecutors> provider;

    public RepositoryFactory(Provider<AppExecutors> paramProvider) {
        this.provider = paramProvider;
    }

    public static RepositoryFactory create(Provider<AppExecutors> paramProvider) {
        return new RepositoryFactory(paramProvider);
    }

    public static LoginRepository provideInstance(Provider<AppExecutors> paramProvider) {
        return new LoginRepository(paramProvider.get());
    }

    @Override
    public LoginRepository get() {
        return provideInstance(provider);
    }
}
