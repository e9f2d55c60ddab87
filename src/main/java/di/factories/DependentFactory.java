package di.factories;

import dagger.internal.c_2;

import et.a_2;

/**
 * Factory that builds a new ProfileSkillRepository on every get(). The service is taken from the
 * provider at that moment, not when the factory is built.
 */
public final class DependentFactory
    implements c_2<ProfileSkillRepository> {
  private final a_2<ProfileSkillService> serviceProvider;

  public DependentFactory(a_2<ProfileSkillService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProfileSkillRepository get() {
    return newInstance(serviceProvider);
  }

  public static DependentFactory create(
      a_2<ProfileSkillService> serviceProvider) {
    return new DependentFactory(serviceProvider);
  }

  /**
   * Calls the provider once for each repository, so the repository gets whatever the provider
   * returns at call time.
   */
  public static ProfileSkillRepository newInstance(a_2<ProfileSkillService> service) {
    return new ProfileSkillRepository(service.get());
  }
}
