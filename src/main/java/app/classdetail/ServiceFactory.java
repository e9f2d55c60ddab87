/*
 * Creates class detail view models from three providers: the class detail repository, the URL
 * repository and the checklist repository. create captures them, and each get hands them to
 * newInstance, which resolves all three in that order and passes them to a new view model.
 */
package app.classdetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.providers.ChecklistRepositoryRetro;
import repo.UrlRepository;

public final class ServiceFactory implements Factory<ClassDetailViewModel> {
  private final Provider<ClassDetailRepository> classDetailRepositoryProvider;

  private final Provider<UrlRepository> urlRepositoryProvider;

  private final Provider<ChecklistRepositoryRetro> checklistRepositoryRetroProvider;

  public ServiceFactory(Provider<ClassDetailRepository> classDetailRepositoryProvider,
      Provider<UrlRepository> urlRepositoryProvider,
      Provider<ChecklistRepositoryRetro> checklistRepositoryRetroProvider) {
    this.classDetailRepositoryProvider = classDetailRepositoryProvider;
    this.urlRepositoryProvider = urlRepositoryProvider;
    this.checklistRepositoryRetroProvider = checklistRepositoryRetroProvider;
  }

  public static ServiceFactory create(Provider<ClassDetailRepository> classDetailRepositoryProvider,
      Provider<UrlRepository> urlRepositoryProvider,
      Provider<ChecklistRepositoryRetro> checklistRepositoryRetroProvider) {
    return new ServiceFactory(classDetailRepositoryProvider, urlRepositoryProvider, checklistRepositoryRetroProvider);
  }

  /**
   * No caching happens here: two get calls give two view models, each built from whatever the
   * three providers return at that moment, so sharing of repositories is decided by the providers
   * alone.
   */
  public static ClassDetailViewModel newInstance(Provider<ClassDetailRepository> classDetailRepositoryProvider,
      Provider<UrlRepository> urlRepositoryProvider,
      Provider<ChecklistRepositoryRetro> checklistRepositoryRetroProvider) {
    return new ClassDetailViewModel(classDetailRepositoryProvider.get(), urlRepositoryProvider.get(), checklistRepositoryRetroProvider.get());
  }

  @Override
  public ClassDetailViewModel get() {
    return newInstance(classDetailRepositoryProvider, urlRepositoryProvider, checklistRepositoryRetroProvider);
  }
}
