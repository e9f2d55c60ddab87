/*
 * Dagger factory for DashboardRebuildRepository. configProvider supplies the
 * GetDashboardRebuildApiService and serviceProvider supplies the AppExecutors. create() only
 * stores the two providers; nothing is resolved until get(), which builds a new repository each
 * call.
 */
package ixveZa;

import app.core.AppExecutors;
import app.dashboard.api.GetDashboardRebuildApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<DashboardRebuildRepository> {
  private final Provider<GetDashboardRebuildApiService> configProvider;

  private final Provider<AppExecutors> serviceProvider;

  public ServiceFactory(Provider<GetDashboardRebuildApiService> configProvider, Provider<AppExecutors> serviceProvider) {
    this.configProvider = configProvider;
    this.serviceProvider = serviceProvider;
  }

  public static ServiceFactory create(Provider<GetDashboardRebuildApiService> configProvider, Provider<AppExecutors> serviceProvider) {
    return new ServiceFactory(configProvider, serviceProvider);
  }

  public static DashboardRebuildRepository newInstance(Provider<GetDashboardRebuildApiService> configProvider, Provider<AppExecutors> serviceProvider) {
    // Calls get() on both providers at build time, so a provider that fails does so here rather
    // than in create().
    return new DashboardRebuildRepository(configProvider.get(), serviceProvider.get());
  }

  @Override
  public DashboardRebuildRepository get() {
    return newInstance(configProvider, serviceProvider);
  }
}
