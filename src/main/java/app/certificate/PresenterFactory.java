/*
 * Supplies CurrCertDetailViewModel instances through Dagger's Factory interface. Each get call
 * builds a new view model from whatever the repository provider returns at that moment. The static
 * create and providePresenter methods do the same work without holding a factory instance.
 */
package app.certificate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<CurrCertDetailViewModel> {
    private final Provider<CurrCertDetailRepository> provider;

    public PresenterFactory(Provider<CurrCertDetailRepository> provider) {
        this.provider = provider;
    }

    public static PresenterFactory create(Provider<CurrCertDetailRepository> provider) {
        return new PresenterFactory(provider);
    }

    public static CurrCertDetailViewModel providePresenter(Provider<CurrCertDetailRepository> repositoryProvider) {
        return new CurrCertDetailViewModel(repositoryProvider.get());
    }

    @Override
    public CurrCertDetailViewModel get() {
        return providePresenter(provider);
    }
}
