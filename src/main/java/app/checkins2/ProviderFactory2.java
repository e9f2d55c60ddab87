/*
 * Supplies CheckInStarterQuestionViewModel instances to Dagger: create wraps a repository
 * provider, and get delegates to newInstance, which builds a fresh view model on every call.
 */
package app.checkins2;

import app.checkins.repository.CheckInsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory2 implements Factory<CheckInStarterQuestionViewModel> {
  private final Provider<CheckInsRepository> provider;

  public ProviderFactory2(Provider<CheckInsRepository> provider) {
    this.provider = provider;
  }

  public static ProviderFactory2 create(Provider<CheckInsRepository> provider) {
    return new ProviderFactory2(provider);
  }

  /**
   * Calls provider.get() at each invocation, so each view model gets whatever repository the
   * provider returns at that moment.
   */
  public static CheckInStarterQuestionViewModel newInstance(
      Provider<CheckInsRepository> provider) {
    return new CheckInStarterQuestionViewModel(provider.get());
  }

  @Override
  public CheckInStarterQuestionViewModel get() {
    return newInstance(provider);
  }
}
