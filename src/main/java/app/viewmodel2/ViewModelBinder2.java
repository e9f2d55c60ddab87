package app.viewmodel2;

import androidx.lifecycle.d1_2;

public final class ViewModelBinder2 {
	/**
	 * Method to inject the view model factory.
	 *
	 * @param instance The fragment to inject into.
	 * @param value The ViewModel Factory object.
	 */
	public static void injectViewModelFactory(ProfileFragment instance, d1_2.c_2 value) {
		// Overwrites any factory already set, with no null check.
		instance.viewModelFactory = value;
	}
}
