/*
 * Mutable holder for a home tool's image, title and path.
 */
package com.mb.xinhua.app.ui.fragment

data class HomeToolBean(var img: String, var title: String, var path: String)
