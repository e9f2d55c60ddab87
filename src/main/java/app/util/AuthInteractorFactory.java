/*
 * Dagger factory that builds a new AddCompletedCourseActionsRepository on every get(). It pulls an
 * AppExecutors from the stored provider at that moment.
 */
package app.util;

import app.core.AppExecutors;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthInteractorFactory implements Factory<AddCompletedCourseActionsRepository> {
  private final Provider<AppExecutors> provider;

  public AuthInteractorFactory(Provider<AppExecutors> provider) {
    this.provider = provider;
  }

  public static AuthInteractorFactory create(Provider<AppExecutors> provider) {
    return new AuthInteractorFactory(provider);
  }

  /**
   * The provider is resolved only here, so each repository receives whatever the provider yields
   * when that repository is created.
   */
  public static AddCompletedCourseActionsRepository newInstance(Provider<AppExecutors> provider) {
    return new AddCompletedCourseActionsRepository(provider.get());
  }

  @Override public AddCompletedCourseActionsRepository get() {
    return newInstance(provider);
  }
}
