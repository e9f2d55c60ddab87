/*
 * Supplies MyTeamApiService objects with no dependencies; create returns a single shared factory,
 * and each get constructs a fresh service.
 */
package app.di.modules;

public final class ModuleFactory implements dagger.internal.Factory<MyTeamApiService> {

    private static final ModuleFactory instance = new ModuleFactory();

    public ModuleFactory() {
    }

    public static ModuleFactory create() {
        return instance;
    }

    public static MyTeamApiService newInstance() {
        return new MyTeamApiService();
    }

    @Override
    public MyTeamApiService get() {
        return newInstance();
    }
}
