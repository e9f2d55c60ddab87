/*
 * Dagger factory that builds app.util.CustomMetaRepository from the same-named imported class in
 * app.injection.singletons. The two types share a simple name, so the produced type is written
 * fully qualified throughout.
 */
package app.util;

import app.injection.singletons.CustomMetaRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<app.util.CustomMetaRepository>{
  private final Provider<CustomMetaRepository> provider;

  public ServiceFactory(Provider<CustomMetaRepository> provider) {
    this.provider = provider;
  }

  public static ServiceFactory create(Provider<CustomMetaRepository> provider) {
    return new ServiceFactory(provider);
  }

  public static app.util.CustomMetaRepository newInstance(Provider<CustomMetaRepository> provider) {
    return new app.util.CustomMetaRepository(provider.get());
  }

  @Override public app.util.CustomMetaRepository get() {
    return newInstance(provider);
  }
}
