package app.providers;

import app.checklist.ChecklistOfflineDataDao;
import checklist.ChecklistSubmitter;
import dagger.internal.Factory;
import di.listener.ChecklistDetailHelper;
import et.a_2;

/**
 * Builds a new ChecklistRepositoryRetro on each get(); nothing is cached here.
 */
public final class RepositoryFactory implements Factory<ChecklistRepositoryRetro> {
  private final a_2<ChecklistSubmitter> firstProvider;

  private final a_2<ChecklistDetailHelper> secondProvider;

  private final a_2<ChecklistOfflineDataDao> thirdProvider;

  public RepositoryFactory(a_2<ChecklistSubmitter> firstProvider,
      a_2<ChecklistDetailHelper> secondProvider,
      a_2<ChecklistOfflineDataDao> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ChecklistRepositoryRetro get() {
    return newInstance(firstProvider, secondProvider, thirdProvider);
  }

  public static RepositoryFactory create(a_2<ChecklistSubmitter> firstProvider,
      a_2<ChecklistDetailHelper> secondProvider,
      a_2<ChecklistOfflineDataDao> thirdProvider) {
    return new RepositoryFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Results go to the constructor by position: submitter, helper, then offline DAO. This order
   * differs from ServiceFactory's for the same DAO and helper types, so argument lists can't be
   * copied between the two.
   */
  public static ChecklistRepositoryRetro newInstance(a_2<ChecklistSubmitter> firstProvider,
      a_2<ChecklistDetailHelper> secondProvider,
      a_2<ChecklistOfflineDataDao> thirdProvider) {
    return new ChecklistRepositoryRetro(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
