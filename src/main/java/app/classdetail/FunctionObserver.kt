/*
 * Wraps a function as a LiveData Observer that calls it on each change. Equality and hash code use
 * the wrapped function, so two wrappers of the same function compare equal.
 */
package app.classdetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every value to the wrapped function.
private class FunctionObserver<X>(
    private val function: (X) -> Unit
) : Observer<X>, FunctionAdapter {

    override fun getFunctionDelegate() = function

    override fun onChanged(value: X) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }

        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
