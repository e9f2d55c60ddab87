/*
 * Two helpers for ProfileDetailsFragment: a Picasso callback that ends the loading state and
 * re-enables the avatar once the image load finishes, and a LiveData observer wrapper whose
 * equality and hash come from the wrapped function.
 */
package app.ui

import androidx.lifecycle.Observer
import com.garrinix.spc.R
import com.garrinix.util.AppContext
import com.squareup.picasso.Callback
import kotlin.jvm.internal.FunctionAdapter

/**
 * Both outcomes clear loading and restore clickability, so the avatar stays usable after a failed
 * load.
 */
internal class ImageLoadCallback(private val fragment: ProfileDetailsFragment) : Callback {

    override fun onSuccess() {
        fragment.apply {
            viewModel.loading.value = false
            binding.profileAvatar.isClickable = true
        }
    }

    override fun onError(e: java.lang.Exception?) {
        fragment.apply {
            viewModel.loading.value = false
            binding.profileAvatar.isClickable = true
            // Only the error path passes a string resource to showPersonUpdate.
            showPersonUpdate(AppContext.getContext().getString(R.string.apply_person_update), true)
        }
    }
}

// Adapts a function to a LiveData observer, comparing by the wrapped function
internal class FunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Separate wrappers around the same function are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {

        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
