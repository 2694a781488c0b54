/*
 * Sets up a request DSL so that running it binds the given MAC through bindRecorderDeviceRequest,
 * tagged with a fixed request code.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.wc.bot.lib_base.ext.HttpRequestDsl

fun AudioViewModel.configureBindRecorderDevice(mac: String, dsl: HttpRequestDsl) {
    dsl.onRequest = {
        bindRecorderDeviceRequest(mac)
    }
    dsl.loadingType = 0
    dsl.requestCode = "miaoJiCard/bind"
}
