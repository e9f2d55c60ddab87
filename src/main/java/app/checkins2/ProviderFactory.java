/*
 * Supplies CheckInsViewModel instances to Dagger: create wraps a repository provider, and get
 * delegates to newInstance, which builds a fresh view model on every call.
 */
package app.checkins2;

import app.checkins.repository.CheckInsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory implements Factory<CheckInsViewModel> {
  private final Provider<CheckInsRepository> provider;

  public ProviderFactory(Provider<CheckInsRepository> provider) {
    this.provider = provider;
  }

  public static ProviderFactory create(Provider<CheckInsRepository> provider) {
    return new ProviderFactory(provider);
  }

  /**
   * Calls provider.get() at each invocation, so each view model gets whatever repository the
   * provider returns at that moment.
   */
  public static CheckInsViewModel newInstance(Provider<CheckInsRepository> provider) {
    return new CheckInsViewModel(provider.get());
  }

  @Override
  public CheckInsViewModel get() {
    return newInstance(provider);
  }
}
