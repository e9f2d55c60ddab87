/*
 * Lets code outside CategoryPickerFragment set that fragment's view model factory.
 */
package app.binding3;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelBinder {

    public static void setOwner(CategoryPickerFragment fragment, ViewModelProvider.Factory owner) {
        fragment.viewModelFactory = owner;
    }
}
