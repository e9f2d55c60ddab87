/*
 * Static injectors for InstructorClassDetailFragment. One sets viewModelFactory, and the other
 * stores the AppExecutors argument in the fragment's detailController field.
 */
package app.injection3;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class ViewModelFactoryInjector {

	public static void injectViewModelFactory(InstructorClassDetailFragment detailFragment, ViewModelProvider.Factory viewModelFactory) {
		detailFragment.viewModelFactory = viewModelFactory;
	}

	public static void injectPresenter(InstructorClassDetailFragment detailFragment, AppExecutors presenter) {
		detailFragment.detailController = presenter;
	}
}
