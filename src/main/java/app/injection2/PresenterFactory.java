/*
 * Lets Dagger produce FilterRepository objects from an AppExecutors provider. get and newInstance
 * each build a new repository from one provider.get call, and create wraps a provider in a new
 * factory.
 */
package app.injection2;

import app.core.AppExecutors;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<FilterRepository> {
  private final Provider<AppExecutors> provider;

  public PresenterFactory(Provider<AppExecutors> provider) {
    this.provider = provider;
  }

  @Override
  public FilterRepository get() {
    return newInstance(provider);
  }

  public static PresenterFactory create(Provider<AppExecutors> provider) {
    return new PresenterFactory(provider);
  }

  public static FilterRepository newInstance(Provider<AppExecutors> provider) {
    return new FilterRepository(provider.get());
  }
}
