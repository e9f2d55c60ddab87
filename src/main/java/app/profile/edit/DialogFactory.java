/*
 * Dagger factory that builds a fresh ProfileEditViewModel on each get(). Because it has no
 * dependencies, a single shared instance of the factory is enough.
 */
package app.profile.edit;

import dagger.internal.Factory;

public final class DialogFactory implements Factory<ProfileEditViewModel> {
  private static final DialogFactory INSTANCE = new DialogFactory();

  public static DialogFactory getInstance() {
    return INSTANCE;
  }

  public static ProfileEditViewModel newInstance() {
    return new ProfileEditViewModel();
  }

  @Override public ProfileEditViewModel get() {
    return newInstance();
  }
}
