package attachments;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the view model factory field of a {@link PersonProfileFragment}.
 */
public final class ViewModelFactoryBinder {

    /**
     * Only assigns the field; neither argument is checked.
     */
    public static void setViewModelFactory(PersonProfileFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
