/*
 * Wraps a lambda as a LiveData Observer that passes each change straight to it. Equality and hash
 * are taken from the wrapped lambda, so two wrappers around the same lambda count as the same
 * observer.
 */
package com.mb.xinhua.app.ui.fragment.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DeepSeekFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(o: Any?) {
        function(o)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
