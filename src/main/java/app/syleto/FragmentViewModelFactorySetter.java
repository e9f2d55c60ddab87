/*
 * Lets code in package app.syleto hand a view model factory to a RegisterDropCustomFragment by
 * writing its field directly.
 */
package app.syleto;

import androidx.lifecycle.ViewModelProvider;

public final class FragmentViewModelFactorySetter {
    public static void setViewModelFactory(RegisterDropCustomFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
