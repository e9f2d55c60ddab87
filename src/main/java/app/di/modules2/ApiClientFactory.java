package app.di.modules2;

import dagger.internal.Factory;

import app.inject.client.CatalogRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new CatalogCategoryListViewModel from the CatalogRepository returned by the
 * Provider at that call; no instance is kept.
 */
public final class ApiClientFactory implements Factory<CatalogCategoryListViewModel> {
    private final Provider<CatalogRepository> provider;

    public ApiClientFactory(Provider<CatalogRepository> paramProvider) {
        this.provider = paramProvider;
    }

    public static ApiClientFactory create(Provider<CatalogRepository> paramProvider) {
        return new ApiClientFactory(paramProvider);
    }

    public static CatalogCategoryListViewModel provideInstance(Provider<CatalogRepository> paramProvider) {
        return new CatalogCategoryListViewModel(paramProvider.get());
    }

    @Override
    public CatalogCategoryListViewModel get() {
        return provideInstance(provider);
    }
}
