/*
 * Dagger factory for CatalogViewModel that keeps a CatalogRepository provider. get() calls
 * newInstance, which resolves the provider and builds a new view model each time. create and the
 * constructor differ only in that create is static.
 */
package app.di.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.inject.client.CatalogRepository;

/**
 * CatalogViewModel factory injector implements dagger Factory which constructs new
 * catalogViewModel by passing Data parameters.
 */

public final class ViewModelProviderFactory implements Factory<CatalogViewModel> {

  private final Provider<CatalogRepository> provider;

  public ViewModelProviderFactory(Provider<CatalogRepository> provider) {
    this.provider = provider;
  }

  public static ViewModelProviderFactory create(Provider<CatalogRepository> provider) {
    return new ViewModelProviderFactory(provider);
  }

  public static CatalogViewModel newInstance(Provider<CatalogRepository> provider) {
    return new CatalogViewModel(provider.get());
  }

  @Override
  public CatalogViewModel get() {
    return newInstance(provider);
  }
}
