/*
 * Static setters that put an AppExecutors into WorkspaceListFragment's appExecutors field and a
 * ViewModelProvider.Factory into its viewModelFactory field; each call overwrites the previous
 * value.
 */
package app.workspace.ui;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class WorkspaceListFragmentInjector {
  public static void injectFragmentDependency(WorkspaceListFragment instance,
      AppExecutors mFragmentDependency) {
    instance.appExecutors = mFragmentDependency;
  }

  public static void injectViewModelFactory(WorkspaceListFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
