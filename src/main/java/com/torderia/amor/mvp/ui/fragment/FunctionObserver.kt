/*
 * Wraps a plain function as a LiveData Observer. Equality and hashing follow the wrapped function,
 * so two wrappers of the same function compare equal.
 */
package com.torderia.amor.mvp.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Support class to convert a (method) function into the appropriate [Observer] instance
 */
@PublishedApi
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that also exposes an equal function delegate counts as equal, not only other
     * FunctionObserver instances. hashCode uses the same delegate, which keeps it consistent with
     * this.
     */
    override fun equals(other: Any?): Boolean =
        (other is Observer<*> && other is FunctionAdapter) &&
                functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: T) = function(value)
}
