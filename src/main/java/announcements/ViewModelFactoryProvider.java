/*
 * Dagger factory that constructs an AnnouncementsViewModel from an AnnouncementsRepository
 * obtained through a Provider; create() and the constructor only store the provider, and get()
 * routes through newInstance.
 */
package announcements;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<AnnouncementsViewModel> {
  private final Provider<AnnouncementsRepository> repositoryProvider;

  public ViewModelFactoryProvider(Provider<AnnouncementsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ViewModelFactoryProvider create(
      Provider<AnnouncementsRepository> repositoryProvider) {
    return new ViewModelFactoryProvider(repositoryProvider);
  }

  public static AnnouncementsViewModel newInstance(
      Provider<AnnouncementsRepository> repositoryProvider) {
    // The repository is fetched from the provider on every call, so whether view models share a
    // repository is decided by that provider, not here.
    return new AnnouncementsViewModel(repositoryProvider.get());
  }

  @Override
  public AnnouncementsViewModel get() {
    return newInstance(repositoryProvider);
  }
}
