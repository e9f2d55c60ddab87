/*
 * Hands a ViewModelProvider.Factory to a PageDetailFragment by assigning its viewModelFactory
 * field. Unlike the comments and detail-2 injectors, it sets no executors.
 */
package welderen;

import app.welderen.PageDetailFragment;

import androidx.lifecycle.ViewModelProvider;
import app.welderen.PageDetailFragment;

public final class PageDetailFragmentInjector {

    public static void injectViewModelFactory(
            PageDetailFragment fragment,
            ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
