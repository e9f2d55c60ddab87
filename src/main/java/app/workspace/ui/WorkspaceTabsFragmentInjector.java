/*
 * Static setters for WorkspaceTabsFragment: the AppExecutors argument is stored in its
 * appComponent field and the factory in viewModelFactory, and each call replaces the previous
 * value.
 */
package app.workspace.ui;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class WorkspaceTabsFragmentInjector {
  public static void injectFragmentDependency(WorkspaceTabsFragment instance,
      AppExecutors mFragmentDependency) {
    instance.appComponent = mFragmentDependency;
  }

  public static void injectViewModelFactory(WorkspaceTabsFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
