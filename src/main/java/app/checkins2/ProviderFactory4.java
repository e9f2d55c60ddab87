/*
 * Supplies ConversationListViewModel instances to Dagger: create wraps a repository provider, and
 * get delegates to newInstance, which builds a fresh view model on every call.
 */
package app.checkins2;

import app.checkins.repository.CheckInsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory4 implements Factory<ConversationListViewModel> {
  private final Provider<CheckInsRepository> provider;

  public ProviderFactory4(Provider<CheckInsRepository> provider) {
    this.provider = provider;
  }

  public static ProviderFactory4 create(Provider<CheckInsRepository> provider) {
    return new ProviderFactory4(provider);
  }

  /**
   * Calls provider.get() at each invocation, so each view model gets whatever repository the
   * provider returns at that moment.
   */
  public static ConversationListViewModel newInstance(Provider<CheckInsRepository> provider) {
    return new ConversationListViewModel(provider.get());
  }

  @Override
  public ConversationListViewModel get() {
    return newInstance(provider);
  }
}
