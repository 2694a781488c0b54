// Stand-in for the dotview library's resource class (not served): the one drawable the app names, pointed at a framework icon.
package com.dp.dotview

object R {
    object drawable {
        @JvmField
        val abc_ic_voice_search_api_material = android.R.drawable.ic_btn_speak_now
    }
}
