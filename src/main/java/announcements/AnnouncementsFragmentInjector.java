/*
 * Static helpers that write an AppExecutors into an AnnouncementsFragment's appExecutors field and
 * a ViewModelProvider.Factory into its viewModelFactory field; each call is a plain assignment, so
 * the last call wins.
 */
package announcements;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class AnnouncementsFragmentInjector {
  public static void injectFragmentDependency(AnnouncementsFragment instance,
      AppExecutors mFragmentDependency) {
    instance.appExecutors = mFragmentDependency;
  }

  public static void injectViewModelFactory(AnnouncementsFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
