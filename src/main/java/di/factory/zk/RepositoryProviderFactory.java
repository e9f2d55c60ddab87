/*
 * Dagger factory that creates a new QrLoginViewModel on every get from a LoginRepository, the type
 * ServiceProviderFactory produces; newInstance builds from a repository passed in directly.
 */
package di.factory.zk;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RepositoryProviderFactory implements Factory<QrLoginViewModel> {

  private final Provider<LoginRepository> provider;

  public RepositoryProviderFactory(Provider<LoginRepository> provider) {
    this.provider = provider;
  }

  public static RepositoryProviderFactory create(Provider<LoginRepository> provider) {
    return new RepositoryProviderFactory(provider);
  }

  public static QrLoginViewModel newInstance(LoginRepository repository) {
    return new QrLoginViewModel(repository);
  }

  @Override
  public QrLoginViewModel get() {
    return newInstance(provider.get());
  }
}
