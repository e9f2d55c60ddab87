/*
 * Lets a plain Kotlin function act as an Observer whose identity is the function itself.
 */
package app.certificate

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData observer
 */
internal class FunctionObserver<X>(private val function : (X) -> Unit) : Observer<X>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: X) {
        function(value)
    }

    /**
     * Two wrappers around the same function compare equal, and hashCode uses that function too, so
     * equals and hashCode agree.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }


}
