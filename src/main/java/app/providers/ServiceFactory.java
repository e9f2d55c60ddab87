/*
 * Produces ChecklistDetailRepository objects for Dagger from providers of AppExecutors,
 * ChecklistOfflineDataDao and ChecklistDetailHelper. get delegates to the static newInstance,
 * which takes one value from each provider and passes them to the constructor in that order.
 * create wraps the three providers in a new factory.
 */
package app.providers;

import app.checklist.ChecklistOfflineDataDao;
import app.core.AppExecutors;
import dagger.internal.Factory;
import di.listener.ChecklistDetailHelper;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<ChecklistDetailRepository> {
  private final Provider<AppExecutors> firstProvider;

  private final Provider<ChecklistOfflineDataDao> secondProvider;

  private final Provider<ChecklistDetailHelper> thirdProvider;

  public ServiceFactory(Provider<AppExecutors> firstProvider,
      Provider<ChecklistOfflineDataDao> secondProvider,
      Provider<ChecklistDetailHelper> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ChecklistDetailRepository get() {
    return newInstance(firstProvider, secondProvider, thirdProvider);
  }

  public static ServiceFactory create(Provider<AppExecutors> firstProvider,
      Provider<ChecklistOfflineDataDao> secondProvider,
      Provider<ChecklistDetailHelper> thirdProvider) {
    return new ServiceFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static ChecklistDetailRepository newInstance(Provider<AppExecutors> firstProvider,
      Provider<ChecklistOfflineDataDao> secondProvider,
      Provider<ChecklistDetailHelper> thirdProvider) {
    // Unlike RepositoryFactory, the DAO is passed before the helper here.
    return new ChecklistDetailRepository(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
