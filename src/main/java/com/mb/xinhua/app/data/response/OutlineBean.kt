/*
 * Pairs outline text with a position, numbered from a shared counter when the position is omitted.
 */
package com.mb.xinhua.app.data.response

data class OutlineBean(var position: Int, var text: String) {
    constructor(text: String) : this(getNextId(), text)
    companion object {
        private var nextId = 0

        private fun getNextId(): Int {
            return nextId++
        }

        // Restarts the numbering at 0.
        fun resetNextId() {
            nextId = 0
        }
    }
}
