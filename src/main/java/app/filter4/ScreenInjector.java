/*
 * Writes a view-model factory into a FendaRioFragment's field through one static method.
 */
package app.filter4;

import androidx.lifecycle.ViewModelProvider;

import com.garrinix.screens.fendaRio.FendaRioFragment;

public final class ScreenInjector {

    public static void injectViewModelFactory(FendaRioFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
