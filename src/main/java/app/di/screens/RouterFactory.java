package app.di.screens;

import dagger.internal.Factory;

import et.a_2;

/**
 * Each get() builds a new GoalListViewModel from the GoalRepository that the a_2 returns at that
 * call; nothing is cached.
 */
public final class RouterFactory implements Factory<GoalListViewModel> {
    private final a_2<GoalRepository> provider;

    public RouterFactory(a_2<GoalRepository> paramProvider) {
        this.provider = paramProvider;
    }

    public static RouterFactory create(a_2<GoalRepository> paramProvider) {
        return new RouterFactory(paramProvider);
    }

    public static GoalListViewModel provideInstance(a_2<GoalRepository> paramProvider) {
        return new GoalListViewModel(paramProvider.get());
    }

    @Override
    public GoalListViewModel get() {
        return provideInstance(provider);
    }
}
