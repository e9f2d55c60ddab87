/*
 * Dagger factory that builds a TagSearchViewModel from a RecommendationRepository provider. Both
 * get() and the static newInstance() construct a fresh view model on every call.
 */
package activityinject;

import dagger.internal.Factory;
import javax.inject.Provider;
import recommendation.remote.RecommendationRepository;

public final class TeamPresenterFactory implements Factory<TagSearchViewModel> {
  private final Provider<RecommendationRepository> provider;

  public TeamPresenterFactory(Provider<RecommendationRepository> provider) {
    this.provider = provider;
  }

  @Override
  public TagSearchViewModel get() {
    return newInstance(provider);
  }

  public static TeamPresenterFactory create(Provider<RecommendationRepository> provider) {
    return new TeamPresenterFactory(provider);
  }

  /**
   * Resolves the provider here, once per view model built, rather than when the factory is
   * created.
   */
  public static TagSearchViewModel newInstance(Provider<RecommendationRepository> repository) {
    return new TagSearchViewModel(repository.get());
  }
}
