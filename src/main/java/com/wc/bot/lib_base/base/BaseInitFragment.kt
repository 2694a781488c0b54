package com.wc.bot.lib_base.base

import androidx.fragment.app.Fragment

/**
 * Subclasses return the layout resource id (R.layout.xx) for the page.
 */
abstract class BaseInitFragment : Fragment() {



    /**
     * 获取 xml 布局文件 （传入R.layout.xx）
     */
    abstract fun getLayoutId(): Int

}
