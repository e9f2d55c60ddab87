/*
 * Static setters give a BrameLiaFragment2 its ViewModelProvider.Factory and AppExecutors by
 * assigning its fields directly, so those fields must stay reachable from this package.
 */
package myteam.bramelia.ui;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class FragmentBinder {
  public static void injectViewModelFactory(BrameLiaFragment2 instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRepository(BrameLiaFragment2 instance,
      AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
