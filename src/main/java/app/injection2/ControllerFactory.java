/*
 * Builds LearningListViewModel objects for Dagger from three providers, one each for
 * FilterRepository, AddCompletedCourseActionsRepository and ChecklistRepositoryRetro. get
 * delegates to the static newInstance, which calls each provider's get in that order and passes
 * the results to the constructor. create is the static way to make the factory.
 */
package app.injection2;

import app.providers.ChecklistRepositoryRetro;
import app.util.AddCompletedCourseActionsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ControllerFactory implements Factory<LearningListViewModel> {
  private final Provider<FilterRepository> presenterProvider;

  private final Provider<AddCompletedCourseActionsRepository> thirdPartyProvider;

  private final Provider<ChecklistRepositoryRetro> repositoryProvider;

  public ControllerFactory(Provider<FilterRepository> presenterProvider,
      Provider<AddCompletedCourseActionsRepository> thirdPartyProvider,
      Provider<ChecklistRepositoryRetro> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.thirdPartyProvider = thirdPartyProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LearningListViewModel get() {
    return newInstance(presenterProvider, thirdPartyProvider, repositoryProvider);
  }

  public static ControllerFactory create(Provider<FilterRepository> presenterProvider,
      Provider<AddCompletedCourseActionsRepository> thirdPartyProvider,
      Provider<ChecklistRepositoryRetro> repositoryProvider) {
    return new ControllerFactory(presenterProvider, thirdPartyProvider, repositoryProvider);
  }

  public static LearningListViewModel newInstance(Provider<FilterRepository> presenterProvider,
      Provider<AddCompletedCourseActionsRepository> thirdPartyProvider,
      Provider<ChecklistRepositoryRetro> repositoryProvider) {
    // Java evaluates these arguments left to right, so presenterProvider is queried first.
    return new LearningListViewModel(presenterProvider.get(), thirdPartyProvider.get(), repositoryProvider.get());
  }
}
