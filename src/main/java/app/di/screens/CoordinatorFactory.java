/*
 * Dagger factory for GoalListFilterProvider. getInstance() hands out one shared factory object,
 * while each get() or newInstance() call builds a new GoalListFilterProvider without dependencies.
 */
package app.di.screens;

import dagger.internal.Factory;

public final class CoordinatorFactory implements Factory<GoalListFilterProvider> {
    private static final CoordinatorFactory INSTANCE = new CoordinatorFactory();

    public static CoordinatorFactory getInstance() {
        return INSTANCE;
    }

    public static GoalListFilterProvider newInstance() {
        return new GoalListFilterProvider();
    }

    @Override
    public GoalListFilterProvider get() {
        return newInstance();
    }
}
