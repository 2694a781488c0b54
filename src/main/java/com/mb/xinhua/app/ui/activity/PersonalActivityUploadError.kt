/*
 * On upload failure, closes the progress dialog from the shared Ref and shows a short failure
 * toast.
 */
package com.mb.xinhua.app.ui.activity

import android.app.ProgressDialog

import com.wc.bot.lib_base.ext.toast

import kotlin.jvm.internal.Ref

internal class PersonalActivityUploadError(private val progressDialog: Ref.ObjectRef<ProgressDialog>) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        progressDialog.element.dismiss()
        toast("失败")
    }
}
