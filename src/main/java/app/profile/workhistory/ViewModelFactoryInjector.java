package app.profile.workhistory;

import androidx.lifecycle.ViewModelProvider;

/**
 * Utility class to inject ViewModelProvider.Factory into ExternalWorkHistoryFragment
 */
public final class ViewModelFactoryInjector {
    /**
     * Stores the factory straight into the fragment's field; a null factory is not rejected.
     */
    public static void injectFactory(EditWorkHistoryFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
