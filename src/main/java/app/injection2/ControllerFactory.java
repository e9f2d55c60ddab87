package app.injection2;

import app.providers.ChecklistRepositoryRetro;
import app.util.AddCompletedCourseActionsRepository;
import dagger.internal.Factory;
import et.a_2;

/**
 * Each argument is paired with the LearningListViewModel constructor by its type parameter, not by
 * its field name.
 */
public final class ControllerFactory implements Factory<LearningListViewModel> {
  private final a_2<FilterRepository> presenterProvider;

  private final a_2<AddCompletedCourseActionsRepository> thirdPartyProvider;

  private final a_2<ChecklistRepositoryRetro> repositoryProvider;

  public ControllerFactory(a_2<FilterRepository> presenterProvider,
      a_2<AddCompletedCourseActionsRepository> thirdPartyProvider,
      a_2<ChecklistRepositoryRetro> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.thirdPartyProvider = thirdPartyProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LearningListViewModel get() {
    return newInstance(presenterProvider, thirdPartyProvider, repositoryProvider);
  }

  public static ControllerFactory create(a_2<FilterRepository> presenterProvider,
      a_2<AddCompletedCourseActionsRepository> thirdPartyProvider,
      a_2<ChecklistRepositoryRetro> repositoryProvider) {
    return new ControllerFactory(presenterProvider, thirdPartyProvider, repositoryProvider);
  }

  /**
   * The order is fixed: filter repository, completed-course actions repository, then checklist
   * repository. get() is called on each once per view model built, so every new view model
   * receives whatever those calls return.
   */
  public static LearningListViewModel newInstance(a_2<FilterRepository> presenterProvider,
      a_2<AddCompletedCourseActionsRepository> thirdPartyProvider,
      a_2<ChecklistRepositoryRetro> repositoryProvider) {
    return new LearningListViewModel(presenterProvider.get(), thirdPartyProvider.get(), repositoryProvider.get());
  }
}
