/*
 * Builds a CatalogCategoryDetailsViewModel for Dagger by taking a CatalogRepository from the held
 * Provider and passing it to the view model's constructor.
 */
package app.factory.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.inject.client.CatalogRepository;

/**
 * A {@link Factory} for {@link CatalogCategoryDetailsViewModel}.
 */
public final class ProviderFactory implements Factory<CatalogCategoryDetailsViewModel> {
    private final Provider<CatalogRepository> provider;

    public ProviderFactory(Provider<CatalogRepository> provider) {
        this.provider = provider;
    }

    @Override
    public CatalogCategoryDetailsViewModel get() {
        return newInstance(provider);
    }

    public static ProviderFactory create(Provider<CatalogRepository> provider) {
        return new ProviderFactory(provider);
    }

    public static CatalogCategoryDetailsViewModel newInstance(Provider<CatalogRepository> provider
    ) {
        // The repository is requested from the provider on every call and nothing is cached here,
        // so any sharing depends on how the provider was bound.
        return new CatalogCategoryDetailsViewModel(provider.get());
    }
}
