/*
 * Dagger factory that constructs a DeliveryTypesRepository on every get(). It resolves the
 * AppExecutors provider anew each time and never caches a repository.
 */
package app.util;

import app.core.AppExecutors;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<DeliveryTypesRepository> {
  private final Provider<AppExecutors> provider;

  public RepositoryFactory(Provider<AppExecutors> provider) {
    this.provider = provider;
  }

  public static RepositoryFactory create(Provider<AppExecutors> provider) {
    return new RepositoryFactory(provider);
  }

  /**
   * Each call reads provider.get(), so whether two repositories share executors depends on how
   * that provider is scoped.
   */
  public static DeliveryTypesRepository newInstance(Provider<AppExecutors> provider) {
    return new DeliveryTypesRepository(provider.get());
  }

  @Override public DeliveryTypesRepository get() {
    return newInstance(provider);
  }
}
