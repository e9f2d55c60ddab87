/*
 * Sets the two dependencies of a PageDetailFragment2 by direct field assignment: an AppExecutors
 * into appExecutors and a ViewModelProvider.Factory into viewModelFactory. Each method works
 * independently of the other.
 */
package welderen;

import app.welderen.PageDetailFragment2;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;
import app.welderen.PageDetailFragment2;

public final class PageDetailFragment2Injector {

    public static void injectFeatureDependency(
            PageDetailFragment2 fragment,
            AppExecutors featureDependency) {
        fragment.appExecutors = featureDependency;
    }

    public static void injectViewModelFactory(
            PageDetailFragment2 fragment,
            ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
