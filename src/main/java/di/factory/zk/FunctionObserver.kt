/*
 * Adapts a Kotlin function to a LiveData Observer by forwarding each onChanged value to it.
 * Equality and hashCode follow the wrapped function, so two wrappers of the same function compare
 * equal.
 */
package di.factory.zk

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T> (
    private val function: (T) -> Unit,

) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val isEqualObject = (other is Observer<*> &&
                        other is FunctionAdapter)
        return isEqualObject && this.functionDelegate == (other as FunctionAdapter).functionDelegate
    }

    override fun hashCode(): Int = function.hashCode()
}
