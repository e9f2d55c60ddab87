/*
 * Keeps a stack of keys for keyed view models, so that the view model created most recently can be
 * found again. Each getViewModel call pushes one key. The key is popped when the fragment it was
 * registered with is destroyed, and currentViewModel resolves whichever key is on top.
 * getViewModel must run before currentViewModel, because peeking an empty Stack throws.
 */
package com.garrinix.screens.profile.skill

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.SabaViewModelProviders
import java.util.Stack

object SkillViewModelStack {

    private val keyStack = Stack<String>()

    private fun peekKey(): String = keyStack.peek()

    private fun popKey() {
        keyStack.pop()
    }

    // Pops the fragment's key from the stack and stops observing the fragment's lifecycle
    class ClearStackOnDestroyObserver(private val fragment: Fragment) : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            popKey()
            fragment.lifecycle.removeObserver(this)
        }
    }

    fun <T : ViewModel> getViewModel(
            key: String,
            profileFragment: Fragment,
            modelClass: Class<T>,
            viewModelFactory: ViewModelProvider.Factory
    ): T {

        try {
            profileFragment.lifecycle.addObserver(ClearStackOnDestroyObserver(profileFragment))
        } catch (e: Exception) {
        }

        // A key that already has a view model gets a unique suffix
        if (SabaViewModelProviders.hasViewModel(key)) {
            // For example, if "skills" already has a view model, the pushed key becomes "skills"
            // followed by the current millisecond time, so a separate instance is created instead
            // of reused.
            keyStack.push(key + System.currentTimeMillis())
        } else {
            keyStack.push(key)

        }

        // Looks up, or creates, the view model under the key just pushed.
        return SabaViewModelProviders.getKeyedViewModel(profileFragment, viewModelFactory, modelClass, peekKey())
    }

    val currentViewModel: ViewModel?
        get() = SabaViewModelProviders.getViewModelOrNull(peekKey())
}
