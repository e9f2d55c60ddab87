/*
 * Dagger factory that builds a FieldLovViewModel from a ProfileRepository provider. Both get() and
 * the static newInstance() construct a new view model on every call, fetching the repository from
 * the provider at that moment.
 */
package app.profile.lov;

import app.api3.ProfileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientFactory implements Factory<FieldLovViewModel> {
  private final Provider<ProfileRepository> provider;

  public ClientFactory(Provider<ProfileRepository> provider) {
    this.provider = provider;
  }

  @Override
  public FieldLovViewModel get() {
    return newInstance(provider);
  }

  public static ClientFactory create(Provider<ProfileRepository> provider) {
    return new ClientFactory(provider);
  }

  public static FieldLovViewModel newInstance(Provider<ProfileRepository> profileRepository) {
    return new FieldLovViewModel(profileRepository.get());
  }
}
