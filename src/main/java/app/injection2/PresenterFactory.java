package app.injection2;

import app.core.AppExecutors;
import dagger.internal.Factory;
import et.a_2;

/**
 * Creates a new FilterRepository on every get(), reading the executors argument at that moment
 * rather than at construction.
 */
public final class PresenterFactory implements Factory<FilterRepository> {
  private final a_2<AppExecutors> provider;

  public PresenterFactory(a_2<AppExecutors> provider) {
    this.provider = provider;
  }

  @Override
  public FilterRepository get() {
    return newInstance(provider);
  }

  public static PresenterFactory create(a_2<AppExecutors> provider) {
    return new PresenterFactory(provider);
  }

  public static FilterRepository newInstance(a_2<AppExecutors> provider) {
    return new FilterRepository(provider.get());
  }
}
