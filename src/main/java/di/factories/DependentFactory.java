/*
 * Builds a new ProfileSkillRepository on each get, passing it a ProfileSkillService taken from the
 * held Provider at call time. create and the constructor only store that provider.
 */
package di.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependentFactory
    implements Factory<ProfileSkillRepository> {
  private final Provider<ProfileSkillService> serviceProvider;

  public DependentFactory(Provider<ProfileSkillService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProfileSkillRepository get() {
    return newInstance(serviceProvider);
  }

  public static DependentFactory create(
      Provider<ProfileSkillService> serviceProvider) {
    return new DependentFactory(serviceProvider);
  }

  public static ProfileSkillRepository newInstance(Provider<ProfileSkillService> service) {
    return new ProfileSkillRepository(service.get());
  }
}
