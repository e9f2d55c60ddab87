/*
 * Builds PageDetailViewModel objects through Dagger's Factory interface. create and the
 * constructor store a PageRepository provider. Each get() calls provideInstance, which takes one
 * repository from that provider and returns a new view model around it, so nothing is kept between
 * calls.
 */
package welderen;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.mapping.PageRepository;
import app.welderen.PageDetailViewModel;

public final class PageDetailViewModelFactory implements Factory<PageDetailViewModel> {

    private final Provider<PageRepository> repositoryProvider;

    public PageDetailViewModelFactory(Provider<PageRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static PageDetailViewModelFactory create(Provider<PageRepository> repositoryProvider) {
        return new PageDetailViewModelFactory(repositoryProvider);
    }

    public static PageDetailViewModel provideInstance(Provider<PageRepository> repositoryProvider) {
        return new PageDetailViewModel(repositoryProvider.get());
    }

    @Override
    public PageDetailViewModel get() {
        return provideInstance(repositoryProvider);
    }
}
