/*
 * Dagger factory for GoalLoader. One shared factory instance exists, but each get() or
 * createController() call constructs a new GoalLoader.
 */
package app.factories;

import dagger.internal.Factory;

public final class ControllerFactory implements Factory<GoalLoader> {

    private static final ControllerFactory instance = new ControllerFactory();

    public static ControllerFactory getInstance() {
        return instance;
    }

    public static GoalLoader createController() {
        return new GoalLoader();
    }

    @Override
    public GoalLoader get() {
        return createController();
    }
}
