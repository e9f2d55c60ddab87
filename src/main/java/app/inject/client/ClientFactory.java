/*
 * Supplies a new CatalogRepository to the Dagger graph from an AppExecutors provider. Both the
 * instance get() and the static provideInstance build it the same way.
 */
package app.inject.client;

import javax.inject.Provider;

import app.core.AppExecutors;

import dagger.internal.Factory;

public final class ClientFactory implements Factory<CatalogRepository> {
  private final Provider<AppExecutors> sourceProvider;

  public ClientFactory(Provider<AppExecutors> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CatalogRepository get() {
    return provideInstance(sourceProvider);
  }

  public static ClientFactory create(Provider<AppExecutors> sourceProvider) {
    return new ClientFactory(sourceProvider);
  }

  public static CatalogRepository provideInstance(Provider<AppExecutors> sourceProvider) {
    // The provider is read on every call, so each call yields a separate repository.
    return new CatalogRepository(sourceProvider.get());
  }
}
