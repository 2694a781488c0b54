/*
 * Orders audio files newest first by passing timestamps to compareValues in reversed order.
 */
package com.mb.xinhua.app.ui.activity

import wy.android.vm.vmailib.bean.AudioFile

class SortByTimestampDescending<T> : Comparator<AudioFile> {
    override fun compare(o1: AudioFile, o2: AudioFile): Int = compareValues(o2.timestamp, o1.timestamp)
}
