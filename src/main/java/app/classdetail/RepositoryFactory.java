/*
 * Builds class detail repositories from two providers, one for executors and one for the dashboard
 * rebuild API service. create stores both providers; get forwards them to newInstance, which
 * resolves each provider and passes the results to the repository constructor, yielding a new
 * repository per call.
 */
package app.classdetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.core.AppExecutors;
import app.dashboard.api.GetDashboardRebuildApiService;

public final class RepositoryFactory implements Factory<ClassDetailRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<GetDashboardRebuildApiService> dashboardRebuildApiServiceProvider;

  public RepositoryFactory(Provider<AppExecutors> appExecutorsProvider,
      Provider<GetDashboardRebuildApiService> dashboardRebuildApiServiceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.dashboardRebuildApiServiceProvider = dashboardRebuildApiServiceProvider;
  }

  public static RepositoryFactory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<GetDashboardRebuildApiService> dashboardRebuildApiServiceProvider) {
    return new RepositoryFactory(appExecutorsProvider, dashboardRebuildApiServiceProvider);
  }

  /**
   * Executors are resolved before the API service, matching the constructor's argument order;
   * whether either provider hands back a shared object depends on that provider, not on this
   * factory.
   */
  public static ClassDetailRepository newInstance(Provider<AppExecutors> appExecutorsProvider,
      Provider<GetDashboardRebuildApiService> dashboardRebuildApiServiceProvider) {
    return new ClassDetailRepository(appExecutorsProvider.get(), dashboardRebuildApiServiceProvider.get());
  }

  @Override
  public ClassDetailRepository get() {
    return newInstance(appExecutorsProvider, dashboardRebuildApiServiceProvider);
  }
}
