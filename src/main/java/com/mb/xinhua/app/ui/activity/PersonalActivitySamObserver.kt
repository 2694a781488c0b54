/*
 * Wraps a plain function as a LiveData Observer and forwards each changed value to it. Because it
 * implements FunctionAdapter, equals and hashCode use the wrapped function, so two wrappers around
 * the same function instance count as the same observer.
 */
package com.mb.xinhua.app.ui.activity

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class PersonalActivitySamObserver(
        private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            functionDelegate == other.functionDelegate
        else
            false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
