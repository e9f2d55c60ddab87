package app.checkins.skill

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.SabaViewModelProviders
import java.util.Stack

/**
 * Provides view models by key.
 * Keys are pushed onto a stack and removed when the owning fragment is destroyed.
 */
object KeyedViewModelProvider {
    /**
     * This is the stack to bookkeep the key-ed viewmodels:
     * Keys are stacked in the incoming order and queried
     * via the key-ed viewmodel provider.
     */
    private val key_stack = Stack<String>()

    fun <T : ViewModel> getViewModel(
        key: String,
        fragment: Fragment,
        modelClass: Class<T>,
        viewModelFactory: ViewModelProvider.Factory
    ): T {
        // An existing model under this key gets a new key, the key followed by the current
        // millisecond count, so a separate instance is created.
        val stackKey = if (SabaViewModelProviders.hasViewModel(key)) key + System.currentTimeMillis() else key
        // Any exception while registering the observer is swallowed, so a key is still pushed and
        // a view model returned.
        @Suppress("TooGenericExceptionCaught")
        try {
            fragment.lifecycle.addObserver(
                KeyRemovalObserver(
                    stackKey,
                    fragment
                )
            )
        } catch (e: Exception) {
        }
        key_stack.push(stackKey)
        // peekKey returns the key just pushed.
        return SabaViewModelProviders.getKeyedViewModel(
            fragment = fragment,
            viewModelFactory = viewModelFactory,
            modelClass = modelClass,
            key = peekKey()
        )
    }

    /**
     * Uses the most recently pushed key; with an empty stack, peek throws EmptyStackException.
     */
    val currentViewModel: ViewModel?
        get() = SabaViewModelProviders.getViewModelOrNull(peekKey())

    /**
     * Method that provides unique key if required:
     * If the provided "key" is already there then appends currentTimeMillis
     * @param key
     * @return key or key + currentTimeMillis
     */
    fun uniqueKey(key: String) = if (SabaViewModelProviders.hasViewModel(key)) key + System.currentTimeMillis() else key

    /**
     * Only to fetch the "key".
     * Does not remove from the stack.
     */
    private fun peekKey() = key_stack.peek()

    /**
     * Removes the given "key" from stack.
     */
    private fun removeKey(key: String) {
        // Stack.remove drops only the first matching key.
        key_stack.remove(key)
    }

    /**
     * Removes the key when the fragment is destroyed and unregisters itself.
     */
    class KeyRemovalObserver(
        private val key: String,
        private val fragment: Fragment
    ) : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            removeKey(key)
            // Unregisters itself so the key is removed only once.
            fragment.lifecycle.removeObserver(this)
        }
    }

}
