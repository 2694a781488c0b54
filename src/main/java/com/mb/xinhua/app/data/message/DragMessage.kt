package com.mb.xinhua.app.data.message

/**
 * Posted when an outline item has been dragged to a new place, so the outline list is rebuilt.
 */
class DragMessage(val isDrag: Boolean)
