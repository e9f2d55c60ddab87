/*
 * Wraps a Kotlin lambda as a LiveData Observer. Equality compares the wrapped lambdas through
 * FunctionAdapter, so two wrappers of the same lambda count as the same observer.
 */
package com.garrinix.screens.goals.createGoal

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
