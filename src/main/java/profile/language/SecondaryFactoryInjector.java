/*
 * Stores the given ViewModelProvider.Factory into a LanguageListFragment's viewModelFactory field.
 */
package profile.language;

import androidx.lifecycle.ViewModelProvider;

public final class SecondaryFactoryInjector {
    public static void setFactory(LanguageListFragment instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
