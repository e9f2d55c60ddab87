package app.di.presenters;

import dagger.internal.Factory;

import app.core.AppExecutors;

import javax.inject.Provider;

/**
 * Each get() builds a new BrilalorRepository from the AppExecutors that the Provider returns at that
 * moment; nothing is cached.
 */
public final class PresenterFactory implements Factory<BrilalorRepository> {
    private final Provider<AppExecutors> provider;

    public PresenterFactory(Provider<AppExecutors> paramProvider) {
        this.provider = paramProvider;
    }

    public static PresenterFactory create(Provider<AppExecutors> paramProvider) {
        return new PresenterFactory(paramProvider);
    }

    public static BrilalorRepository provideInstance(Provider<AppExecutors> paramProvider) {
        return new BrilalorRepository(paramProvider.get());
    }

    @Override
    public BrilalorRepository get() {
        return provideInstance(provider);
    }
}
