/*
 * Formats and compares date strings for display, shortens strings to fixed lengths, and colors
 * keyword matches in text for search results. The date helpers parse with the default locale and
 * compare against the device clock read at each call. formatCreateTime counts whole calendar days
 * through the private getDaysDifference. getRelativeDate instead compares the year and day-of-year
 * fields directly. No method keeps state between calls, and stringToHighLight returns a new
 * SpannableStringBuilder over the input with color spans added.
 */
package com.mb.xinhua.app.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.blankj.utilcode.util.TimeUtils
import com.wc.bot.lib_base.ext.logE
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

object CommonUtil {
    /**
     * Returns whole days from now until endTime, truncated toward zero by TimeUnit.toDays. For
     * example, 36 hours ahead gives 1, and an end time already passed gives zero or a negative
     * count.
     */
    fun calculateRemainingDaysLegacy(endTime: String): Long {
        val endDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(endTime)
        val now = Calendar.getInstance().time
        val diff = endDate.time - now.time
        return TimeUnit.MILLISECONDS.toDays(diff)
    }
    /**
     * Returns the pair (daysAgo days before now, now) as formatted strings. daysAgo is a Long, so
     * the multiplication is done in Long; for example, daysAgo = 7 subtracts 604,800,000 ms.
     */
    fun getStartAndEndTime(daysAgo: Long): Pair<String, String> {
        val nowMills = TimeUtils.getNowMills()
        val startTime = TimeUtils.millis2String(
            nowMills - daysAgo * 24 * 60 * 60 *1000,
            "yyyy-MM-dd HH:mm:ss"
        )
        val endTime = TimeUtils.millis2String(nowMills, "yyyy-MM-dd HH:mm:ss")
        return Pair(startTime, endTime)
    }

    /**
     * Only an exact dash or slash date-only form is converted; any other input, including one with
     * a time part, is returned unchanged.
     */
    fun getRelativeDate(dateString: String): String {
        val patternDash = Pattern.compile("\\d{4}-\\d{2}-\\d{2}")
        val patternSlash = Pattern.compile("\\d{4}/\\d{2}/\\d{2}")

        val format = when {
            patternDash.matcher(dateString).matches() -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            patternSlash.matcher(dateString).matches() -> SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            else -> return dateString
        }

        val inputDate = format.parse(dateString) ?: return dateString
        val today = Calendar.getInstance()
        // The earlier days are built by calendar arithmetic, so on the first day of a year
        // "yesterday" is the last day of the previous year and still compares correctly.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        val dayBeforeYesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -2) }
        val inputCal = Calendar.getInstance().apply { time = inputDate }

        return when {
            today.get(Calendar.YEAR) == inputCal.get(Calendar.YEAR) &&
                    today.get(Calendar.DAY_OF_YEAR) == inputCal.get(Calendar.DAY_OF_YEAR) -> "今天"

            yesterday.get(Calendar.YEAR) == inputCal.get(Calendar.YEAR) &&
                    yesterday.get(Calendar.DAY_OF_YEAR) == inputCal.get(Calendar.DAY_OF_YEAR) -> "昨天"

            dayBeforeYesterday.get(Calendar.YEAR) == inputCal.get(Calendar.YEAR) &&
                    dayBeforeYesterday.get(Calendar.DAY_OF_YEAR) == inputCal.get(Calendar.DAY_OF_YEAR) -> "前天"

            else -> dateString
        }
    }

    /**
     * For "yyyy-MM-dd HH:mm:ss" input the first 10 characters are the date part. Null or empty
     * input gives "", and a shorter string is returned whole.
     */
    fun getSubStringTime(str: String?): String {
        if (str != null && str.isNotEmpty()){
            return if (str.length < 10){
                str
            }else{
                str.subSequence(0,10).toString()
            }
        } else {
            return ""
        }
    }

