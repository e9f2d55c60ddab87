/*
 * Hands a ViewModelProvider.Factory to a LanmeDexFragment by assigning its viewModelFactory field
 * directly, with no null check.
 */
package lanmedex;

import androidx.lifecycle.ViewModelProvider;

import app.lanmedex.LanmeDexFragment;

public final class LanmeDexFragmentInjector {

    public static void injectViewModelFactory(
            LanmeDexFragment fragment,
            ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
