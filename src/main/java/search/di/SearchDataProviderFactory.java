/*
 * Builds SearchFilterViewModel objects through Dagger's Factory interface. On every get(), by way
 * of the static provideInstance, the stored SearchLocationRepository provider is asked for a
 * repository, and each call returns a new view model. Whether repositories are shared depends only
 * on that provider.
 */
package search.di;

import com.garrinix.screens.search.data.SearchFilterViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchDataProviderFactory implements Factory<SearchFilterViewModel> {

    private final Provider<SearchLocationRepository> locationRepositoryProvider;

    public SearchDataProviderFactory(Provider<SearchLocationRepository> locationRepositoryProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    public static SearchDataProviderFactory create(Provider<SearchLocationRepository> locationRepositoryProvider) {
        return new SearchDataProviderFactory(locationRepositoryProvider);
    }

    public static SearchFilterViewModel provideInstance(Provider<SearchLocationRepository> locationRepositoryProvider) {
        return new SearchFilterViewModel(locationRepositoryProvider.get());
    }

    @Override
    public SearchFilterViewModel get() {
        return provideInstance(locationRepositoryProvider);
    }
}
