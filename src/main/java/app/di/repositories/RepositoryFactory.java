package app.di.repositories;

import dagger.internal.Factory;

import app.core.AppExecutors;

import et.a_2;

/**
 * Each get() builds a new LoginRepository from the AppExecutors that the a_2 returns at that call;
 * nothing is cached.
 */
public final class RepositoryFactory implements Factory<LoginRepository> {
    private final a_2<AppExecutors> provider;

    public RepositoryFactory(a_2<AppExecutors> paramProvider) {
        this.provider = paramProvider;
    }

    public static RepositoryFactory create(a_2<AppExecutors> paramProvider) {
        return new RepositoryFactory(paramProvider);
    }

    public static LoginRepository provideInstance(a_2<AppExecutors> paramProvider) {
        return new LoginRepository(paramProvider.get());
    }

    @Override
    public LoginRepository get() {
        return provideInstance(provider);
    }
}
