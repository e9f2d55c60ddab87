package app.checklist.api;

import dagger.internal.Factory;

/**
 * Stateless, so one shared INSTANCE is enough. Each get() still returns a new
 * FendaRioApiService.
 */
public final class SearchModelFactory implements Factory<FendaRioApiService> {
    private static final SearchModelFactory INSTANCE = new SearchModelFactory();

    public static SearchModelFactory getInstance() {
        return INSTANCE;
    }

    public static FendaRioApiService newInstance() {
        return new FendaRioApiService();
    }

    @Override
    public FendaRioApiService get() {
        return newInstance();
    }
}
