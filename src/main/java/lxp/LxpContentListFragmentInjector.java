/*
 * Hands a ViewModelProvider.Factory to an LxpContentListFragment by writing its viewModelFactory
 * field, which must be public because the fragment lives in another package.
 */
package lxp;

import app.recommendation.lxp.LxpContentListFragment;

import androidx.lifecycle.ViewModelProvider;
import app.recommendation.lxp.LxpContentListFragment;

public final class LxpContentListFragmentInjector {

    public static void injectViewModelFactory(
            LxpContentListFragment fragment,
            ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
