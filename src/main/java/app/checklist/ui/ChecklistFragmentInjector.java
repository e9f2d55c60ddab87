package app.checklist.ui;

import androidx.lifecycle.d1_2;

public final class ChecklistFragmentInjector {
    /**
     * Sets the field directly; a later call replaces the factory the fragment holds.
     */
    public static void injectViewModelFactory(LandingPageFragment landingPageFragment, d1_2.c_2 factory) {
        landingPageFragment.viewModelFactory = factory;
    }
}
