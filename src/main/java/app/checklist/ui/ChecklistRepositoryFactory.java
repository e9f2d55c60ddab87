/*
 * Builds a new LandingPageRepository on every get() call and caches nothing, pulling an
 * AppExecutors from the held provider at that moment.
 */
package app.checklist.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.core.AppExecutors;

public final class ChecklistRepositoryFactory implements Factory<LandingPageRepository> {
    private final Provider<AppExecutors> provider;

    public ChecklistRepositoryFactory(Provider<AppExecutors> provider) {
        this.provider = provider;
    }

    public static ChecklistRepositoryFactory create(Provider<AppExecutors> provider) {
        return new ChecklistRepositoryFactory(provider);
    }

    /**
     * The provider is read once per repository, so whether repositories share one AppExecutors
     * depends on the provider passed in.
     */
    public static LandingPageRepository newInstance(Provider<AppExecutors> provider) {
        return new LandingPageRepository(provider.get());
    }

    @Override
    public LandingPageRepository get() {
        return newInstance(this.provider);
    }
}
