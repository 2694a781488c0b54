/*
 * An activity base that builds its view from a ViewBinding inflated for the VB type. getLayoutId
 * returns the stored layoutId, which starts at 0.
 */
package com.wc.bot.lib_base.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.wc.bot.lib_base.ext.inflateBinding

abstract class BaseVBActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmActivity<VM>(),
    BaseIView {
    private var layoutId = 0
    lateinit var mBind: VB

    override fun getLayoutId(): Int {
        return layoutId
    }


    override fun initViewDataBind(): View {
        // mBind is lateinit, so reading it before this method runs throws
        // UninitializedPropertyAccessException.
        mBind = (this as AppCompatActivity).inflateBinding()
        return mBind.root
    }

}
