/*
 * Writes a view-model factory into a ChecklistLearnerListFragment's field with no check, so a null
 * factory is stored as given.
 */
package app.filter4;

import androidx.lifecycle.ViewModelProvider;

import com.garrinix.screens.fendaRio.ChecklistLearnerListFragment;

public final class ChecklistLearnerListInjector {

    public static void injectViewModelFactory(ChecklistLearnerListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
