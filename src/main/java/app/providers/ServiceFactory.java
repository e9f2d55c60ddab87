package app.providers;

import app.checklist.ChecklistOfflineDataDao;
import app.core.AppExecutors;
import dagger.internal.Factory;
import di.listener.ChecklistDetailHelper;
import et.a_2;

/**
 * Builds a ChecklistDetailRepository from three injected sources. Every get() makes a new
 * repository; nothing is cached here.
 */
public final class ServiceFactory implements Factory<ChecklistDetailRepository> {
  private final a_2<AppExecutors> firstProvider;

  private final a_2<ChecklistOfflineDataDao> secondProvider;

  private final a_2<ChecklistDetailHelper> thirdProvider;

  public ServiceFactory(a_2<AppExecutors> firstProvider,
      a_2<ChecklistOfflineDataDao> secondProvider,
      a_2<ChecklistDetailHelper> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ChecklistDetailRepository get() {
    return newInstance(firstProvider, secondProvider, thirdProvider);
  }

  public static ServiceFactory create(a_2<AppExecutors> firstProvider,
      a_2<ChecklistOfflineDataDao> secondProvider,
      a_2<ChecklistDetailHelper> thirdProvider) {
    return new ServiceFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Results of get() are passed by position, so the argument order must match the
   * ChecklistDetailRepository constructor: executors, offline DAO, then helper.
   */
  public static ChecklistDetailRepository newInstance(a_2<AppExecutors> firstProvider,
      a_2<ChecklistOfflineDataDao> secondProvider,
      a_2<ChecklistDetailHelper> thirdProvider) {
    return new ChecklistDetailRepository(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
