/*
 * Creates GoalDetailViewModel instances for Dagger from three providers: a GoalLoader, a
 * GoalActionRunner and a GoalProgressLoader. create() wraps the providers in a factory, and get()
 * forwards the stored providers to the static newInstance(). newInstance() resolves each provider
 * and hands the results to the view model constructor in that order.
 */
package app.factory.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.factories.GoalActionRunner;
import app.factories.GoalLoader;
import app.factories.GoalProgressLoader;

/**
 * Factory for {@link GoalDetailViewModel}.
 */
public final class PresenterFactory implements Factory<GoalDetailViewModel> {
  private final Provider<GoalLoader> settingsProvider;

  private final Provider<GoalActionRunner> repositoryProvider;

  private final Provider<GoalProgressLoader> helperProvider;

  public PresenterFactory(
      Provider<GoalLoader> settingsProvider,
      Provider<GoalActionRunner> repositoryProvider,
      Provider<GoalProgressLoader> helperProvider) {
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public GoalDetailViewModel get() {
    return newInstance(settingsProvider, repositoryProvider, helperProvider);
  }

  public static PresenterFactory create(
      Provider<GoalLoader> settingsProvider, Provider<GoalActionRunner> repositoryProvider,
      Provider<GoalProgressLoader> helperProvider) {
    return new PresenterFactory(settingsProvider, repositoryProvider, helperProvider);
  }

  public static GoalDetailViewModel newInstance(
      Provider<GoalLoader> settings, Provider<GoalActionRunner> repository,
      Provider<GoalProgressLoader> helper) {
    // Providers are resolved on every call rather than at construction, so each view model
    // receives whatever the providers return at that moment; the argument order must stay loader,
    // action runner, progress loader.
    return new GoalDetailViewModel(settings.get(), repository.get(), helper.get());
  }
}
