/*
 * Describes a bound device, and every field is nullable and defaults to null, so any of them may
 * be omitted.
 */
package com.mb.xinhua.app.data.response

data class BoundDeviceBean(
        val mac: String? = null,
        val deviceName: String? = null,
        val aiTransMode: Int? = null,
        val aiGenMode: Int? = null,
)
