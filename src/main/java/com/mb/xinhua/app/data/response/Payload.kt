package com.mb.xinhua.app.data.response

/**
 * Time and sequence number are strings; parse them before arithmetic or ordering.
 */
data class Payload(
    var result: String, //回传识别结果
    var sentence_id: String,//第几个结果
    var begin_time: String, //开始时间,毫秒
    var speaker_id: String, //实时会议角色分离speaker id
)
