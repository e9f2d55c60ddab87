/*
 * Sets the fragment's listViewModel to the given AppExecutors and its viewModelFactory to the
 * given factory, overwriting whatever each field held.
 */
package app.preview;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class VideoListFragmentInjector {
    public static void injectListViewModel(VideoListFragment fragment, AppExecutors appExecutors) {
        fragment.listViewModel = appExecutors;
    }

    public static void injectViewModelFactory(VideoListFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
