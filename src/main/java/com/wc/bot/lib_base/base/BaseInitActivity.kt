/*
 * An abstract activity base whose subclasses supply a layout resource id.
 */
package com.wc.bot.lib_base.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseInitActivity : AppCompatActivity() {

    /**
     * 获取 xml 布局文件 （传入R.layout.xx）
     */
    abstract fun getLayoutId(): Int


}
