/*
 * Dagger factory that builds a SkillRepository from the AppExecutors its provider supplies. get
 * delegates to the static newSkillRepository, so each call constructs a new repository.
 */
package app.skills2;

import app.core.AppExecutors;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<SkillRepository> {
  private final Provider<AppExecutors> provider;

  public PresenterFactory(Provider<AppExecutors> provider) {
    this.provider = provider;
  }

  @Override
  public SkillRepository get() {
    return newSkillRepository(provider);
  }

  public static PresenterFactory create(Provider<AppExecutors> provider) {
    return new PresenterFactory(provider);
  }

  public static SkillRepository newSkillRepository(Provider<AppExecutors> appExecutors) {
    return new SkillRepository(appExecutors.get());
  }
}
