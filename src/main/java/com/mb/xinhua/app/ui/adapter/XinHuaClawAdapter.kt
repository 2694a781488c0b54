/*
 * Renders a chat list in a RecyclerView with user messages, user messages with attachment cards,
 * streamed answers and a loading row, picking a layout per item type. Full binds go through the
 * two-argument convert by type. Partial updates with payload strings re-render only the answer
 * text, typed out incrementally, or the answer attachments. The scroll listener and the answer
 * renderers share shouldScrollToBottom: an upward finger drag clears it, and answer rendering then
 * scrolls to the bottom only when forced at the end of typing. Attachment cards are built in code,
 * sized from the recycler's width, and clicking one enqueues a DownloadManager download, falling
 * back to a view intent.
 */
package com.mb.xinhua.app.ui.adapter

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Environment
import android.text.TextPaint
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.claw.XinHuaClawAttachment
import com.mb.xinhua.app.data.response.wd.WisdomMultiEntity
import com.mb.xinhua.app.utils.MarkdownHelper
import com.mb.xinhua.app.widget.IncrementalTextView
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.getScreenWidth
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

import java.util.Locale

/**
 * Keeps the RecyclerView itself so it can read its width and padding for bubble sizing, listen to
 * its scrolling and scroll it to the bottom.
 */
