/*
 * Sets the two dependencies of a PageCommentsFragment by direct field assignment: an AppExecutors
 * into appExecutors and a ViewModelProvider.Factory into viewModelFactory. The two methods are
 * independent of each other and can be called in either order.
 */
package welderen;

import app.welderen.PageCommentsFragment;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;
import app.welderen.PageCommentsFragment;

public final class PageCommentsFragmentInjector {

    public static void injectFeatureDependency(
            PageCommentsFragment fragment,
            AppExecutors featureDependency) {
        fragment.appExecutors = featureDependency;
    }

    public static void injectViewModelFactory(
            PageCommentsFragment fragment,
            ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
