package app.core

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
}
