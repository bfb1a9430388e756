/*
 * Wraps a one-argument function as a LiveData Observer, so that each changed value goes straight
 * to that function.
 */
package vn.elvivik.ui.stop

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LBStopDetailFragmentObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality and hash both follow the wrapped function, so two adapters around the same function
     * count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }
}
