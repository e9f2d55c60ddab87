/*
 * Writes a ViewModelProvider.Factory straight into a MyTeamActionsFragment's viewModelFactory
 * field and checks neither argument.
 */
package dashboard.actions;

import androidx.lifecycle.ViewModelProvider;

import com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions.MyTeamActionsFragment;

public final class MyTeamActionsObserverBinder {
  public static void setActionsObserver(MyTeamActionsFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
