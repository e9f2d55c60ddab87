/*
 * Dagger factory that returns a new GoalRepository on every get(); only the stateless factory
 * itself is a single shared instance.
 */
package app.goals;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<GoalRepository> {
    private static final SingletonFactory INSTANCE = new SingletonFactory();

    public static SingletonFactory create() {
        return INSTANCE;
    }

    public static GoalRepository newInstance() {
        return new GoalRepository();
    }

    @Override
    public GoalRepository get() {
        return newInstance();
    }
}
