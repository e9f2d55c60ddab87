/*
 * create always returns one shared factory instance, yet each get or newInstance call still builds
 * a new ProfileSkillService.
 */
package di.factories;

import dagger.internal.Factory;

public final class SingletonFactory
    implements Factory<ProfileSkillService> {
  private static final SingletonFactory INSTANCE = new SingletonFactory();

  @Override
  public ProfileSkillService get() {
    return newInstance();
  }

  public static SingletonFactory create() {
    return INSTANCE;
  }

  public static ProfileSkillService newInstance() {
    return new ProfileSkillService();
  }
}
