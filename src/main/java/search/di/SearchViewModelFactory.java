/*
 * Builds SearchViewModel objects through Dagger's Factory interface from a stored SearchRepository
 * provider. Each get() calls provideInstance, which takes one repository from the provider and
 * returns a new view model around it.
 */
package search.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModelFactory implements Factory<SearchViewModel> {

    private final Provider<SearchRepository> repositoryProvider;

    public SearchViewModelFactory(Provider<SearchRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SearchViewModelFactory create(Provider<SearchRepository> repositoryProvider) {
        return new SearchViewModelFactory(repositoryProvider);
    }

    public static SearchViewModel provideInstance(Provider<SearchRepository> repositoryProvider) {
        return new SearchViewModel(repositoryProvider.get());
    }

    @Override
    public SearchViewModel get() {
        return provideInstance(repositoryProvider);
    }
}
