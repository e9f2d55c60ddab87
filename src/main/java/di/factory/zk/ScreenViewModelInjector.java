/*
 * Writes a view-model factory into a QrLoginFragment's field through one static method.
 */
package di.factory.zk;

import androidx.lifecycle.ViewModelProvider;

public final class ScreenViewModelInjector {

    public static void injectViewModelFactory(QrLoginFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
