/*
 * Dagger factory that builds an AnnouncementsRepository around an AppExecutors supplied through a
 * Provider; get() delegates to the static newInstance, so both paths construct the repository the
 * same way.
 */
package announcements;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.core.AppExecutors;

public final class FragmentDependencyFactory implements Factory<AnnouncementsRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  public FragmentDependencyFactory(Provider<AppExecutors> appExecutorsProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
  }

  public static FragmentDependencyFactory create(Provider<AppExecutors> appExecutorsProvider) {
    return new FragmentDependencyFactory(appExecutorsProvider);
  }

  public static AnnouncementsRepository newInstance(Provider<AppExecutors> appExecutorsProvider) {
    // The provider is queried on every construction, so each new repository receives whatever
    // executors the provider returns at that moment.
    return new AnnouncementsRepository(appExecutorsProvider.get());
  }

  @Override
  public AnnouncementsRepository get() {
    return newInstance(appExecutorsProvider);
  }
}
