/*
 * Writes a supplied ViewModelProvider.Factory straight into a LandingPageFragment's
 * package-visible viewModelFactory field.
 */
package app.checklist.ui;

import androidx.lifecycle.ViewModelProvider;

public final class ChecklistFragmentInjector {
    public static void injectViewModelFactory(LandingPageFragment landingPageFragment, ViewModelProvider.Factory factory) {
        landingPageFragment.viewModelFactory = factory;
    }
}
