/*
 * Static helpers that write an AppExecutors into WorkspaceDetailFragment2's appExecutors field and
 * a ViewModelProvider.Factory into its viewModelFactory field; these are plain assignments, so
 * later calls win.
 */
package app.workspace.ui;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class WorkspaceDetailFragment2Injector {
  public static void injectFragmentDependency(WorkspaceDetailFragment2 instance,
      AppExecutors mFragmentDependency) {
    instance.appExecutors = mFragmentDependency;
  }

  public static void injectViewModelFactory(WorkspaceDetailFragment2 instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
