/*
 * Writes a ViewModelProvider.Factory straight into a CheckInManagerFragment's viewModelFactory
 * field.
 */
package checkin.manager;

import androidx.lifecycle.ViewModelProvider;

/**
 * Binds dependencies to a fragment
 */
public final class FactoryBinder {
    public static void setFactory(CheckInManagerFragment fragment, ViewModelProvider.Factory pFactory) {
        fragment.viewModelFactory = pFactory;
    }
}
