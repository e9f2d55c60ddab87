/*
 * Dagger factory that creates a new ServiceClient on every get from the AppExecutors its provider
 * returns; create stores the provider, and newInstance builds from executors passed in directly.
 */
package di.factory.service;

import app.core.AppExecutors;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class ServiceClientFactory
    implements Factory<ServiceClient>
{
  public static ServiceClientFactory create(Provider<AppExecutors> provider) {
    return new ServiceClientFactory(provider);
  }

  public static ServiceClient newInstance(AppExecutors appExecutors) {
    return new ServiceClient(appExecutors);
  }

  private final Provider<AppExecutors> provider;

  public ServiceClientFactory(Provider<AppExecutors> provider){
    this.provider = provider;
  }

  @Override
  public ServiceClient get() {
    return newInstance(provider.get());
  }

}
