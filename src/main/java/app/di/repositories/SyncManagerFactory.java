package app.di.repositories;

import dagger.internal.Factory;

import et.a_2;

/**
 * Each get() builds a new LoginViewModel from the LoginRepository returned by the a_2 at that
 * call; nothing is cached.
 */
public final class SyncManagerFactory implements Factory<LoginViewModel> {
    private final a_2<LoginRepository> provider;

    public SyncManagerFactory(a_2<LoginRepository> paramProvider) {
        this.provider = paramProvider;
    }

    public static SyncManagerFactory create(a_2<LoginRepository> paramProvider) {
        return new SyncManagerFactory(paramProvider);
    }

    public static LoginViewModel provideInstance(a_2<LoginRepository> paramProvider) {
        return new LoginViewModel(paramProvider.get());
    }

    @Override
    public LoginViewModel get() {
        return provideInstance(provider);
    }
}
