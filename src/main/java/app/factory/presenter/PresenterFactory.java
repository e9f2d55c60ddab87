package app.factory.presenter;

import dagger.internal.Factory;

import et.a_2;

import app.factories.GoalActionRunner;
import app.factories.GoalLoader;
import app.factories.GoalProgressLoader;

/**
 * Factory for {@link GoalDetailViewModel}.
 */
public final class PresenterFactory implements Factory<GoalDetailViewModel> {
  private final a_2<GoalLoader> settingsProvider;

  private final a_2<GoalActionRunner> repositoryProvider;

  private final a_2<GoalProgressLoader> helperProvider;

  public PresenterFactory(
      a_2<GoalLoader> settingsProvider,
      a_2<GoalActionRunner> repositoryProvider,
      a_2<GoalProgressLoader> helperProvider) {
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public GoalDetailViewModel get() {
    // Providers are resolved on each get(), not at construction, so every call builds a new view
    // model.
    return newInstance(settingsProvider, repositoryProvider, helperProvider);
  }

  public static PresenterFactory create(
      a_2<GoalLoader> settingsProvider, a_2<GoalActionRunner> repositoryProvider,
      a_2<GoalProgressLoader> helperProvider) {
    return new PresenterFactory(settingsProvider, repositoryProvider, helperProvider);
  }

  public static GoalDetailViewModel newInstance(
      a_2<GoalLoader> settings, a_2<GoalActionRunner> repository,
      a_2<GoalProgressLoader> helper) {
    // Arguments go in constructor order: GoalLoader, GoalActionRunner, GoalProgressLoader.
    return new GoalDetailViewModel(settings.get(), repository.get(), helper.get());
  }
}
