/*
 * Wraps a lambda as a lifecycle Observer so each emitted value is passed to it, with equality and
 * hashing taken from the wrapped function.
 */
package vn.elvivik.ui.shops

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LBShopsDetailFragmentObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*>
        = function

    override fun onChanged(value: Any?) {
        return function(value)
    }

    /**
     * Two wrappers are equal only when both expose the same function delegate.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    /**
     * Hashes the delegate, matching equals so equal wrappers hash alike.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
