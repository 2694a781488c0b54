/*
 * Shows transcript fragments with a speaker name, an avatar, the text and a start time.
 * getNameIndex maps a speaker name to a slot in avatarList, so the same name always gets the same
 * avatar. formatTimeFromMilliseconds turns the start offset into a short clock string.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.TransRecordBean
import com.wc.bot.lib_base.ext.load

class AudioSpeakeAdapter : BaseQuickAdapter<TransRecordBean, BaseViewHolder>(R.layout.item_audio_speaker) {

    /**
     * getNameIndex keeps its digit branch within this list's size, while its hash branch always
     * uses 5.
     */
    var avatarList = listOf(
        R.mipmap.avatar1,
        R.mipmap.avatar2,
        R.mipmap.avatar3,
        R.mipmap.avatar4,
        R.mipmap.avatar5
    )

    override fun convert(holder: BaseViewHolder, item: TransRecordBean) {
        holder.setText(R.id.textName, item.speaker)
        val imageAvatar = holder.getView<ImageView>(R.id.imageAvatar)
        val avatarRes = avatarList[getNameIndex(item.speaker)]
        imageAvatar.load(avatarRes)
        holder.setText(R.id.textContent, item.fragmentContent)
        // Rows with a null or empty start show an empty time.
        if (item.start.isNullOrEmpty()) holder.setText(R.id.textTime, "")
        item.start?.let {
            if (it.isNotEmpty()) {
                // For example, "75000" becomes 75 s and then "01:15".
                val time = formatTimeFromMilliseconds(it.toInt())
                holder.setText(R.id.textTime, time)
            }
        }
    }

    /**
     * "Speaker 3" gives (3 - 1) mod 5 = 2; names without digits use the hash branch.
     */
    fun getNameIndex(name: String): Int {
        // Use the first number in the speaker name if there is one, otherwise the name's hash
        val numberMatch = Regex("\\d+").find(name)
        return if (numberMatch != null) {
            val number = numberMatch.value.toInt()
            // floorMod keeps the index in range even for 0: "Speaker 0" gives floorMod(-1, 5) = 4.
            Math.floorMod(number - 1, avatarList.size)
        } else {
            val hash = name.hashCode()
            val index = hash % 5
            // hashCode can be negative. For example, -7 % 5 = -2, and adding 5 gives 3.
            if (index < 0) index + 5 else index
        }
    }

    /**
     * The format drops the hours part under one hour. So 3725000 gives "01:02:05", 59999 gives
     * "00:59", and 5000 gives "00:05".
     */
    fun formatTimeFromMilliseconds(milliseconds: Int): String {
        val seconds = milliseconds / 1000
        return when {
            seconds >= 3600 -> {
                val hrs = seconds / 3600
                val min = (seconds % 3600) / 60
                val sec = seconds % 60
                String.format("%02d:%02d:%02d", hrs, min, sec)
            }
            seconds >= 60 -> {
                val min = seconds / 60
                val sec = seconds % 60
                String.format("%02d:%02d", min, sec)
            }
            else -> {
                val sec = seconds
                String.format("00:%02d", sec)
            }
        }
    }
}
