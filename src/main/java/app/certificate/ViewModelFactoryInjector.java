/*
 * Assigns a ViewModelProvider.Factory directly into a CurrCertDetailFragment's viewModelFactory
 * field, with no checks.
 */
package app.certificate;

import androidx.lifecycle.ViewModelProvider;

final public class ViewModelFactoryInjector {

    public static void injectViewModelFactory(CurrCertDetailFragment detailFragment, ViewModelProvider.Factory viewModelFactory) {
        detailFragment.viewModelFactory = viewModelFactory;
    }
}
