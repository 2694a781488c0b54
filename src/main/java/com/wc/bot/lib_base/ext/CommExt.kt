package com.wc.bot.lib_base.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import com.wc.bot.lib_base.base.appContext
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

private const val DEFAULT_TAG = "lib_base"

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Shows [message] as a short toast, from any thread. */
fun toast(message: String) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
    } else {
        mainHandler.post { Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show() }
    }
}

@JvmName("toastText")
fun String.toast() {
    toast(this)
}

/** Logs [message] at error level under [TAG]. */
fun logE(message: String?, TAG: String = DEFAULT_TAG) {
    Log.e(TAG, message ?: "null")
}

/** Logs this value at error level under [tag]. */
fun Any?.logE(tag: String = DEFAULT_TAG) {
    Log.e(tag, toString())
}

private val density: Float
    get() = appContext.resources.displayMetrics.density

/** dp to pixels, rounded. */
fun dp2px(dp: Float): Int = (dp * density).roundToInt()

@JvmName("dp2pxOf")
fun Float.dp2px(): Int = dp2px(this)

fun Int.dpToPx(): Int = dp2px(toFloat())

/** Pixels to dp, rounded. */
fun px2dp(px: Int): Int = (px / density).roundToInt()

fun getScreenWidth(): Int = appContext.resources.displayMetrics.widthPixels

fun getStatusBarHeight(): Int {
    val resources = appContext.resources
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/** The color of the color resource [id]. */
fun getColorExt(id: Int): Int = ContextCompat.getColor(appContext, id)

@JvmName("getColorExtOf")
fun Int.getColorExt(): Int = getColorExt(this)

@get:JvmName("colorExtOf")
val Int.colorExt: Int
    get() = getColorExt(this)

/** The drawable of the drawable or mipmap resource [id]. */
fun getDrawableExt(id: Int): Drawable = ContextCompat.getDrawable(appContext, id)!!

@get:JvmName("appVersionCodeOf")
val Context.appVersionCode: Int
    get() = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0)).toInt()

@get:JvmName("appVersionNameOf")
val Context.appVersionName: String
    get() = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

fun Context.getAppVersionCode(): Int = appVersionCode

fun Context.getAppVersionName(): String = appVersionName

/** The number with at most two decimals and no trailing zeros: 99.0 -> "99", 9.905 -> "9.91". */
fun Double.formatDecimalPrecise(): String =
    BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
