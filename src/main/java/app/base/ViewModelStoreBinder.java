/*
 * Sets the given ViewModelProvider.Factory as the viewModelFactory field of a
 * ComposeBottomSheetFragment.
 */
package app.base;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelStoreBinder {
    public static void bindViewModelStore(ComposeBottomSheetFragment __activity, ViewModelProvider.Factory __savedStateHandle) {
        __activity.viewModelFactory = __savedStateHandle;
    }
}
