package di.factories;

import dagger.internal.c_2;

public final class SingletonFactory
    implements c_2<ProfileSkillService> {
  /**
   * The factory itself is shared through create(), but get() still builds a fresh service on every
   * call.
   */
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
