/*
 * Static helpers that assign dependencies into WorkspaceDetailFragment3: the AppExecutors argument
 * goes into its dataBindingComponent field and the factory into viewModelFactory, and each call
 * simply overwrites.
 */
package app.workspace.ui;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class WorkspaceDetailFragment3Injector {
  public static void injectFragmentDependency(WorkspaceDetailFragment3 instance,
      AppExecutors mFragmentDependency) {
    instance.dataBindingComponent = mFragmentDependency;
  }

  public static void injectViewModelFactory(WorkspaceDetailFragment3 instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
