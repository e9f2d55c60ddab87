package app.factory.model;

import dagger.internal.Factory;

/**
 * A shared {@link Factory} that creates a new {@link FilterSectionModel} on each call.
 */
public final class ModelFactory implements Factory<FilterSectionModel> {
    /**
     * The factory keeps no state, so one shared instance serves every caller.
     */
    private static final ModelFactory INSTANCE = new ModelFactory();

    @Override
    public FilterSectionModel get() {
        return newInstance();
    }

    public static ModelFactory getInstance() {
        return INSTANCE;
    }

    public static FilterSectionModel newInstance() {
        return new FilterSectionModel();
    }
}
