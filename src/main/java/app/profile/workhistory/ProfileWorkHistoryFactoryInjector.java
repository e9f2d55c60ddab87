package app.profile.workhistory;

import androidx.lifecycle.ViewModelProvider;

// Utility class to inject ViewModelProvider.Factory into ProfileWorkHistoryFragment
public final class ProfileWorkHistoryFactoryInjector {
    /**
     * Writes the fragment's field directly; a null factory is stored as given.
     */
    public static void injectFactory(ProfileWorkHistoryFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
