/*
 * Dagger factory that creates a new QueryRepository on each get(), with AppExecutors drawn from
 * the provider given to create.
 */
package app.util;

import app.core.AppExecutors;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ManagerFactory implements Factory<QueryRepository> {

  private final Provider<AppExecutors> provider;

  public ManagerFactory(Provider<AppExecutors> provider) {
    this.provider = provider;
  }

  public static ManagerFactory create(Provider<AppExecutors> provider) {
    return new ManagerFactory(provider);
  }

  /**
   * This can be used without a factory instance; get() delegates here with the stored provider.
   */
  public static QueryRepository newInstance(Provider<AppExecutors> provider) {
    return new QueryRepository(provider.get());
  }

  @Override public QueryRepository get() {
    return newInstance(provider);
  }
}
