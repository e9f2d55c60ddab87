/*
 * Provides LearningFilter objects, which need no dependencies. create returns the one shared
 * stateless factory, while each get constructs a new LearningFilter.
 */
package app.injection2;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<LearningFilter> {
  private static final SingletonFactory INSTANCE = new SingletonFactory();

  @Override
  public LearningFilter get() {
    return newInstance();
  }

  public static SingletonFactory create() {
    return INSTANCE;
  }

  public static LearningFilter newInstance() {
    return new LearningFilter();
  }

}
