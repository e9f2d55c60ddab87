/*
 * Dagger factory that produces a new JsonPostRepository per get() call. Each one is built around
 * the AppExecutors that the held provider supplies.
 */
package app.util;

import app.core.AppExecutors;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ControllerFactory implements Factory<JsonPostRepository> {
  private final Provider<AppExecutors> provider;

  public ControllerFactory(Provider<AppExecutors> provider) {
    this.provider = provider;
  }

  public static ControllerFactory create(Provider<AppExecutors> provider) {
    return new ControllerFactory(provider);
  }

  /**
   * The provider is asked once per repository, when the repository is built, not when the factory
   * is created.
   */
  public static JsonPostRepository newInstance(Provider<AppExecutors> provider) {
    return new JsonPostRepository(provider.get());
  }

  @Override public JsonPostRepository get() {
    return newInstance(provider);
  }
}
