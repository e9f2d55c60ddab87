package app.di.screens;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new GoalListViewModel from the GoalRepository that the Provider returns at that
 * call; nothing is cached.
 */
public final class RouterFactory implements Factory<GoalListViewModel> {
    private final Provider<GoalRepository> provider;

    public RouterFactory(Provider<GoalRepository> paramProvider) {
        this.provider = paramProvider;
    }

    public static RouterFactory create(Provider<GoalRepository> paramProvider) {
        return new RouterFactory(paramProvider);
    }

    public static GoalListViewModel provideInstance(Provider<GoalRepository> paramProvider) {
        return new GoalListViewModel(paramProvider.get());
    }

    @Override
    public GoalListViewModel get() {
        return provideInstance(provider);
    }
}
