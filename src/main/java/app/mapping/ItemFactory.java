package app.mapping;

import app.core.AppExecutors;
import dagger.internal.Factory;
import et.a_2;

/**
 * Each get() constructs a separate PageRepository. The executors argument is read at that moment,
 * not when the factory is created.
 */
public final class ItemFactory implements Factory<PageRepository> {
  private final a_2<AppExecutors> provider;

  public ItemFactory(a_2<AppExecutors> provider) {
    this.provider = provider;
  }

  @Override
  public PageRepository get() {
    return newInstance(provider);
  }

  public static ItemFactory create(a_2<AppExecutors> provider) {
    return new ItemFactory(provider);
  }

  public static PageRepository newInstance(a_2<AppExecutors> provider) {
    return new PageRepository(provider.get());
  }
}
