/*
 * Feeds one chunk of streamed text into the list item at fragment.flowPosition, reposting itself
 * on fragment.handler until the chunk is used up. index is an IntRef, so each repost resumes where
 * the previous run stopped. isEnd is read by reference, so a flag set after scheduling is still
 * seen. When a chunk runs out, the writer clears fragment.isTyping and either closes the answer or
 * calls executeNext for the next queued chunk.
 */
package com.mb.xinhua.app.ui.fragment.main

import com.mb.xinhua.app.data.response.WisdowAnswerBean
import com.mb.xinhua.app.data.response.wd.WisdomMultiEntity
import kotlin.jvm.internal.Ref

// Appends the queued text to the streaming answer item one character every 50 ms.
class DeepSeekTypeWriter(
    private val index: Ref.IntRef,
    private val length: Int,
    private val fragment: DeepSeekFragment,
    private val queueData: DeepSeekFragment.QueueData,
    private val isEnd: Ref.BooleanRef
) : Runnable {

    override fun run() {

        // Example: with length 3 and index 0, three runs append characters 0, 1 and 2, reposting
        // after the first two; the third run sees index 3 and finishes. The item must be a
        // WisdomMultiEntity or the cast throws, and a null bean skips the append while the row is
        // still refreshed.
        if (index.element < length) {
            (fragment.mAdapter.data[fragment.flowPosition] as WisdomMultiEntity).bean?.result += queueData.text[index.element]
            fragment.mAdapter.notifyItemChanged(fragment.flowPosition)

            index.element++
            if (index.element < length) {
                fragment.handler.postDelayed(this, 50)
            } else {
                fragment.isTyping = false

                // If this was the stream's last chunk, the item is marked ended and redrawn.
                // Otherwise the fragment moves on to the next chunk.
                if (isEnd.element) {

                    fragment.setRequestStateNumb(0)
                    (fragment.mAdapter.data[fragment.flowPosition] as WisdomMultiEntity).bean?.is_end =
                        true
                    fragment.mAdapter.notifyItemChanged(fragment.flowPosition)
                } else {
                    fragment.executeNext()
                }
            }
        } else {
            // Reached when index already starts at or past length, for example with an empty
            // chunk: nothing is appended, and the same finishing steps run at once.
            fragment.isTyping = false

            if (isEnd.element) {

                fragment.setRequestStateNumb(0)
                (fragment.mAdapter.data[fragment.flowPosition] as WisdomMultiEntity).bean?.is_end =
                    true
                fragment.mAdapter.notifyItemChanged(fragment.flowPosition)
            } else {
                fragment.executeNext()
            }
        }
    }
}