class XinHuaClawAdapter(private val recycler: RecyclerView) :
    BaseMultiItemQuickAdapter<WisdomMultiEntity, BaseViewHolder>(null) {

    /**
     * Payloads are matched by checking whether payload.toString() contains these keys, so one
     * payload string can carry both keys and trigger both updates.
     */
    object Payload {
        const val PAYLOAD_TEXT = "payload_text"
        const val PAYLOAD_ATTACHMENTS = "payload_attachments"
    }

    companion object {
        const val ITEM_TYPE_NULL = 0
        const val ITEM_TYPE_USER = 1
        const val ITEM_TYPE_ANSWER = 2
        const val ITEM_TYPE_LOADING = 3
        const val ITEM_TYPE_USER_ATTACHMENT = 4
        /**
         * Minimum number of typed characters between two auto-scrolls while an answer is typing
         * out; a newline scrolls regardless.
         */
        private const val TYPING_SCROLL_INTERVAL = 6
    }

    private val dp4 = dp2px(4F)
    private val dp6 = dp2px(6F)
    private val dp8 = dp2px(8F)
    /**
     * Padding applied on all four sides of the answer content area on every full bind.
     */
    var dp12 = dp2px(12F)
    private val dp10 = dp2px(10F)
    /**
     * Mirrors the last state reported by the scroll listener, so onScrolled can tell a finger drag
     * from a fling or a programmatic scroll.
     */
    var scrollState: Int = 0
    /**
     * Starts true, is cleared by an upward drag, and is set again only through
     * setShouldScrollToBottom.
     */
    private var shouldScrollToBottom: Boolean = true
    /**
     * Character index at which the typing animation last scrolled; a full render of a finished
     * answer sets it to that answer's length.
     */
    private var lastTypingScrollIndex = 0


    /**
     * ITEM_TYPE_NULL gets a placeholder layout, and convert has no branch for it, so such rows are
     * inflated but never bound.
     */
    init {
        addItemType(ITEM_TYPE_USER, R.layout.item_xinhua_claw_user)
        addItemType(ITEM_TYPE_USER_ATTACHMENT, R.layout.item_xinhua_claw_user_attachment)
        addItemType(ITEM_TYPE_ANSWER, R.layout.item_xinhua_claw_answer)
        addItemType(ITEM_TYPE_LOADING, R.layout.item_wisdow_loading)
        addItemType(ITEM_TYPE_NULL, R.layout.item_placeholder)

        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A negative dy while dragging means the user is pulling older messages into view;
                // only that turns auto-scroll off, so scrolls made by this adapter never disable
                // it.
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING && dy < 0 && shouldScrollToBottom) {
                    shouldScrollToBottom = false
                }
            }
        })
    }

    fun setShouldScrollToBottom(scroll: Boolean) {
        shouldScrollToBottom = scroll
    }

    fun canAutoScroll(): Boolean = shouldScrollToBottom

    override fun convert(
        holder: BaseViewHolder,
        item: WisdomMultiEntity,
        payloads: List<Any>
    ) {
        // Partial bind: only the parts named in the payloads are redrawn, leaving the rest of the
        // row and any running animation untouched.
        payloads.forEach { payload ->
            if (payload.toString().contains(Payload.PAYLOAD_TEXT)) {
                // This return leaves convert entirely, not just this forEach step, so for a
                // non-answer item no later payload in the list is handled.
                if (item.itemType != ITEM_TYPE_ANSWER) return
                // Passes incremental = true, so the text view animates from its current text
                // toward the new content instead of replacing it.
                renderAnswerText(
                    textView = holder.getView<IncrementalTextView>(R.id.text),
                    item = item,
                    holder = holder,
                    incremental = true
                )
            }

            // The attachments payload is not restricted by item type; the card list is rebuilt
            // from the item's bean.
            if (payload.toString().contains(Payload.PAYLOAD_ATTACHMENTS)) {
                renderAnswerAttachments(
                    attachmentsLayout = holder.getView(R.id.layoutAttachments),
                    attachments = item.bean?.attachments.orEmpty()
                )
            }
        }
    }

    /**
     * Full bind dispatch; loading rows need only the holder, while the other types also read the
     * item.
     */
    override fun convert(holder: BaseViewHolder, item: WisdomMultiEntity) {
        when (item.itemType) {
            ITEM_TYPE_USER -> covertUser(holder, item)
            ITEM_TYPE_ANSWER -> covertAnswer(holder, item)
            ITEM_TYPE_LOADING -> covertLoading(holder)
            ITEM_TYPE_USER_ATTACHMENT -> covertUserAttachment(holder, item)
        }
    }

    private fun covertLoading(holder: BaseViewHolder) {
        val linear = holder.getView<ViewGroup>(R.id.linear)
        val params =
            holder.getView<ViewGroup>(R.id.linear).layoutParams as ConstraintLayout.LayoutParams
        // Margins are reset on every bind because holders are recycled and a reused layout may
        // still carry earlier margins.
        params.marginStart = 0
        params.marginEnd = 0
        linear.layoutParams = params
        Glide.with(context)
            .asGif()
            .load(R.mipmap.img_chat_loading)
            .into(holder.getView<ImageView>(R.id.image))
    }

    /**
     * Full rebind of an answer row: the reasoning section is always hidden, and the text,
     * attachments, padding and bottom margin are reapplied from scratch.
     */
    private fun covertAnswer(holder: BaseViewHolder, item: WisdomMultiEntity) {
        val tvAnswer = holder.getView<TextView>(R.id.text)
        val attachmentsLayout = holder.getView<LinearLayout>(R.id.layoutAttachments)
        val linear = holder.getView<ConstraintLayout>(R.id.constraintReasoning)
        val parent = holder.getView<ConstraintLayout>(R.id.parentConstraintLayout)
        val content = holder.getView<ConstraintLayout>(R.id.constraintContent)
        val parentParams = parent.layoutParams as ViewGroup.MarginLayoutParams
        linear.gone()
        val textView = tvAnswer
        // A recycled holder may still be animating another answer, so that animation is cancelled
        // before new text is set.
        if (textView is IncrementalTextView) {
            textView.cancelIncrementalText()
        }
        renderAnswerText(tvAnswer, item, holder)
        renderAnswerAttachments(attachmentsLayout, item.bean?.attachments.orEmpty())
        content.setPadding(dp12, dp12, dp12, dp12)
        parentParams.bottomMargin = 0
        parent.layoutParams = parentParams
        // The scroll is skipped unless auto-scroll is still on.
        scrollToBottomIfNeeded()
    }

    private fun renderAnswerText(
        textView: TextView,
        item: WisdomMultiEntity,
        holder: BaseViewHolder,
        incremental: Boolean = false
    ) {
        // Picks one of four paths. A finished answer on a full bind gets Markdown at once, with
        // copy and apply shown. A finished answer on a payload update types out and then switches
        // to Markdown. An unfinished answer on a payload update types out with the actions hidden.
        // Otherwise, plain text is set with the actions hidden.
        val content = item.bean?.result.orEmpty()
        if (item.bean?.is_end == true && !incremental) {
            MarkdownHelper.renderMarkdown(context, textView, content.trim())
            setAnswerActionsVisible(holder, true)
            lastTypingScrollIndex = content.length
        } else if (item.bean?.is_end == true && incremental && textView is IncrementalTextView) {
            // 最后一个数据 需要把markdown 也进行渲染
            setAnswerActionsVisible(holder, false)
            // Markdown is applied only in onComplete, after the last character is typed, and the
            // actions appear only then. The forced scroll also runs when the user has scrolled up.
            textView.setIncrementalText(
                content,
                onTextIndexUpdate = { index, char ->
                    scrollToBottomDuringTyping(index, char)
                },
                onComplete = {
                    MarkdownHelper.renderMarkdown(context, textView, content.trim())
                    setAnswerActionsVisible(holder, true)
                    scrollToBottomIfNeeded(force = true) // 打字结束后，最后再来一次确保在底部
                }
            )
        } else if (incremental && textView is IncrementalTextView) {
            // Mid-stream update: the actions stay hidden because the answer is still growing.
            setAnswerActionsVisible(holder, false)
            textView.setIncrementalText(
                content,
                onTextIndexUpdate = { index, char ->
                    scrollToBottomDuringTyping(index, char)
                }
            )
        } else {
            // Reached for unfinished answers on a full bind, or when the view is not an
            // IncrementalTextView; no Markdown is applied.
            textView.text = content
            setAnswerActionsVisible(holder, false)
        }
    }

    /**
     * Copy and apply are always shown or hidden together.
     */
    private fun setAnswerActionsVisible(holder: BaseViewHolder, visible: Boolean) {
        holder.setVisible(R.id.textApply, visible)
            .setVisible(R.id.textCopy, visible)
    }

    /**
     * Throttles scrolling while typing. With lastTypingScrollIndex 10, index 15 returns early (gap
     * 5 < 6) unless the char is a newline; index 16 scrolls and records 16.
     */
    private fun scrollToBottomDuringTyping(index: Int, char: Char) {
        if (index - lastTypingScrollIndex < TYPING_SCROLL_INTERVAL && char != '\n') return
        lastTypingScrollIndex = index
        scrollToBottomIfNeeded()
    }

    /**
     * force bypasses the user's choice. The post runs after the pending layout pass, so the newly
     * added text height is included, and scrollBy(MAX_VALUE) goes as far down as the layout
     * allows.
     */
    private fun scrollToBottomIfNeeded(force: Boolean = false) {
        if (!force && !shouldScrollToBottom) return
        recycler.post {
            if (recycler.canScrollVertically(1)) {
                recycler.scrollBy(0, Int.MAX_VALUE)
            }
        }
    }

    private fun renderAnswerAttachments(
        attachmentsLayout: LinearLayout,
        attachments: List<XinHuaClawAttachment>
    ) {
        // Old cards are cleared first because the layout may come from a recycled holder.
        attachmentsLayout.removeAllViews()
        if (attachments.isEmpty()) {
            attachmentsLayout.gone()
            return
        }
        attachmentsLayout.visible()
        attachments.forEachIndexed { index, attachment ->
            attachmentsLayout.addView(createAttachmentCard(attachment, index, forAnswer = true))
        }
    }

    private fun covertUser(holder: BaseViewHolder, item: WisdomMultiEntity) {
        holder.setText(R.id.text, item.content)
        // The bubble width is recomputed on each bind, so it follows the recycler's current width.
        holder.getView<TextView>(R.id.text).maxWidth = getUserBubbleMaxWidth()
    }

    private fun covertUserAttachment(holder: BaseViewHolder, item: WisdomMultiEntity) {
        val textView = holder.getView<TextView>(R.id.text)
        val attachmentsLayout = holder.getView<LinearLayout>(R.id.layoutAttachments)
        textView.text = item.content.orEmpty()
        textView.maxWidth = getUserBubbleMaxWidth()
        // Blank text hides the text bubble, leaving only the attachment cards visible.
        textView.isVisible = !item.content.isNullOrBlank()
        attachmentsLayout.removeAllViews()
        // Unlike the answer path, this does not hide the layout when there are no attachments.
        item.attachments.forEachIndexed { index, attachment ->
            attachmentsLayout.addView(createAttachmentCard(attachment, index, forAnswer = false))
        }
    }

    /**
     * Card width is the fixed part plus the measured name width, clamped. In dp: fixedWidth = 8*2
     * + 22 + 4 = 42. A 300 bubble gives a max text block of 300 - 16 - 42 = 242 (at least 120). A
     * name measuring 90 becomes 92 with the extra 2, stays within [64, 242], and gives a card 134
     * wide.
     */
    private fun createAttachmentCard(
        attachment: XinHuaClawAttachment,
        index: Int,
        forAnswer: Boolean = false
    ): LinearLayout {
        // Blank names get a fixed label, which is also used as the download title and saved file
        // name.
        val safeFileName = attachment.displayFileName().ifBlank { "未知文件" }
        val layoutHeight = dp2px(42F)
        val paddingHorizontal = dp8
        val paddingVertical = dp6
        val arrowSize = dp2px(22F)
        // 图标到文字的距离
        val columnGap = dp4
        // 卡片中除文字外的固定宽度
        val fixedWidth = paddingHorizontal * 2 + arrowSize + columnGap
        val textBlockMaxWidth = (getUserBubbleMaxWidth() - paddingHorizontal * 2 - fixedWidth)
            .coerceAtLeast(dp2px(120F))
        val textBlockMinWidth = dp2px(64F)
        // Measures with the same 12 size and bold typeface as nameView, so the card hugs short
        // names.
        val labelPaint = TextPaint().apply {
            textSize = dp2px(12F).toFloat()
            typeface = Typeface.DEFAULT_BOLD
        }
        val measuredTextWidth = labelPaint.measureText(safeFileName).toInt() + dp2px(2F)
        val textBlockWidth = measuredTextWidth.coerceIn(textBlockMinWidth, textBlockMaxWidth)

        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            val cardWidth = fixedWidth + textBlockWidth
            layoutParams = LinearLayout.LayoutParams(
                cardWidth,
                layoutHeight
            ).apply {
                // Only cards after the first get a top margin, so the stack has no leading gap.
                if (index > 0) {
                    topMargin = dp6
                }
            }
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            background = GradientDrawable().apply {
                cornerRadius = dp2px(6F).toFloat()
                // forAnswer selects a light palette for answer rows and a filled palette for user
                // bubbles, used again for the text colours below.
                setColor(Color.parseColor(if (forAnswer) "#F3F6FF" else "#8EAEFF"))
                setStroke(
                    dp2px(1F),
                    Color.parseColor(if (forAnswer) "#D6E3FF" else "#BFD1FF")
                )
            }
        }
        val icon = TextView(context).apply {
            // The icon is an emoji chosen from the given or extension-derived MIME type.
            text = getFileIcon(resolveAttachmentMimeType(attachment))
            textSize = 18F
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                dp2px(22F),
                dp2px(28F)
            ).apply {
                rightMargin = columnGap
            }
        }
        val infoLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams =
                LinearLayout.LayoutParams(
                    textBlockWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
        val nameView = TextView(context).apply {
            text = safeFileName
            setTextColor(Color.parseColor(if (forAnswer) "#333C66" else "#FFFFFF"))
            textSize = 12F
            typeface = Typeface.DEFAULT_BOLD
            setMaxLines(1)
            isSingleLine = true
            // Names wider than textBlockWidth are cut with an ellipsis on one line.
            ellipsize = android.text.TextUtils.TruncateAt.END
            layoutParams =
                LinearLayout.LayoutParams(
                    textBlockWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
        val sizeView = TextView(context).apply {
            text = formatFileSize(attachment.displayFileSize())
            setTextColor(Color.parseColor(if (forAnswer) "#7D8499" else "#EAF0FF"))
            textSize = 9F
            setMaxLines(1)
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = dp2px(1F)
                }
        }
        infoLayout.addView(nameView)
        infoLayout.addView(sizeView)
        layout.addView(icon)
        layout.addView(infoLayout)
        // Cards with no buildable URL are dimmed. The URL is rebuilt on click, and a blank result
        // shows a toast instead of downloading.
        layout.alpha = if (buildAttachmentDownloadUrl(attachment).isBlank()) 0.75F else 1F
        layout.setOnClickListener {
            val downloadUrl = buildAttachmentDownloadUrl(attachment)
            if (downloadUrl.isBlank()) {
                toast("文件暂不可下载")
                return@setOnClickListener
            }
            downloadAttachment(downloadUrl, safeFileName)
        }
        return layout
    }

    /**
     * Before the recycler is laid out its width is 0, making widthFromRecycler negative, so the
     * screen width minus 80dp is used instead.
     */
    private fun getUserBubbleMaxWidth(): Int {
        val availableWidth = recycler.width - recycler.paddingLeft - recycler.paddingRight
        val reservedPadding = dp2px(20F)
        val widthFromRecycler = availableWidth - reservedPadding
        return if (widthFromRecycler > 0) {
            widthFromRecycler
        } else {
            getScreenWidth() - dp2px(80F)
        }
    }

    /**
     * An explicit download URL wins and is normalized. Otherwise an upload token builds the media
     * endpoint URL with the token as the query parameter "token". An empty string means the
     * attachment is not downloadable.
     */
    private fun buildAttachmentDownloadUrl(attachment: XinHuaClawAttachment): String {
        val rawUrl = attachment.displayDownloadUrl()
        val normalizedRawUrl = rawUrl
        if (normalizedRawUrl.isNotBlank()) {
            return normalizeAttachmentUrl(normalizedRawUrl)
        }
        val uploadToken = attachment.uploadToken.trim()

        if (uploadToken.isBlank()) return ""
        // Strips a trailing "/api/" or "/api" so the base can be joined with
        // "/api/claw-chat/media" without doubling the segment.
        val apiBase = "https://service.example/api/".removeSuffix("/api/").removeSuffix("/api")
        return android.net.Uri.parse("$apiBase/api/claw-chat/media")
            .buildUpon()
            .appendQueryParameter("token", uploadToken)
            .build()
            .toString()
    }

    /**
     * Absolute http(s) URLs pass through unchanged. Relative paths are joined to the base with
     * exactly one slash, so "files/a.pdf" and "/files/a.pdf" both become base + "/files/a.pdf".
     */
    private fun normalizeAttachmentUrl(url: String): String {
        if (url.startsWith("http://") || url.startsWith("https://")) return url
        val apiBase = "https://service.example/api/".removeSuffix("/api/").removeSuffix("/api")
        return if (url.startsWith("/")) "$apiBase$url" else "$apiBase/$url"
    }

    /**
     * A provided MIME type is returned unchanged. Otherwise the lowercased file name's extension
     * is looked up, and unknown extensions fall to octet-stream, which gets the generic icon.
     */
    private fun resolveAttachmentMimeType(attachment: XinHuaClawAttachment): String {
        val mimeType = attachment.displayMimeType()

        if (mimeType.isNotBlank()) return mimeType
        val fileName = attachment.displayFileName().lowercase()
        return when {
            fileName.endsWith(".doc") || fileName.endsWith(".docx") -> {
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            }

            fileName.endsWith(".xls") || fileName.endsWith(".xlsx") || fileName.endsWith(".csv") -> {
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            }

            fileName.endsWith(".pdf") -> "application/pdf"
            fileName.endsWith(".md") || fileName.endsWith(".txt") -> "text/plain"
            fileName.endsWith(".png") || fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(
                ".gif"
            ) || fileName.endsWith(".webp") -> "image/png"

            else -> "application/octet-stream"
        }
    }

    /**
     * Divides by 1024 until below 1024 or at GB. "500" gives "500 B", "1536" gives "1.5 KB", and
     * non-numeric or non-positive input gives a fixed unknown-size label. Decimals use the device
     * locale's separator.
     */
    private fun formatFileSize(fileSize: String): String {
        val sizeValue = fileSize.toDoubleOrNull() ?: return "未知大小"
        if (sizeValue <= 0) return "未知大小"
        val units = arrayOf("B", "KB", "MB", "GB")
        var value = sizeValue
        var unitIndex = 0
        while (value >= 1024 && unitIndex < units.lastIndex) {
            value /= 1024
            unitIndex++
        }
        return if (unitIndex == 0) {
            "${value.toLong()} ${units[unitIndex]}"
        } else {
            String.format(Locale.getDefault(), "%.1f %s", value, units[unitIndex])
        }
    }

    /**
     * Matches the exact MIME string; anything unlisted, including octet-stream, gets the
     * paper-clip icon.
     */
    private fun getFileIcon(mimeType: String): String {
        return when (mimeType) {
            "application/pdf" -> "📄"
            "image/jpeg", "image/webp", "image/gif", "image/png" -> "🖼️"
            "text/plain", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> "📝"
            "text/csv", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> "📊"
            else -> "📎"
        }
    }

    /**
     * Enqueues a download into the public Downloads folder under the display name, with a
     * notification on completion. If building or enqueueing throws, an ACTION_VIEW intent is tried
     * with the same URL, and only if that also throws is the failure toast shown.
     */
    private fun downloadAttachment(url: String, fileName: String) {
        runCatching {
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setDescription("正在下载$fileName")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            manager.enqueue(request)
            toast("已开始下载")
        }.getOrElse {
            runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }.onFailure {
                toast("无法下载文件")
            }
        }
    }
}
