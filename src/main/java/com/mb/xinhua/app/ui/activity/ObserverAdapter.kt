/*
 * Lets a plain Kotlin function act as an androidx lifecycle Observer. Two adapters count as equal
 * when they wrap the same function, so equality-based observer lookups treat wrappers of one
 * lambda as the same observer.
 */
package com.mb.xinhua.app.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a lifecycle Observer
class ObserverAdapter<T>(private val function: (T) -> Unit) : androidx.lifecycle.Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) {
            return false
        }
        if (other !is FunctionAdapter) {
            return false
        }
        // Equality and hashCode both rest on the wrapped function's own equals and hashCode.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
