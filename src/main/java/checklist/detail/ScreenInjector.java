/*
 * Assigns an AppExecutors and a ViewModelProvider.Factory straight onto a
 * ChecklistSectionItemDetailFragment's fields, with no checks, so any value, null included, is
 * stored.
 */
package checklist.detail;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class ScreenInjector {
  public static void injectService(ChecklistSectionItemDetailFragment instance, AppExecutors service) {
    instance.appExecutors = service;
  }

  public static void injectViewModelFactory(ChecklistSectionItemDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
