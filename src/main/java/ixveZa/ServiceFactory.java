package ixveZa;

import app.core.AppExecutors;
import app.dashboard.api.DashboardRebuildApiService;

import dagger.internal.Factory;

import et.a_2;

/**
 * Builds a new DashboardRebuildRepository on every get(); no instance is cached here.
 */
public final class ServiceFactory implements Factory<DashboardRebuildRepository> {
  private final a_2<DashboardRebuildApiService> configProvider;

  private final a_2<AppExecutors> serviceProvider;

  public ServiceFactory(a_2<DashboardRebuildApiService> configProvider, a_2<AppExecutors> serviceProvider) {
    this.configProvider = configProvider;
    this.serviceProvider = serviceProvider;
  }

  public static ServiceFactory create(a_2<DashboardRebuildApiService> configProvider, a_2<AppExecutors> serviceProvider) {
    return new ServiceFactory(configProvider, serviceProvider);
  }

  /**
   * configProvider supplies the api service and serviceProvider the executors; both are read at
   * call time, in constructor argument order.
   */
  public static DashboardRebuildRepository newInstance(a_2<DashboardRebuildApiService> configProvider, a_2<AppExecutors> serviceProvider) {
    return new DashboardRebuildRepository(configProvider.get(), serviceProvider.get());
  }

  @Override
  public DashboardRebuildRepository get() {
    return newInstance(configProvider, serviceProvider);
  }
}