    /**
     * 格式化消息时间：
     * - 今天：今天
     * - 昨天：昨天
     * - 前天：前天
     * - 更早：MM-dd
     */
    fun formatCreateTime(createTime: String): String {
        // The input must begin with the full date-time form; SimpleDateFormat.parse throws
        // ParseException when it cannot parse the start of the string.
        val sdfInput = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val sdfOutput = SimpleDateFormat("MM-dd", Locale.getDefault())
        val inputDate = sdfInput.parse(createTime) ?: return createTime

        val now = Calendar.getInstance()
        val target = Calendar.getInstance().apply { time = inputDate }

        // The target is passed first and now second, so past dates give positive counts. A future
        // date gives a negative count and falls through to MM-dd.
        val diffInDays = getDaysDifference(target, now)

        // Because the times are zeroed first, a message from 23:59 two calendar days ago still
        // gives 2 and shows as "前天".
        return when (diffInDays) {
            0 -> "今天"
            1 -> "昨天"
            2 -> "前天"
            else -> sdfOutput.format(inputDate)
        }
    }

    /**
     * 获取两个日期之间的天数差（忽略时分秒）
     */
    private fun getDaysDifference(startDate: Calendar, endDate: Calendar): Int {
        // Clones are truncated so the callers' Calendar objects are not changed.
        val start = startDate.clone() as Calendar
        val end = endDate.clone() as Calendar
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        end.set(Calendar.HOUR_OF_DAY, 0)
        end.set(Calendar.MINUTE, 0)
        end.set(Calendar.SECOND, 0)
        end.set(Calendar.MILLISECOND, 0)

        val diffInMillis = end.timeInMillis - start.timeInMillis
        // Both values are midnights, so, for example, 172,800,000 ms divided by 86,400,000 gives
        // 2. The divisor fits in an Int.
        return (diffInMillis / (1000 * 60 * 60 * 24)).toInt()
    }

    /**
     * Strings of up to 6 characters are kept as they are. Strings of 7 or more become the first 6
     * plus "...", so "abcdefg" gives "abcdef...". Null or empty input gives "".
     */
    fun getSubStringName(str: String?): String {
        if (str != null && str.isNotEmpty()){
            return if (str.length < 7){
                str
            }else{
                str.subSequence(0,6).toString() + "..."
            }
        } else {
            return ""
        }
    }
// 将text中的keyword字符串改为蓝色字体
    fun stringToHighLight(text: String, keyWord:String, isCut:Boolean = false): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(text)
        try {
            val keyWordList:MutableList<String> = ArrayList()
            if (isCut){
                for (i in keyWord.indices) {
                    keyWordList.add(keyWord.substring(i, i + 1))
                }
            }else{
                keyWordList.add(keyWord)
            }
            for (i in keyWordList.indices) {
                // Regex metacharacters are escaped so they match literally. Any other
                // exception is caught below.
                if (keyWordList[i].any { it in "\\^\$.|?*+()[]{}" }) {//解决搜索含*的异常
                    // Each metacharacter gets a backslash in front of it, so "a*b" becomes "a\*b".
                    val chars = keyWordList[i].toCharArray()
                    var temp = ""
                    for (i1 in chars.indices) {
                        if (chars[i1] in "\\^\$.|?*+()[]{}") {
                            temp = temp + "\\" + chars[i1]
                        } else {
                            temp += chars[i1]
                        }
                    }
                    keyWordList[i] = temp
                }
                val pattern = Pattern.compile("(?i)" + keyWordList[i]) // 不区分大小写匹配
                val matcher = pattern.matcher(text)
                // Each match found gets its own ForegroundColorSpan. With isCut, spans for
                // different characters are added in separate passes over the same text.
                while (matcher.find()) {
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(
                            Color.parseColor("#0077FF")
                        ),
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }catch (e: Exception){
            logE("stringToHighLight-Error-------->$e")
        }
        return spannableStringBuilder
    }
}
