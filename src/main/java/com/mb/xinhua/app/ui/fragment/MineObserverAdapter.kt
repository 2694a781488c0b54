/*
 * Wraps a one-argument function as a LiveData Observer that hands each change to it. Equality and
 * hash come from the wrapped function, so two adapters around the same function count as one
 * observer.
 */
package com.mb.xinhua.app.ui.fragment

import androidx.lifecycle.Observer
import kotlin.Function

private class MineObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?> {
    val functionDelegate: Function<*>
        get() = function

    override fun onChanged(o: Any?) {
        function(o)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
                && other is MineObserverAdapter
                && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
