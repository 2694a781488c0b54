/*
 * Factory that makes a new Handler bound to the main looper on each call.
 */
package wy.android.vm.vmailib.service

import android.os.Handler
import android.os.Looper

internal object MainHandlerFactory : ()->Handler{
    override fun invoke() :Handler {
        return Handler(Looper.getMainLooper())
    }
}
