/*
 * Builds a TimRibbonViewModel from a RecommendationRepository provider: create only stores the
 * provider, and each get call asks it for a repository and passes that to a new view model through
 * the static fragment method.
 */
package app.ribbon2;

import dagger.internal.Factory;

import javax.inject.Provider;

import recommendation.remote.RecommendationRepository;

public final class FragmentFactory implements Factory<TimRibbonViewModel>
{
  private final Provider<RecommendationRepository> provider;

  public FragmentFactory(Provider<RecommendationRepository> provider)
  {
    this.provider = provider;
  }

  @Override
  public TimRibbonViewModel get() {
    return fragment(provider);
  }

  public static TimRibbonViewModel fragment(final Provider<RecommendationRepository> provider) {
    return new TimRibbonViewModel(provider.get());
  }

  public static FragmentFactory create(final Provider<RecommendationRepository> provider) {
    return new FragmentFactory(provider);
  }
}
