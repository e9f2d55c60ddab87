/*
 * Dagger factory that returns a fresh GoalDetailViewModel on each get(). With no dependencies, it
 * keeps one shared instance of itself.
 */
package di.singleton;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<GoalDetailViewModel> {
  private static final SingletonFactory INSTANCE = new SingletonFactory();

  public static SingletonFactory getInstance() {
    return INSTANCE;
  }

  public static GoalDetailViewModel newInstance() {
    return new GoalDetailViewModel();
  }

  @Override public GoalDetailViewModel get() {
    return newInstance();
  }
}
