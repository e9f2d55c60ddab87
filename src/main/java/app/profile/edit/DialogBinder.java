/*
 * Hands an EditBasicInfoFragment its ViewModelProvider.Factory by writing straight into the
 * fragment's field.
 */
package app.profile.edit;

import androidx.lifecycle.ViewModelProvider;

public final class DialogBinder {
  public static void injectViewModelFactory(EditBasicInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
