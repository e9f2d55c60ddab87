/*
 * Dagger factory for FilterDataSource. getInstance() returns one shared factory object, and each
 * get() or newInstance() call constructs a new FilterDataSource without dependencies.
 */
package app.di.modules2;

import dagger.internal.Factory;

public final class AppModuleFactory implements Factory<FilterDataSource> {
    private static final AppModuleFactory INSTANCE = new AppModuleFactory();

    public static AppModuleFactory getInstance() {
        return INSTANCE;
    }

    public static FilterDataSource newInstance() {
        return new FilterDataSource();
    }

    @Override
    public FilterDataSource get() {
        return newInstance();
    }
}
