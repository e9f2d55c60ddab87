package app.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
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

    /** View models made under a key, so that later screens can find them by that key. */
    private val keyedViewModels = HashMap<String, ViewModel>()

    @JvmStatic
    fun hasViewModel(key: String): Boolean = keyedViewModels.containsKey(key)

    /** The fragment's view model stored under key, made by the factory when none is yet. */
    @JvmStatic
    fun <T : ViewModel> getKeyedViewModel(fragment: Fragment, viewModelFactory: ViewModelProvider.Factory, modelClass: Class<T>, key: String): T {
        val viewModel = ViewModelProvider(fragment, viewModelFactory).get(key, modelClass)
        keyedViewModels[key] = viewModel
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && fragment.activity?.isChangingConfigurations != true &&
                keyedViewModels[key] === viewModel) {
                keyedViewModels.remove(key)
            }
        })
        return viewModel
    }

    @JvmStatic
    fun getViewModelOrNull(key: String): ViewModel? = keyedViewModels[key]

    /** The fragment's own view model made by the default factory. */
    @JvmStatic
    fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, modelClass: Class<T>): T {
        return ViewModelProvider(fragment).get(modelClass)
    }
}

fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, modelClass: Class<T>): T =
    SabaViewModelProviders.getViewModel(owner, factory, modelClass)

/** The fragment's own view model made by the factory. */
@JvmName("getFragmentViewModel")
fun <T : ViewModel> Fragment.getViewModel(factory: ViewModelProvider.Factory, modelClass: Class<T>): T =
    SabaViewModelProviders.getViewModel(this, factory, modelClass)

// Other names screens use for the same provider.
typealias AppViewModelProviders = SabaViewModelProviders

typealias ViewModelUtils = SabaViewModelProviders
