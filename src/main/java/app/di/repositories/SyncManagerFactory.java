package app.di.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new LoginViewModel from the LoginRepository returned by the Provider at that
 * call; nothing is cached.
 */
public final class SyncManagerFactory implements Factory<LoginViewModel> {
    private final Provider<LoginRepository> provider;

    public SyncManagerFactory(Provider<LoginRepository> paramProvider) {
        this.provider = paramProvider;
    }

    public static SyncManagerFactory create(Provider<LoginRepository> paramProvider) {
        return new SyncManagerFactory(paramProvider);
    }

    public static LoginViewModel provideInstance(Provider<LoginRepository> paramProvider) {
        return new LoginViewModel(paramProvider.get());
    }

    @Override
    public LoginViewModel get() {
        return provideInstance(provider);
    }
}
