/*
 * Creates ChecklistRepositoryRetro objects for Dagger from providers of ChecklistSubmitter,
 * ChecklistDetailHelper and ChecklistOfflineDataDao. get forwards to the static newInstance, which
 * pulls one value from each provider and passes them to the constructor in that order. create
 * builds a new factory around the three providers.
 */
package app.providers;

import app.checklist.ChecklistOfflineDataDao;
import checklist.ChecklistSubmitter;
import dagger.internal.Factory;
import di.listener.ChecklistDetailHelper;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ChecklistRepositoryRetro> {
  private final Provider<ChecklistSubmitter> firstProvider;

  private final Provider<ChecklistDetailHelper> secondProvider;

  private final Provider<ChecklistOfflineDataDao> thirdProvider;

  public RepositoryFactory(Provider<ChecklistSubmitter> firstProvider,
      Provider<ChecklistDetailHelper> secondProvider,
      Provider<ChecklistOfflineDataDao> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ChecklistRepositoryRetro get() {
    return newInstance(firstProvider, secondProvider, thirdProvider);
  }

  public static RepositoryFactory create(Provider<ChecklistSubmitter> firstProvider,
      Provider<ChecklistDetailHelper> secondProvider,
      Provider<ChecklistOfflineDataDao> thirdProvider) {
    return new RepositoryFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static ChecklistRepositoryRetro newInstance(Provider<ChecklistSubmitter> firstProvider,
      Provider<ChecklistDetailHelper> secondProvider,
      Provider<ChecklistOfflineDataDao> thirdProvider) {
    return new ChecklistRepositoryRetro(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
