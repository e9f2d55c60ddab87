/*
 * Static injectors that write a ViewModelProvider.Factory and an AppExecutors instance into an
 * InstructorClassDetailFragment2's fields. They set separate fields, so the call order does not
 * matter.
 */
package app.injection3;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class PresenterViewModelInjector {

	public static void injectViewModelFactory(InstructorClassDetailFragment2 detailFragment, ViewModelProvider.Factory viewModelFactory) {
		detailFragment.viewModelFactory = viewModelFactory;
	}

	public static void injectPresenter(InstructorClassDetailFragment2 detailFragment, AppExecutors presenter) {
		detailFragment.appExecutors = presenter;
	}

}
