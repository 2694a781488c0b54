/*
 * Immutable holder of one non-null string property named android.
 */
package com.mb.xinhua.app.data.response

data class RedirectUrl(
    val android: String
)
