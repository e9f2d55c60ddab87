/*
 * Builds LxpContentListViewModel objects through Dagger's Factory interface. The constructor, or
 * the static create, stores a RecommendationRepository provider. Every get() goes through the
 * static provideInstance, which asks that provider for a repository and wraps it in a new view
 * model, so this factory caches nothing itself.
 */
package lxp;

import app.recommendation.lxp.LxpContentListViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import recommendation.remote.RecommendationRepository;
import app.recommendation.lxp.LxpContentListViewModel;

public final class LxpContentListViewModelFactory implements Factory<LxpContentListViewModel> {

    private final Provider<RecommendationRepository> repositoryProvider;

    public LxpContentListViewModelFactory(Provider<RecommendationRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static LxpContentListViewModelFactory create(Provider<RecommendationRepository> repositoryProvider) {
        return new LxpContentListViewModelFactory(repositoryProvider);
    }

    public static LxpContentListViewModel provideInstance(Provider<RecommendationRepository> repositoryProvider) {
        return new LxpContentListViewModel(repositoryProvider.get());
    }

    @Override
    public LxpContentListViewModel get() {
        return provideInstance(repositoryProvider);
    }
}
