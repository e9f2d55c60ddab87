package app.skills2;

import app.core.AppExecutors;
import dagger.internal.Factory;
import et.a_2;

public final class PresenterFactory implements Factory<SkillRepository> {
  private final a_2<AppExecutors> provider;

  public PresenterFactory(a_2<AppExecutors> provider) {
    this.provider = provider;
  }

  @Override
  public SkillRepository get() {
    // Each call builds a new SkillRepository, so instances are never shared; the executors are
    // taken from the provider at that moment.
    return newSkillRepository(provider);
  }

  public static PresenterFactory create(a_2<AppExecutors> provider) {
    return new PresenterFactory(provider);
  }

  public static SkillRepository newSkillRepository(a_2<AppExecutors> appExecutors) {
    return new SkillRepository(appExecutors.get());
  }
}
