/*
 * Assigns the supplied ViewModelProvider.Factory directly to a MyTeamDirectAlternateFragment's
 * viewModelFactory field, replacing whatever it held before.
 */
package app.screens.myteam;

import androidx.lifecycle.ViewModelProvider;

import com.garrinix.screens.myteam.myTeamNew.MyTeamDirectAlternateFragment;

public final class MyTeamFragmentInjector {
  public static void injectViewModelFactory(MyTeamDirectAlternateFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
