package app.di.screens;

import dagger.internal.Factory;

import app.core.AppExecutors;

import et.a_2;

/**
 * Each get() builds a new GoalRepository from the AppExecutors that the a_2 returns at that call;
 * nothing is cached.
 */
public final class UseCaseFactory implements Factory<GoalRepository> {
    private final a_2<AppExecutors> provider;

    public UseCaseFactory(a_2<AppExecutors> paramProvider) {
        this.provider = paramProvider;
    }

    public static UseCaseFactory create(a_2<AppExecutors> paramProvider) {
        return new UseCaseFactory(paramProvider);
    }

    public static GoalRepository provideInstance(a_2<AppExecutors> paramProvider) {
        return new GoalRepository(paramProvider.get());
    }

    @Override
    public GoalRepository get() {
        return provideInstance(provider);
    }
}
