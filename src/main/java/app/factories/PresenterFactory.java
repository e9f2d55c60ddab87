/*
 * Dagger factory for GoalProgressLoader. The factory is a single shared instance, but each get()
 * or createPresenter() call builds a new loader.
 */
package app.factories;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<GoalProgressLoader> {

    private static final PresenterFactory instance = new PresenterFactory();

    public static PresenterFactory getInstance() {
        return instance;
    }

    public static GoalProgressLoader createPresenter() {
        return new GoalProgressLoader();
    }

    @Override
    public GoalProgressLoader get() {
        return createPresenter();
    }
}
