/*
 * Holds a button's name, code, font color and background color as strings, all of which can be
 * changed after construction.
 */
package com.mb.xinhua.app.data.response

data class ButtonVos(var name: String,
                     var code: String,
                     var fontColor: String,
                     var backColor: String)
