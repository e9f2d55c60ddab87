package app.ribbon2;

import dagger.internal.Factory;

import javax.inject.Provider;

import recommendation.remote.RecommendationRepository;

public final class FragmentFactory implements Factory<RibbonViewModel>
{
  private final Provider<RecommendationRepository> provider;

  public FragmentFactory(Provider<RecommendationRepository> provider)
  {
    this.provider = provider;
  }

  @Override
  public RibbonViewModel get() {
    return fragment(provider);
  }

  public static RibbonViewModel fragment(final Provider<RecommendationRepository> provider) {
    return new RibbonViewModel(provider.get());
  }

  public static FragmentFactory create(final Provider<RecommendationRepository> provider) {
    return new FragmentFactory(provider);
  }
}
