/*
 * Immutable data holder carrying a single audio string.
 */
package com.mb.xinhua.app.ui.activity

data class PauseInfo(
    val audio: String
)
