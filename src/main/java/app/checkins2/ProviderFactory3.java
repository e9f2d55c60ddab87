/*
 * Supplies CheckInsViewModel2 instances to Dagger: create wraps a repository provider, and get
 * delegates to newInstance, which builds a fresh view model on every call.
 */
package app.checkins2;

import app.checkins.repository.CheckInsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory3 implements Factory<CheckInsViewModel2> {
  private final Provider<CheckInsRepository> provider;

  public ProviderFactory3(Provider<CheckInsRepository> provider) {
    this.provider = provider;
  }

  public static ProviderFactory3 create(Provider<CheckInsRepository> provider) {
    return new ProviderFactory3(provider);
  }

  /**
   * Calls provider.get() at each invocation, so each view model gets whatever repository the
   * provider returns at that moment.
   */
  public static CheckInsViewModel2 newInstance(Provider<CheckInsRepository> provider) {
    return new CheckInsViewModel2(provider.get());
  }

  @Override
  public CheckInsViewModel2 get() {
    return newInstance(provider);
  }
}
