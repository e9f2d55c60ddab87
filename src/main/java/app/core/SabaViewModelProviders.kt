package app.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Gets the view model of a fragment or an activity through the factory given.
 */
object SabaViewModelProviders {

    @JvmStatic
    fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, modelClass: Class<T>): T {
        return ViewModelProvider(owner, factory).get(modelClass)
    }

    @JvmStatic
    fun <T : ViewModel> getActivityViewModel(activity: FragmentActivity, factory: ViewModelProvider.Factory, modelClass: Class<T>): T {
        return ViewModelProvider(activity, factory).get(modelClass)
    }

    /** The activity's view model made by the default factory. */
    @JvmStatic
    fun <T : ViewModel> getActivityViewModelDefault(activity: FragmentActivity, modelClass: Class<T>): T {
        return ViewModelProvider(activity).get(modelClass)
    }

    /** The fragment's own view model made by the default factory. */
    @JvmStatic
    fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, modelClass: Class<T>): T {
        return ViewModelProvider(fragment).get(modelClass)
    }
}

// Other names screens use for the same provider.
typealias AppViewModelProviders = SabaViewModelProviders

typealias ViewModelUtils = SabaViewModelProviders
