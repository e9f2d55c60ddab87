/*
 * Dagger factory for CustomMetaRepository with no dependencies; a single static factory instance
 * is shared, but each get() returns a newly constructed repository.
 */
package app.injection.singletons;

import dagger.internal.Factory;

public final class CustomMetaRepositoryFactory implements Factory<CustomMetaRepository> {
  private static final CustomMetaRepositoryFactory INSTANCE = new CustomMetaRepositoryFactory();

  public static CustomMetaRepositoryFactory instance() {
    return INSTANCE;
  }

  public static CustomMetaRepository newInstance() {
    return new CustomMetaRepository();
  }

  @Override
  public CustomMetaRepository get() {
    return newInstance();
  }
}
