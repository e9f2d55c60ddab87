/*
 * Static setters for a BrameLiaFragment: one stores its ViewModelProvider.Factory, the other
 * stores an AppExecutors in the fragment's navigator field, both by direct assignment.
 */
package myteam.bramelia.ui;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class ServiceBinder {
  public static void injectViewModelFactory(BrameLiaFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRepository(BrameLiaFragment instance, AppExecutors appExecutors) {
    instance.navigator = appExecutors;
  }
}
