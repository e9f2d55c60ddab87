/*
 * Supplies a CheckListDetailViewModel to the Dagger graph from three providers: a
 * ChecklistDetailRepository, a ChecklistRepositoryRetro and a ChecklistSyncManager. get() passes
 * the stored providers to the static provideInstance, which reads one value from each and calls
 * the constructor. create and the constructor take the providers in that same order.
 */
package checklist.detail;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.providers.ChecklistDetailRepository;
import app.providers.ChecklistRepositoryRetro;
import checklist.sync.ChecklistSyncManager;

public final class MultiProviderFactory implements Factory<CheckListDetailViewModel> {
  private final Provider<ChecklistDetailRepository> firstProvider;

  private final Provider<ChecklistRepositoryRetro> secondProvider;

  private final Provider<ChecklistSyncManager> thirdProvider;

  public MultiProviderFactory(Provider<ChecklistDetailRepository> firstProvider,
      Provider<ChecklistRepositoryRetro> secondProvider,
      Provider<ChecklistSyncManager> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public CheckListDetailViewModel get() {
    return provideInstance(firstProvider, secondProvider, thirdProvider);
  }

  public static MultiProviderFactory create(Provider<ChecklistDetailRepository> firstProvider,
      Provider<ChecklistRepositoryRetro> secondProvider,
      Provider<ChecklistSyncManager> thirdProvider) {
    return new MultiProviderFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static CheckListDetailViewModel provideInstance(
      Provider<ChecklistDetailRepository> firstProvider,
      Provider<ChecklistRepositoryRetro> secondProvider,
      Provider<ChecklistSyncManager> thirdProvider) {
    // The providers are read in constructor-argument order and a new view model is made per call;
    // whether the three dependencies are shared depends on each provider's scope.
    return new CheckListDetailViewModel(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
