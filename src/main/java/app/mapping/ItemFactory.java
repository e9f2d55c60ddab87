/*
 * Supplies PageRepository objects to Dagger from an AppExecutors provider. get forwards to
 * newInstance, which asks the provider once per call and constructs a new repository each time.
 */
package app.mapping;

import app.core.AppExecutors;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemFactory implements Factory<PageRepository> {
  private final Provider<AppExecutors> provider;

  public ItemFactory(Provider<AppExecutors> provider) {
    this.provider = provider;
  }

  @Override
  public PageRepository get() {
    return newInstance(provider);
  }

  public static ItemFactory create(Provider<AppExecutors> provider) {
    return new ItemFactory(provider);
  }

  public static PageRepository newInstance(Provider<AppExecutors> provider) {
    return new PageRepository(provider.get());
  }
}
