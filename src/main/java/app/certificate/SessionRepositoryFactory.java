/*
 * Supplies CurrCertDetailRepository instances through Dagger's Factory interface, passing in the
 * AppExecutors that the held provider returns. Each get call constructs a new repository, and the
 * static create and provideSessionRepository methods do the same work without a factory instance.
 */
package app.certificate;

import app.core.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRepositoryFactory implements Factory<CurrCertDetailRepository> {
    private final Provider<AppExecutors> provider;

    public SessionRepositoryFactory(Provider<AppExecutors> provider) {
        this.provider = provider;
    }

    public static SessionRepositoryFactory create(Provider<AppExecutors> provider) {
        return new SessionRepositoryFactory(provider);
    }

    public static CurrCertDetailRepository provideSessionRepository(Provider<AppExecutors> appExecutorsProvider) {
        return new CurrCertDetailRepository(appExecutorsProvider.get());
    }

    @Override
    public CurrCertDetailRepository get() {
        return provideSessionRepository(provider);
    }
}
