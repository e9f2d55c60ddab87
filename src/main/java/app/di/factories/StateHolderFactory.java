/*
 * Dagger factory for ClassFilterSource. getInstance() returns one shared factory object, and each
 * get() or newInstance() call constructs a fresh ClassFilterSource without dependencies.
 */
package app.di.factories;

import dagger.internal.Factory;

public final class StateHolderFactory implements Factory<ClassFilterSource> {
    private static final StateHolderFactory INSTANCE = new StateHolderFactory();

    public static StateHolderFactory getInstance() {
        return INSTANCE;
    }

    public static ClassFilterSource newInstance() {
        return new ClassFilterSource();
    }

    @Override
    public ClassFilterSource get() {
        return newInstance();
    }
}
