package app.viewmodel2;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelBinder {
	/**
	 * Method to inject the view model factory.
	 *
	 * @param instance The fragment to inject into.
	 * @param value The ViewModel Factory object.
	 */
	public static void injectViewModelFactory(ProfileEditFragment instance, ViewModelProvider.Factory value) {
		// Overwrites any factory already set, with no null check.
		instance.viewModelFactory = value;
	}
}
