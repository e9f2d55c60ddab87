/*
 * Builds SearchLocationRepository objects through Dagger's Factory interface. get() delegates to
 * the static provideInstance, which pulls an AppExecutors from the stored provider and wraps it in
 * a new repository, so two get() calls give two repositories.
 */
package search.di;

import app.core.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchLocationRepositoryFactory implements Factory<SearchLocationRepository> {

    private final Provider<AppExecutors> appExecutorsProvider;

    public SearchLocationRepositoryFactory(Provider<AppExecutors> appExecutorsProvider) {
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public static SearchLocationRepositoryFactory create(Provider<AppExecutors> appExecutorsProvider) {
        return new SearchLocationRepositoryFactory(appExecutorsProvider);
    }

    public static SearchLocationRepository provideInstance(Provider<AppExecutors> appExecutorsProvider) {
        return new SearchLocationRepository(appExecutorsProvider.get());
    }

    @Override
    public SearchLocationRepository get() {
        return provideInstance(appExecutorsProvider);
    }
}
