/*
 * Static member injector that writes a ViewModelProvider.Factory into an OfferingDetailFragment's
 * viewModelFactory field.
 */
package app.injection.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class FragmentViewModelInjector {

	public static void injectViewModelFactory(OfferingDetailFragment fragment, ViewModelProvider.Factory viewModelFactory) {
		fragment.viewModelFactory = viewModelFactory;
	}

}
