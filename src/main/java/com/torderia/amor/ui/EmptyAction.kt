/*
 * A no-argument function object that does nothing, for places that need a () -> Unit callback.
 */
package com.torderia.amor.ui

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        /* DO NOTHING */
    }
}
