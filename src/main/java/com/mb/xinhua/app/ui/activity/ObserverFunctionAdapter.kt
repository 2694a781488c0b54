/*
 * Wraps a (T) -> Unit function as a LiveData Observer that forwards each value to it.
 */
package com.mb.xinhua.app.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 把 (T)->Unit 函数适配为 androidx.lifecycle.Observer<T>（SAM 转换）。
 *
 * equals/hashCode 按被包装的函数比较。
 */
internal class ObserverFunctionAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, matching
     * hashCode below.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
