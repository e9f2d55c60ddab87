/*
 * Dagger factory for ExternalWorkHistoryViewModel, which has no dependencies. One shared factory
 * comes from instance(), and get() builds a new view model through create() on every call.
 */
package app.profile.workhistory;

import dagger.internal.Factory;

public final class ExternalWorkHistoryViewModelFactory implements Factory<ExternalWorkHistoryViewModel> {
    private static final ExternalWorkHistoryViewModelFactory INSTANCE = new ExternalWorkHistoryViewModelFactory();

    public static ExternalWorkHistoryViewModelFactory instance() {
        return INSTANCE;
    }

    public static ExternalWorkHistoryViewModel create() {
        return new ExternalWorkHistoryViewModel();
    }

    @Override
    public ExternalWorkHistoryViewModel get() {
        return create();
    }
}
