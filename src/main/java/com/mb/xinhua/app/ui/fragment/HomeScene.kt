package com.mb.xinhua.app.ui.fragment

/**
 * Holds an integer image reference, a title and body text.
 */
data class HomeScene(var img: Int,var title: String,var content: String)
