/*
 * Holds a space document and formats its word count and creation time as display text.
 */
package com.mb.xinhua.app.data.response

data class SpaceDocBean(
    val content: String,
    val createTime: String,
    val haveAudit: Int,
    val id: String,
    val name: String,
    val nickName: String,
    val updateTime: String,
    val userId: String,
    val wordNum: Int
){
    // Word count as approximate text in thousands / ten-thousands
    fun getWordNum(): String {
        val str: String
        var num = this.wordNum
        if (num < 1000) {
            str = this.wordNum.toString() + "字"
        } else if (num < 10000) {
            // From 1000 to 9999, the thousands and hundreds are taken separately and a zero
            // hundreds digit is dropped, so 2350 gives 约2千3百字 and 2050 gives 约2千字.
            var qian = num / 1000
            var bai = (num % 1000) / 100
            var sb = StringBuilder()
            if (qian > 0) {
                sb.append("约" + qian + "千")
            }
            if (bai > 0) {
                sb.append(bai.toString() + "百")
            }
            sb.append("字")

            str = sb.toString()
        } else {
            // From 10000 up, only the ten-thousands and thousands are shown, so 15300 gives
            // 约1万5千字.
            var wan = num / 10000
            var qian = (num % 10000) / 1000
            str = "约" + wan + "万" + qian+"千字"
        }
        return str
    }

    fun getCreatTime(): String {
        // Only strings longer than 11 characters are cut to their first ten; shorter ones are
        // returned unchanged.
        if (createTime.length > 11) {
            return createTime.substring(0, 10)
        }
        return createTime
    }
}
