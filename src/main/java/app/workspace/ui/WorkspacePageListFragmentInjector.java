package app.workspace.ui;

import androidx.lifecycle.ViewModelProvider;

public final class WorkspacePageListFragmentInjector {
  public static void injectViewModelFactory(WorkspacePageListFragment instance,
      ViewModelProvider.Factory factory) {
    // The factory is written directly into the fragment's viewModelFactory field.
    instance.viewModelFactory = factory;
  }
}
