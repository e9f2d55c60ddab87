package app.di.modules2;

import dagger.internal.Factory;

import app.inject.client.CatalogRepository;

import et.a_2;

/**
 * Each get() builds a new CatalogCategoryListViewModel from the CatalogRepository returned by the
 * a_2 at that call; no instance is kept.
 */
public final class ApiClientFactory implements Factory<CatalogCategoryListViewModel> {
    private final a_2<CatalogRepository> provider;

    public ApiClientFactory(a_2<CatalogRepository> paramProvider) {
        this.provider = paramProvider;
    }

    public static ApiClientFactory create(a_2<CatalogRepository> paramProvider) {
        return new ApiClientFactory(paramProvider);
    }

    public static CatalogCategoryListViewModel provideInstance(a_2<CatalogRepository> paramProvider) {
        return new CatalogCategoryListViewModel(paramProvider.get());
    }

    @Override
    public CatalogCategoryListViewModel get() {
        return provideInstance(provider);
    }
}
