package checklist.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards each value to [function]; equal to any adapter wrapping the same function. */
class FunctionObserver(private val function: (Any) -> Unit):
        Observer<Any>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any) {
        function(value)
    }

    /**
     * Equality follows the wrapped function, so another adapter over the same function counts as
     * the same observer, for example on removal.
     */
    override fun equals(other: Any?): Boolean {

        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return function == other.getFunctionDelegate()
    }

    /**
     * Hashing the same function keeps equal adapters hashing alike.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()

    }
}
