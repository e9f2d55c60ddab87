/*
 * Builds SearchRepository objects from two providers through Dagger's Factory interface. Each
 * get() calls provideInstance, which asks the AppExecutors provider and then the SearchApiService
 * provider for a value, in that left-to-right order. It passes both values to a new repository,
 * and nothing is cached between calls.
 */
package search.di;

import app.search.SearchApiService;

import app.core.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepositoryFactory implements Factory<SearchRepository> {

    private final Provider<AppExecutors> featureProvider;

    private final Provider<SearchApiService> helperProvider;

    public SearchRepositoryFactory(Provider<AppExecutors> featureProvider, Provider<SearchApiService> helperProvider) {
        this.featureProvider = featureProvider;
        this.helperProvider = helperProvider;
    }

    public static SearchRepositoryFactory create(Provider<AppExecutors> featureProvider, Provider<SearchApiService> helperProvider) {
        return new SearchRepositoryFactory(featureProvider, helperProvider);
    }

    public static SearchRepository provideInstance(Provider<AppExecutors> featureProvider, Provider<SearchApiService> helperProvider) {
        return new SearchRepository(featureProvider.get(), helperProvider.get());
    }

    @Override
    public SearchRepository get() {
        return provideInstance(featureProvider, helperProvider);
    }
}
