/*
 * Copies each reported progress value into the ProgressDialog held in the Ref, which the upload
 * success and error handlers later dismiss.
 */
package com.mb.xinhua.app.ui.activity

import android.app.ProgressDialog

import kotlin.jvm.internal.Ref

import rxhttp.wrapper.entity.Progress

internal class PersonalActivityProgressUpdate(private val progressDialog: Ref.ObjectRef<ProgressDialog>) : (Progress) -> Unit {
    override fun invoke(it: Progress) {
        progressDialog.element.progress = it.progress
    }
}
