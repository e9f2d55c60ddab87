package app.di.screens;

import dagger.internal.Factory;

import app.core.AppExecutors;

import javax.inject.Provider;

/**
 * Each get() builds a new GoalRepository from the AppExecutors that the Provider returns at that call;
 * nothing is cached.
 */
public final class UseCaseFactory implements Factory<GoalRepository> {
    private final Provider<AppExecutors> provider;

    public UseCaseFactory(Provider<AppExecutors> paramProvider) {
        this.provider = paramProvider;
    }

    public static UseCaseFactory create(Provider<AppExecutors> paramProvider) {
        return new UseCaseFactory(paramProvider);
    }

    public static GoalRepository provideInstance(Provider<AppExecutors> paramProvider) {
        return new GoalRepository(paramProvider.get());
    }

    @Override
    public GoalRepository get() {
        return provideInstance(provider);
    }
}
