/*
 * Supplies CheckInsViewModel3 instances to Dagger: create wraps a repository provider, and get
 * delegates to newInstance, which builds a fresh view model on every call.
 */
package app.checkins2;

import app.checkins.repository.CheckInsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory5 implements Factory<CheckInsViewModel3> {
  private final Provider<CheckInsRepository> provider;

  public ProviderFactory5(Provider<CheckInsRepository> provider) {
    this.provider = provider;
  }

  public static ProviderFactory5 create(Provider<CheckInsRepository> provider) {
    return new ProviderFactory5(provider);
  }

  /**
   * Calls provider.get() at each invocation, so each view model gets whatever repository the
   * provider returns at that moment.
   */
  public static CheckInsViewModel3 newInstance(Provider<CheckInsRepository> provider) {
    return new CheckInsViewModel3(provider.get());
  }

  @Override
  public CheckInsViewModel3 get() {
    return newInstance(provider);
  }
}
