/*
 * Wraps a plain function as a LiveData Observer that forwards every change to it, and takes its
 * equality and hash from the wrapped function.
 */
package app.injection3

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverDelegate(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

  override fun onChanged(value: Any?) = function.invoke(value)

  /**
   * Equality depends only on the delegate, so a fresh wrapper around the same function matches an
   * earlier one.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter &&
        getFunctionDelegate() == other.getFunctionDelegate()
  }

  override fun hashCode(): kotlin.Int {
    return getFunctionDelegate().hashCode()
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }
}
