package app.di.presenters;

import dagger.internal.Factory;

import app.core.AppExecutors;

import et.a_2;

/**
 * Each get() builds a new BrilalorRepository from the AppExecutors that the a_2 returns at that
 * moment; nothing is cached.
 */
public final class PresenterFactory implements Factory<BrilalorRepository> {
    private final a_2<AppExecutors> provider;

    public PresenterFactory(a_2<AppExecutors> paramProvider) {
        this.provider = paramProvider;
    }

    public static PresenterFactory create(a_2<AppExecutors> paramProvider) {
        return new PresenterFactory(paramProvider);
    }

    public static BrilalorRepository provideInstance(a_2<AppExecutors> paramProvider) {
        return new BrilalorRepository(paramProvider.get());
    }

    @Override
    public BrilalorRepository get() {
        return provideInstance(provider);
    }
}
