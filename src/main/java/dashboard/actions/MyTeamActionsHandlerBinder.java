/*
 * Injects dependencies into a MyTeamActionsFragment2 by assigning its fields directly:
 * setActionsHandler stores the AppExecutors and setActionsObserver stores the ViewModelProvider
 * factory, each overwriting any earlier value.
 */
package dashboard.actions;

import androidx.lifecycle.ViewModelProvider;

import com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions.MyTeamActionsFragment2;

import app.core.AppExecutors;

public final class MyTeamActionsHandlerBinder {
  public static void setActionsHandler(MyTeamActionsFragment2 instance,
      AppExecutors executors) {
    instance.appExecutors = executors;
  }

  public static void setActionsObserver(MyTeamActionsFragment2 instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
