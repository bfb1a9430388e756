/*
 * Adapts a one-argument function into a lifecycle Observer, so each value given to onChanged goes
 * straight to that function.
 */
package vn.elvivik.ui.restaurants

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LBRestaurantsDetailFragmentSamAndroidxLifecycleObserver0(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    /**
     * Equality and hashing follow the wrapped function, so two adapters around one function
     * compare equal; anything that is not an Observer and FunctionAdapter is unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate() else false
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
