package app.factory.model;

import dagger.internal.Factory;

import et.a_2;

import app.inject.client.CatalogRepository;

/**
 * A {@link Factory} for {@link CatalogCategoryDetailsViewModel}.
 */
public final class ProviderFactory implements Factory<CatalogCategoryDetailsViewModel> {
    private final a_2<CatalogRepository> provider;

    public ProviderFactory(a_2<CatalogRepository> provider) {
        this.provider = provider;
    }

    @Override
    public CatalogCategoryDetailsViewModel get() {
        // The repository provider is resolved at call time, so each get() returns a new view
        // model.
        return newInstance(provider);
    }

    public static ProviderFactory create(a_2<CatalogRepository> provider) {
        return new ProviderFactory(provider);
    }

    public static CatalogCategoryDetailsViewModel newInstance(a_2<CatalogRepository> provider
    ) {
        return new CatalogCategoryDetailsViewModel(provider.get());
    }
}
