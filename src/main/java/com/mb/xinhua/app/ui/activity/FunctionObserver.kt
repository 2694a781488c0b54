/*
 * Turns a one-argument function into a lifecycle Observer, so two wrappers of the same function
 * compare equal.
 */
package com.mb.xinhua.app.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a function to a lifecycle [Observer]; equality follows the wrapped function. */
internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that also implements FunctionAdapter qualifies, not only this class; the
        // two delegates decide equality by their own equals.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * Hashing the delegate keeps equal wrappers hashing alike, as hash-based collections require.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
