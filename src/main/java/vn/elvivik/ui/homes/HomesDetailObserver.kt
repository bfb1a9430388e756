/*
 * Wraps a lambda as a LiveData Observer that passes each value to it; equality and hashing follow
 * the wrapped function.
 */
package vn.elvivik.ui.homes

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class HomesDetailObserver(private val function: (Any?) -> Unit) : androidx.lifecycle.Observer<Any?>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*>
            = function

        override fun onChanged(t: Any?) {
            function.invoke(t)
        }

        /**
         * Matches only an Observer that is also a FunctionAdapter with an equal delegate.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*>
                    && other is FunctionAdapter
                    && functionDelegate == other.functionDelegate
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }
}
