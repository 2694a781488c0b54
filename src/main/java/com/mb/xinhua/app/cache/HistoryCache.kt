/*
 * Keeps up to 10 distinct recent strings, newest first, as a JSON array under one key in the
 * default MMKV. Every change reads the whole list, edits it and writes it back.
 */
package com.mb.xinhua.app.cache

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object HistoryCache {
    private val mmkv: MMKV = MMKV.defaultMMKV()
    private val gson = Gson()

    // 最大历史记录数
    private const val MAX_HISTORY_SIZE = 10

    fun addHistoryRecord(record: String) {
        val list = getHistoryRecords().toMutableList()
        // 去重：如果已经存在就先移除
        list.removeAll { it == record }
        // 添加到头部
        list.add(0, record)
        // 控制最大长度
        if (list.size > MAX_HISTORY_SIZE) {
            // The list held at most 10 items before one was added, so removing index 10 drops the
            // oldest; for example, 11 items become 10.
            list.removeAt(MAX_HISTORY_SIZE)
        }
        saveHistoryRecords(list)
    }

    fun removeHistoryRecord(record: String) {
        val list = getHistoryRecords().toMutableList()
        list.removeAll { it == record }
        saveHistoryRecords(list)
    }

    fun clearHistoryRecords() {
        mmkv.remove("history_records")
    }

    fun getHistoryRecords(): List<String> {
        val json = mmkv.decodeString("history_records")
        // A missing or blank value reads as an empty history.
        return if (json.isNullOrBlank()) {
            emptyList()
        } else {
            gson.fromJson(json, Array<String>::class.java).toList()
        }
    }

    private fun saveHistoryRecords(records: List<String>) {
        val json = gson.toJson(records)
        mmkv.encode("history_records", json)
    }
}
