/*
 * Supplies education profile view models that need no dependencies: create returns one shared
 * factory, while get still builds a new view model on every call.
 */
package app.di.injectors;

import dagger.internal.Factory;

public final class InjectorFactory implements Factory<EducationProfileViewModel> {

    private static final InjectorFactory INSTANCE = new InjectorFactory();

    public InjectorFactory() {
    }

    public static InjectorFactory create() {
        return INSTANCE;
    }

    public static EducationProfileViewModel newInstance() {
        return new EducationProfileViewModel();
    }

    @Override
    public EducationProfileViewModel get() {
        return newInstance();
    }
}
