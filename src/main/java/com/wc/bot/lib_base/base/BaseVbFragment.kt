/*
 * A fragment base that inflates a VB binding in initViewDataBind and clears it in onDestroyView.
 * The binding therefore lives only between the creation and the destruction of the view.
 */
package com.wc.bot.lib_base.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.wc.bot.lib_base.ext.inflateBinding

abstract class BaseVbFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmFragment<VM>(),
    BaseIView {

    private var _binding: VB? = null
    private var layoutId = 0
    override fun getLayoutId(): Int {
        return layoutId
    }


    /**
     * Throws a NullPointerException if read before initViewDataBind or after onDestroyView.
     */
    val mBind
        get() = _binding!!

    override fun initViewDataBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = inflateBinding(inflater, container, false)
        return mBind.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view tree go while the fragment instance itself
        // may live on.
        _binding = null
    }
}
