/*
 * Wraps a one-argument function as a lifecycle Observer that passes each changed value straight to
 * it, with equality and hash taken from the wrapped function so equal wrappers match.
 */
package vn.elvivik.ui.utilities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a function to a lifecycle [Observer]; equality follows the wrapped function. */
internal class LBUtilitiesDetailFragmentObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter compares by its delegate, even if its class
        // differs.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
