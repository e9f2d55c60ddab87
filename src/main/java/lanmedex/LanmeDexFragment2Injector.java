/*
 * Hands a ViewModelProvider.Factory to a LanmeDexFragment2 by assigning its viewModelFactory field
 * directly.
 */
package lanmedex;

import androidx.lifecycle.ViewModelProvider;

import app.lanmedex.LanmeDexFragment2;

public final class LanmeDexFragment2Injector {

    public static void injectViewModelFactory(
            LanmeDexFragment2 fragment,
            ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
