/*
 * Dagger factory that builds a new ChecklistDetailHelper on each get(), handing it the
 * ChecklistOfflineDataDao the provider returns at that moment.
 */
package di.listener;

import app.checklist.ChecklistOfflineDataDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ListenerFactory implements Factory<ChecklistDetailHelper> {
  private final Provider<ChecklistOfflineDataDao> provider;

  public ListenerFactory(Provider<ChecklistOfflineDataDao> provider) {
    this.provider = provider;
  }

  public static ListenerFactory create(Provider<ChecklistOfflineDataDao> provider) {
    return new ListenerFactory(provider);
  }

  /**
   * The DAO is fetched per helper, so whether helpers share one DAO depends on how its provider is
   * scoped.
   */
  public static ChecklistDetailHelper newInstance(Provider<ChecklistOfflineDataDao> provider) {
    return new ChecklistDetailHelper(provider.get());
  }

  @Override public ChecklistDetailHelper get() {
    return newInstance(provider);
  }
}
