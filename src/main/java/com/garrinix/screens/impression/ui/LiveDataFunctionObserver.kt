/*
 * Adapts a Kotlin lambda into a LiveData Observer whose identity follows the lambda, so wrapping
 * the same lambda twice gives equal observers.
 */
package com.garrinix.screens.impression.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * [Observer] wrapping a [Function]. [equals] and [hashCode] are delegated
 * to the wrapped function.
 */
internal class LiveDataFunctionObserver<T : Any?>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, compared by its wrapped function.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
