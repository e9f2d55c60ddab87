package app.workspace.ui;

import androidx.lifecycle.ViewModelProvider;

public final class WorkspacePageListFragmentInjector {
  public static void injectViewModelFactory(WorkspacePageListFragment instance,
      ViewModelProvider.Factory factory) {
    // The factory is stored in the field named viewModel, written directly.
    instance.viewModel = factory;
  }
}
