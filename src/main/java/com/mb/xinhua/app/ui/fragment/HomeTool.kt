package com.mb.xinhua.app.ui.fragment

/**
 * Holds an integer image reference and a title for one tool.
 */
data class HomeTool(var img: Int,var title: String)
