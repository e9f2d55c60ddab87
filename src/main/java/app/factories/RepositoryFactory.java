/*
 * Dagger factory for GoalActionRunner. The factory itself is one shared instance, while each get()
 * or createRepository() call returns a new runner.
 */
package app.factories;

import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<GoalActionRunner> {

    private static final RepositoryFactory instance = new RepositoryFactory();

    public static RepositoryFactory getInstance() {
        return instance;
    }

    public static GoalActionRunner createRepository() {
        return new GoalActionRunner();
    }

    @Override
    public GoalActionRunner get() {
        return createRepository();
    }
}
