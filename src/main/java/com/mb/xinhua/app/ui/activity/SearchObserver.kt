/*
 * Adapts a Kotlin one-argument function into a LiveData Observer that hands each changed value
 * straight to that function.
 */
package com.mb.xinhua.app.ui.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class SearchObserver(private val function: Function1<Any?, *>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality follows the wrapped function: another Observer that is also a FunctionAdapter
     * matches when its delegate equals this one. Two wrappers around the same lambda are therefore
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        val funA: Boolean
        if (!(other is Observer<*> && other is FunctionAdapter)) return false
        else funA = true
        return if (funA) this.functionDelegate == other.functionDelegate else false
    }

    /**
     * Hashes the delegate so that hashCode stays consistent with equals.
     */
    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}
