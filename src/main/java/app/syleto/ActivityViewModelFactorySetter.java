/*
 * Lets code in package app.syleto hand a view model factory to a LearningActionsFragment by
 * writing its field directly.
 */
package app.syleto;

import androidx.lifecycle.ViewModelProvider;

public final class ActivityViewModelFactorySetter {
    public static void setViewModelFactory(LearningActionsFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
