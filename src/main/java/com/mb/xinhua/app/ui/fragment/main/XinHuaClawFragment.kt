/*
 * Runs a chat screen for an assistant as a RecyclerView of question, loading, streamed answer and
 * attachment items, with a header that holds a history button, an avatar and a greeting text. A
 * send from the input box, the expand dialog or a picked and uploaded file appends a user item and
 * a loading item, then hands the request to XinHuaClawViewModel. Streamed chunks come back through
 * flowData into handleFlow, which creates one answer item and then keeps updating it through
 * updateIndex until a chunk is final or waiting ends. The shared flags requestState and
 * isUploadingAttachment decide whether the send, file and history buttons are usable.
 * setupHeaderView must run before updateTopPanelLayout, because the header fields stay null until
 * then.
 */
package com.mb.xinhua.app.ui.fragment.main

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ktx.navigationBarHeight
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.enums.WebType
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.data.response.WisdowAnswerBean
import com.mb.xinhua.app.data.response.claw.XinHuaClawAttachment
import com.mb.xinhua.app.data.response.wd.WisdomMultiEntity
import com.mb.xinhua.app.databinding.FragmentXinhuaClawBinding
import com.mb.xinhua.app.ui.activity.DocWebViewActivity
import com.mb.xinhua.app.ui.adapter.XinHuaClawAdapter
import com.mb.xinhua.app.ui.viewmodel.XinHuaClawViewModel
import com.mb.xinhua.app.utils.MarkdownHelper
import com.mb.xinhua.app.utils.VerifyUtil
import com.mb.xinhua.app.widget.BottomEditExpandDialog
import com.mb.xinhua.app.widget.CenterQuotaLackDialog
import com.wc.bot.lib_base.ext.afterTextChange
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.net.LoadStatusEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class XinHuaClawFragment : BaseFragment<XinHuaClawViewModel, FragmentXinhuaClawBinding>() {

    /**
     * Built lazily because it needs mBind.recycler, which exists only once the view is bound.
     */
    private val mAdapter by lazy { XinHuaClawAdapter(mBind.recycler) }

    /**
     * 0 means idle; only the beginSendEvent observer sets it to 1. Any non-zero value blocks
     * searchAnswer, selectAttachmentFile and sendAttachmentMessage.
     */
    private var requestState = 0

    /**
     * Copied into the keyWord of every streamed answer by createDisplayBean, so the "again" action
     * can resend it. Attachment sends clear it, so their answers carry an empty keyWord.
     */
    private var currentQuestion = ""

    /**
     * Data index (header excluded) of the answer item now being streamed, or -1 when there is
     * none; adapter notifications must add headerLayoutCount to it.
     */
    private var updateIndex = -1

    /**
     * Makes removeBootstrapIfNeeded run once per session; changeSessionId resets it.
     */
    private var bootstrapRemoved = false

    /**
     * Mirror of the view model's waiting flag, read by the history button to refuse loading during
     * a reply.
     */
    private var isWaitingForResponse = false

    /**
     * The header and its three child views stay null until setupHeaderView inflates them.
     */
    private var headerView: View? = null

    private var textHistoryButton: TextView? = null

    private var imageAvatar: ImageView? = null

    private var textBootstrap: TextView? = null

    /**
     * True from a history click until history data or a history request error arrives; it disables
     * the history button.
     */
    private var isLoadingHistory = false

    /**
     * True while the first history page has not been requested, which makes the button read
     * "查看历史记录" and call loadInitialHistoryMessages. After that it takes the value of
     * deferInitialHistoryLoad from each response.
     */
    private var historyButtonDeferInitialLoad = true

    /**
     * Set from each history response and, together with the defer flag, decides whether the
     * history button is shown.
     */
    private var historyButtonHasMore = false

    /**
     * True from the moment a file passes validation until upload data or an upload error arrives;
     * it disables sending and file picking.
     */
    private var isUploadingAttachment = false

    private var historyLoaded = false

    companion object {
        /**
         * Passed as the last argument of CenterQuotaLackDialog when a sysLoginType 1 user runs out
         * of quota.
         */
        private const val CLAW_DOSAGE_TYPE = 12

        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes; formatUploadFileSize renders it as "10.0 MB" in the
         * rejection toast.
         */
        private const val MAX_UPLOAD_FILE_SIZE = 10 * 1024 * 1024L

        /**
         * Fallback check used when the MIME type is not listed. Names are lowercased before
         * endsWith, so "Report.PDF" passes.
         */
        private val ALLOWED_UPLOAD_EXTENSIONS = setOf(
            ".png", ".jpg", ".jpeg", ".gif", ".webp",
            ".txt", ".csv",
            ".xls", ".xlsx",
            ".doc", ".docx",
            ".pdf"
        )

        /**
         * Checked first; a match here accepts the file whatever its name.
         */
        private val ALLOWED_UPLOAD_MIME_TYPES = setOf(
            "image/png",
            "image/jpeg",
            "image/gif",
            "image/webp",
            "text/plain",
            "text/csv",
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        )
    }

    /**
     * Registered in a field initializer, as the Activity Result API requires registration before
     * the fragment is created; GetContent delivers a null uri when the user cancels.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri == null) {
                return@registerForActivityResult
            }
            // The type is checked before the size. A size of -1, meaning the provider did not
            // report one, always passes the size check.
            val source = resolveSelectedFileInfo(uri)
            if (isAllowedUploadFile(source.name, source.mimeType).not()) {
                toast("文件 \"${source.name}\" 类型不支持，仅支持图片、TXT、CSV、Excel、Word、PDF")
                return@registerForActivityResult
            }
            if (source.size > MAX_UPLOAD_FILE_SIZE) {
                toast("文件 \"${source.name}\" 太大（最大 ${formatUploadFileSize(MAX_UPLOAD_FILE_SIZE)}）")
                return@registerForActivityResult
            }
            // Set before the upload starts, so both buttons are disabled until
            // uploadAttachmentData or the "claw-chat/upload" error clears it.
            isUploadingAttachment = true
            updateSendButtonState()
            mViewModel.uploadAttachment(uri)
            toast("文件上传中...")
        }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.recycler.layoutManager = LinearLayoutManager(context)
        mBind.recycler.adapter = mAdapter
        mBind.recycler.itemAnimator = null
        mBind.recycler.setHasFixedSize(false)
        mBind.recycler.isNestedScrollingEnabled = true
        mAdapter.animationEnable = false
        // Only these ids reach setOnItemChildClickListener below.
        mAdapter.addChildClickViewIds(
            R.id.textApply,
            R.id.textCopy,
            R.id.textAgain,
            R.id.textStop
        )
        // Must come before updateTopPanelLayout at the end of initView, which returns early while
        // the header views are null.
        setupHeaderView()

        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.textApply -> useContentToDoc(position)

                // Resends the question stored on the answer. History answers and attachment
                // answers have an empty keyWord, so nothing happens for them, and searchAnswer
                // still refuses while a request is active.
                R.id.textAgain -> {
                    val item = mAdapter.data[position]
                    val keyWord = item.bean?.keyWord ?: ""
                    if (keyWord.isNotBlank()) {
                        searchAnswer(keyWord)
                    }
                }

                // Resets the local state right away, without waiting for a final chunk. If a
                // streamed item exists, updateIndex keeps pointing at it until
                // finalizeCurrentAnswerIfNeeded or a final chunk clears it.
                R.id.textStop -> {
                    mViewModel.stopGenerate()
                    setRequestState(0)
                    removeLoadingItem()
                }

                R.id.textCopy -> {
                    val item = mAdapter.data[position]
                    val text = item.bean?.result ?: ""
                    if (text.isNotBlank()) {
                        ClipboardUtils.copyText(text)
                        toast("复制成功")
                    }
                }
            }
        }

        // Stays disabled until updateSendButtonState finds non-blank text, no active request and
        // no upload.
        mBind.imageSend.isEnabled = false
        mBind.imageSend.setOnClickListener {
            searchAnswer(mBind.editQuestion.text.toString().trim())
        }
        mBind.imageFile.setOnClickListener {
            selectAttachmentFile()
        }

        // The dialog edits the same EditText, and its send goes through searchAnswer with all of
        // the usual checks; when it closes, the cursor moves to the end of the text.
        mBind.imageExpand.setOnClickListener {
            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .asCustom(BottomEditExpandDialog(requireContext(), mBind.editQuestion, navigationBarHeight))
                .apply {
                    this as BottomEditExpandDialog
                    sendClick = {
                        searchAnswer(it.trim())
                    }
                    dismissWith {
                        mBind.editQuestion.setSelection(mBind.editQuestion.text.toString().length)
                    }
                    show()
                }
        }

        // The expand icon appears once the text wraps to three or more lines; getLineCount reports
        // 0 before the first layout, which hides it.
        mBind.editQuestion.afterTextChange {
            if (getLineCount(mBind.editQuestion) >= 3) {
                mBind.imageExpand.visible()
            } else {
                mBind.imageExpand.gone()
            }
            updateSendButtonState()
        }

        // The guard stops a second registration when the view is recreated, because unregistering
        // happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        updateTopPanelLayout()
        mViewModel.createXinHuaClawAndBootstrap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lift the input bar above the soft keyboard when it is shown
        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Example: root height 2400 and visible bottom 1500 give a keyboard height of 900.
            // That is above 2400 × 0.15 = 360, so the margin becomes 900 + 8dp −
            // navigationBarHeight. A small gap below the threshold keeps the resting 12dp margin.
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight = view.rootView.height
            val keyboardHeight = screenHeight - r.bottom

            val lp = mBind.constraintBottom.layoutParams as ConstraintLayout.LayoutParams
            lp.bottomMargin = if (keyboardHeight > screenHeight * 0.15) {
                keyboardHeight + dp2px(8f) - navigationBarHeight
            } else {
                dp2px(12f)
            }
            mBind.constraintBottom.layoutParams = lp
        }
        // Kept in a field so that onDestroyView can remove the same listener instance.
        view.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    override fun initObserver() {
        super.initObserver()

        mViewModel.bootstrapMessage.observe(this) {
            // A blank greeting from the view model falls back to the built-in text; nothing is
            // rendered while the header is not yet inflated.
            val bootstrapText = it.ifBlank {
                "你好，我是新华Claw，请告诉我你需要什么帮助。"
            }
            textBootstrap?.let { textView ->
                MarkdownHelper.renderMarkdown(requireContext(), textView, bootstrapText)
            }
        }

        // Handles both the first history page and older pages. Each message is mapped to an
        // adapter item by createHistoryAdapterItem.
        mViewModel.historyMessagesData.observe(this) {
            historyLoaded = true
            isLoadingHistory = false
            historyButtonDeferInitialLoad = it.deferInitialHistoryLoad
            historyButtonHasMore = it.hasMore

            val historyItems = it.messages.map { message ->
                createHistoryAdapterItem(message.role, message.text, message.attachments)
            }
            updateHistoryButtonVisibility()

            // The first page replaces the whole list, including any items already shown. A forced
            // scroll runs now and again 120 ms later.
            if (it.isInitialLoad) {
                mAdapter.setNewInstance(historyItems.toMutableList())
                mAdapter.setShouldScrollToBottom(true)
                scrollToBottom(force = true)
                mBind.recycler.postDelayed({
                    scrollToBottom(force = true)
                }, 120)
                return@observe
            }

            // The first visible position and its top offset are saved before prepending. The view
            // is then restored with the position shifted by the number of prepended items: first
            // visible 5 at offset −40 plus 20 new items scrolls to 25 at −40, so the same row
            // stays in place.
            val layoutManager = mBind.recycler.layoutManager as? LinearLayoutManager
            val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
            val firstVisibleOffset = layoutManager?.findViewByPosition(firstVisiblePosition)?.top ?: 0
            // An empty older page changes nothing but re-applies the saved position.
            if (historyItems.isEmpty()) {
                mBind.recycler.post {
                    layoutManager?.scrollToPositionWithOffset(
                        firstVisiblePosition,
                        firstVisibleOffset
                    )
                }
                return@observe
            }

            val newList = historyItems.toMutableList()
            newList.addAll(mAdapter.data)
            mAdapter.setNewInstance(newList)
            // The restore is applied on two consecutive posts, so it runs once more after the next
            // layout pass.
            mBind.recycler.post {
                layoutManager?.scrollToPositionWithOffset(
                    firstVisiblePosition + historyItems.size,
                    firstVisibleOffset
                )
                mBind.recycler.post {
                    layoutManager?.scrollToPositionWithOffset(
                        firstVisiblePosition + historyItems.size,
                        firstVisibleOffset
                    )
                }
            }
        }

        // This is the only place requestState becomes 1; searchAnswer itself leaves it at 0.
        mViewModel.beginSendEvent.observe(this) {
            if (it == true) {
                setRequestState(1)
            }
        }

        // A finished upload immediately becomes its own message. If a request is active at that
        // moment, sendAttachmentMessage refuses with a toast and the attachment is not sent.
        mViewModel.uploadAttachmentData.observe(this) {
            isUploadingAttachment = false
            updateSendButtonState()
            sendAttachmentMessage(it)
        }

        // A timeout drops the loading placeholder and frees the input; any partly streamed answer
        // stays as it is.
        mViewModel.assistantTimeoutEvent.observe(this) {
            if (it == true) {
                removeLoadingItem()
                setRequestState(0)
                toast("回复超时，请稍后查看历史记录")
            }
        }

        // When waiting ends, the streaming answer is marked finished even if no chunk had is_end
        // set.
        mViewModel.isWaitingForResponse.observe(this) {
            isWaitingForResponse = it ?: false
            if (!isWaitingForResponse) {
                finalizeCurrentAnswerIfNeeded()
            }
        }

        mViewModel.removeBootstrapEvent.observe(this) {
            if (it == true) {
                removeBootstrapIfNeeded()
            }
        }

        mViewModel.flowData.observe(this) {
            handleFlow(it)
        }

        mViewModel.updateOnlineData.observe(this) {
            DocWebViewActivity.startAction(requireContext(), WebType.Detail.type, it.id)
        }
    }

    /**
     * The upload and history request codes first clear their own flags. Every error then resets
     * requestState and removes loading items.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        if (loadStatus.requestCode == "claw-chat/upload") {
            isUploadingAttachment = false
            updateSendButtonState()
        }
        if (loadStatus.requestCode == "claw-chat/messages/history") {
            isLoadingHistory = false
            updateHistoryButtonVisibility()
        }
        setRequestState(0)
        removeLoadingItem()
        when (loadStatus.requestCode) {
            "claw-chat/check/quota" -> {
                // Only the exact "额度不足" message for the quota check opens a dialog and returns,
                // skipping the base class handling. Every other error falls through to super.
                if (loadStatus.errorMessage == "额度不足") {
                    if (UserInfoCache.getUser()?.sysLoginType == 1) {
                        showClawQuotaLackDialog()
                    } else {
                        quotaLackDialog(loadStatus)
                    }
                    return
                }
            }
        }
        super.onRequestError(loadStatus)
    }

    /**
     * The dialog cannot be dismissed by touching outside it or by the back key, only from inside.
     */
    private fun showClawQuotaLackDialog() {
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                CenterQuotaLackDialog(
                    requireContext(),
                    "",
                    2,
                    CLAW_DOSAGE_TYPE
                )
            )
            .show()
    }

    /**
     * Each chunk is copied with keyWord set to currentQuestion. A blank, attachment-free,
     * non-final chunk is ignored, so the loading placeholder stays until real content arrives.
     */
    private fun handleFlow(item: WisdowAnswerBean) {
        val isFinished = item.is_end
        val displayBean = createDisplayBean(item)
        displayBean.is_end = isFinished

        if (displayBean.result.isBlank() && displayBean.attachments.isEmpty() && isFinished.not()) {
            return
        }

        val shouldScroll: Boolean

        // The first chunk with content fails this test, removes the loading item and appends a
        // type 2 item whose index is stored. Later chunks replace that item's bean and notify with
        // a payload at the shifted position: with one header and updateIndex 4, position 5 is
        // refreshed. The item shows whatever result the latest chunk carries.
        if (updateIndex >= 0
            && updateIndex < mAdapter.data.size
            && mAdapter.data[updateIndex].itemType == 2
        ) {
            mAdapter.data[updateIndex].bean = displayBean
            val changeIndex = updateIndex + mAdapter.headerLayoutCount
            mAdapter.notifyItemChanged(changeIndex, "payload_text")
            shouldScroll = false
        } else {
            removeLoadingItem()
            mAdapter.addData(
                WisdomMultiEntity(
                    2,
                    bean = displayBean
                )
            )
            updateIndex = mAdapter.data.lastIndex
            shouldScroll = true
        }

        // Scrolling happens only when the item is first added or on the final chunk, not on every
        // update.
        if (shouldScroll || isFinished) {
            scrollToBottom(force = true)
        }

        // A final chunk frees the input and detaches updateIndex, so the next answer creates a new
        // item.
        if (isFinished) {
            setRequestState(0)
            updateIndex = -1
        }
    }

    /**
     * Does nothing unless updateIndex points at a still-open answer item. It then changes is_end
     * on that same bean object and refreshes it with the text payload.
     */
    private fun finalizeCurrentAnswerIfNeeded() {
        if (updateIndex < 0 || updateIndex >= mAdapter.data.size) {
            return
        }
        val currentItem = mAdapter.data[updateIndex]
        if (currentItem.itemType != 2) {
            return
        }
        val answerBean = currentItem.bean ?: return
        if (answerBean.is_end) {
            return
        }

        // Mark the answer as completed once waiting has ended.
        answerBean.is_end = true
        mAdapter.notifyItemChanged(updateIndex + mAdapter.headerLayoutCount, "payload_text")
        updateIndex = -1
    }

    /**
     * Requires a logged-in user. It copies the markdown result to the clipboard, converts it to
     * editor HTML and saves that through the view model; a blank result or blank HTML stops the
     * save.
     */
    private fun useContentToDoc(index: Int) {
        if (UserInfoCache.getUser() == null) {
            VerifyUtil.jumpToLoginActivity(requireContext())
            return
        }
        val item = mAdapter.data.getOrNull(index) ?: return
        val text = item.bean?.result.orEmpty()
        if (text.isBlank()) {
            return
        }
        ClipboardUtils.copyText(text)
        val html = MarkdownHelper.editorHtmlFromMarkdown(text)
        if (html.isBlank()) {
            return
        }
        mViewModel.saveEditorContent(html)
    }

    /**
     * The checks run in order: blank text, login, active request, upload in progress. Clearing the
     * input also triggers afterTextChange, which disables the send button again.
     */
    fun searchAnswer(word: String) {
        if (word.isBlank()) {
            toast("发送内容不能为空")
            return
        }
        if (UserInfoCache.getUser() == null) {
            VerifyUtil.jumpToLoginActivity(requireContext())
            return
        }
        if (requestState != 0) {
            toast("请求中请稍候...")
            return
        }
        if (isUploadingAttachment) {
            toast("文件上传中请稍候...")
            return
        }

        KeyboardUtils.hideSoftInput(requireActivity())
        currentQuestion = word
        mBind.editQuestion.setText("")
        updateSendButtonState()

        mAdapter.setShouldScrollToBottom(true)
        // A type 1 question item and a type 3 loading placeholder are appended before the request
        // is sent, so the placeholder is visible while the first chunk is awaited.
        mAdapter.addData(WisdomMultiEntity(1, word))
        mAdapter.addData(WisdomMultiEntity(3))
        scrollToBottom(force = true)

        mViewModel.sendQuestion(word)
    }

    /**
     * Has no login check of its own; selectAttachmentFile performs it before the upload starts.
     * The message is a type 4 item, and the cleared currentQuestion leaves the answer's keyWord
     * empty.
     */
    private fun sendAttachmentMessage(attachment: XinHuaClawAttachment) {
        if (requestState != 0) {
            toast("请求中请稍候...")
            return
        }

        KeyboardUtils.hideSoftInput(requireActivity())
        currentQuestion = ""

        mAdapter.setShouldScrollToBottom(true)
        mAdapter.addData(
            WisdomMultiEntity(
                itemType = 4,
                content = "",
                attachments = listOf(attachment)
            )
        )
        mAdapter.addData(WisdomMultiEntity(3))
        scrollToBottom(force = true)
        mViewModel.sendQuestion("", listOf(attachment))
    }

    private fun selectAttachmentFile() {
        if (UserInfoCache.getUser() == null) {
            VerifyUtil.jumpToLoginActivity(requireContext())
            return
        }
        if (requestState != 0) {
            toast("请求中请稍候...")
            return
        }
        if (isUploadingAttachment) {
            toast("文件上传中请稍候...")
            return
        }
        filePickerLauncher.launch("*/*")
    }

    /**
     * Reads the display name and size from the content provider. The size stays −1 when it is
     * missing or null. A blank name falls back to the last path segment of the uri and then to
     * "未命名文件", and the MIME type is empty when the resolver cannot tell it.
     */
    private fun resolveSelectedFileInfo(uri: Uri): SelectedFileInfo {
        var fileName = ""
        var fileSize = -1L
        requireContext().contentResolver.query(
            uri,
            arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE),
            null,
            null,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (nameIndex >= 0) {
                    fileName = cursor.getString(nameIndex).orEmpty()
                }
                if (sizeIndex >= 0 && cursor.isNull(sizeIndex).not()) {
                    fileSize = cursor.getLong(sizeIndex)
                }
            }
        }
        if (fileName.isBlank()) {
            fileName = uri.lastPathSegment.orEmpty().substringAfterLast("/")
        }
        val mimeType = requireContext().contentResolver.getType(uri).orEmpty()
        return SelectedFileInfo(
            name = fileName.ifBlank { "未命名文件" },
            size = fileSize,
            mimeType = mimeType
        )
    }

    /**
     * Example: "notes.TXT" with an empty MIME type becomes "notes.txt", which ends with ".txt" and
     * is accepted. "a.zip" with "application/zip" matches neither set and is rejected.
     */
    private fun isAllowedUploadFile(fileName: String, mimeType: String): Boolean {
        val normalizedMimeType = mimeType.trim().lowercase()
        val normalizedName = fileName.trim().lowercase()
        if (normalizedMimeType in ALLOWED_UPLOAD_MIME_TYPES) {
            return true
        }
        return ALLOWED_UPLOAD_EXTENSIONS.any { normalizedName.endsWith(it) }
    }

    /**
     * Divides by 1024 until the value is below 1024 or the unit reaches GB, rounding to two
     * decimals above the byte level. For example 500 gives "500 Bytes", 1536 gives "1.5 KB", and 0
     * or a negative value gives "0 Bytes".
     */
    private fun formatUploadFileSize(bytes: Long): String {
        if (bytes <= 0L) {
            return "0 Bytes"
        }
        val units = arrayOf("Bytes", "KB", "MB", "GB")
        var value = bytes.toDouble()
        var unitIndex = 0
        while (value >= 1024.0 && unitIndex < units.lastIndex) {
            value /= 1024.0
            unitIndex += 1
        }
        return if (unitIndex == 0) {
            "${value.toLong()} ${units[unitIndex]}"
        } else {
            val rounded = kotlin.math.round(value * 100.0) / 100.0
            "$rounded ${units[unitIndex]}"
        }
    }

    private data class SelectedFileInfo(
        val name: String,
        val size: Long,
        val mimeType: String
    )

    /**
     * Hides the greeting and avatar once per session. updateTopPanelLayout then hides the whole
     * header if the history button is hidden too.
     */
    private fun removeBootstrapIfNeeded() {
        if (bootstrapRemoved) {
            return
        }
        bootstrapRemoved = true
        textBootstrap?.gone()
        imageAvatar?.gone()
        updateTopPanelLayout()
    }

    /**
     * Always shows the send button. The file button is enabled only when idle and not uploading,
     * and drops to half opacity otherwise.
     */
    private fun setRequestState(state: Int) {
        requestState = state
        mBind.imageSend.visible()
        mBind.imageFile.isEnabled = state == 0 && isUploadingAttachment.not()
        mBind.imageFile.alpha = if (mBind.imageFile.isEnabled) 1f else 0.5f
        updateSendButtonState()
    }

    /**
     * Sending needs all three conditions; the icon switches between the two send images to match.
     */
    private fun updateSendButtonState() {
        val canSend = requestState == 0
            && isUploadingAttachment.not()
            && mBind.editQuestion.text.toString().isBlank().not()
        mBind.imageSend.isEnabled = canSend
        mBind.imageSend.setImageResource(if (canSend) R.mipmap.img_send_yes else R.mipmap.img_send_no)
    }

    /**
     * Walks from the end so that removeAt never shifts an index that is still to be visited; every
     * type 3 item is removed, not just the last one.
     */
    private fun removeLoadingItem() {
        for (i in mAdapter.data.size - 1 downTo 0) {
            if (mAdapter.data[i].itemType == 3) {
                mAdapter.removeAt(i)
            }
        }
    }


    /**
     * The same id is a no-op. Otherwise the streaming index and history flags are reset, the list
     * is emptied, and the greeting and history button are restored before the first history page
     * is requested.
     */
    fun changeSessionId(id: String) {
        if (mViewModel.sessionId == id) {
            return
        }

        mViewModel.changeSessionId(id)

        updateIndex = -1
        historyButtonDeferInitialLoad = true
        historyButtonHasMore = false
        isLoadingHistory = false
        historyLoaded = false

        mAdapter.setNewInstance(mutableListOf())

        bootstrapRemoved = false
        textBootstrap?.visible()
        imageAvatar?.visible()
        textHistoryButton?.visible()
        updateHistoryButtonVisibility()
        updateTopPanelLayout()

        mViewModel.loadInitialHistoryMessages()
    }

    /**
     * With the history button visible, the avatar and greeting are anchored below it (16dp and
     * 12dp); otherwise they are pinned to the parent top (4dp and 0). The header is shown only if
     * the history button or the greeting is visible; the avatar's visibility is not considered.
     */
    private fun updateTopPanelLayout() {
        val header = headerView ?: return
        val historyButton = textHistoryButton ?: return
        val avatar = imageAvatar ?: return
        val bootstrap = textBootstrap ?: return

        val historyVisible = historyButton.visibility == View.VISIBLE
        val bootstrapVisible = bootstrap.visibility == View.VISIBLE

        (avatar.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            if (historyVisible) {
                params.topToTop = ConstraintLayout.LayoutParams.UNSET
                params.topToBottom = R.id.textHistoryButton
                params.topMargin = dp2px(16f)
            } else {
                params.topToBottom = ConstraintLayout.LayoutParams.UNSET
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.topMargin = dp2px(4f)
            }
            avatar.layoutParams = params
        }

        (bootstrap.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            if (historyVisible) {
                params.topToTop = ConstraintLayout.LayoutParams.UNSET
                params.topToBottom = R.id.textHistoryButton
                params.topMargin = dp2px(12f)
            } else {
                params.topToBottom = ConstraintLayout.LayoutParams.UNSET
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.topMargin = 0
            }
            bootstrap.layoutParams = params
        }

        header.gone()
        if (historyVisible || bootstrapVisible) {
            header.visible()
        }
    }

    /**
     * The button is shown while the first page is pending or more pages exist. It is disabled
     * during a load and ends by re-laying out the header, because its visibility may have changed.
     */
    private fun updateHistoryButtonVisibility() {
        val historyButton = textHistoryButton ?: return
        val shouldShow = historyButtonDeferInitialLoad || historyButtonHasMore

        historyButton.text = if (historyButtonDeferInitialLoad) "查看历史记录" else "查看更多历史"

        if (shouldShow) {
            historyButton.visible()
        } else {
            historyButton.gone()
        }

        historyButton.isEnabled = shouldShow && isLoadingHistory.not()
        historyButton.alpha = if (historyButton.isEnabled) 1f else 0.6f
        updateTopPanelLayout()
    }

    /**
     * Inflated against the recycler without attaching, so it gets the recycler's layout params,
     * then added as the adapter header.
     */
    private fun setupHeaderView() {
        val header = LayoutInflater.from(requireContext()).inflate(
            R.layout.view_xinhua_claw_header,
            mBind.recycler,
            false
        )
        headerView = header
        header.findViewById<TextView>(R.id.textHistoryButton).also { button ->
            button.setOnClickListener {
                // A click is refused during a reply or an upload, ignored while a load runs, and
                // only refreshes the button when nothing is left to load.
                if (isWaitingForResponse || isUploadingAttachment) {
                    toast("正在会话，结束后再查看历史消息")
                    return@setOnClickListener
                }
                if (isLoadingHistory) {
                    return@setOnClickListener
                }
                if (historyButtonDeferInitialLoad.not() && historyButtonHasMore.not()) {
                    updateHistoryButtonVisibility()
                    return@setOnClickListener
                }
                isLoadingHistory = true
                updateHistoryButtonVisibility()
                // Auto-scroll is turned off so that prepended history does not pull the list to
                // the bottom.
                mAdapter.setShouldScrollToBottom(false)
                if (historyButtonDeferInitialLoad) {
                    mViewModel.loadInitialHistoryMessages()
                } else {
                    mViewModel.loadMoreHistoryMessages()
                }
            }
            textHistoryButton = button
        }
        imageAvatar = header.findViewById(R.id.imageAvatar)
        textBootstrap = header.findViewById(R.id.textBootstrap)
        mAdapter.addHeaderView(header)
    }

    /**
     * The "user" role becomes type 4 when it has attachments and type 1 otherwise. Any other role
     * becomes a finished answer with an empty keyWord, so its "again" action does nothing.
     */
    private fun createHistoryAdapterItem(
        role: String,
        text: String,
        attachments: List<XinHuaClawAttachment>
    ): WisdomMultiEntity {
        return if (role == "user") {
            WisdomMultiEntity(
                itemType = if (attachments.isNotEmpty()) 4 else 1,
                content = text,
                attachments = attachments
            )
        } else {
            WisdomMultiEntity(
                2,
                bean = WisdowAnswerBean(
                    sentence_id = 0,
                    is_end = true,
                    id = "",
                    keyWord = "",
                    result = text,
                    attachments = attachments
                )
            )
        }
    }

    /**
     * Builds a new bean rather than mutating the incoming one. Every field is carried over except
     * keyWord, which is set to currentQuestion.
     */
    private fun createDisplayBean(source: WisdowAnswerBean): WisdowAnswerBean {
        return WisdowAnswerBean(
            sentence_id = source.sentence_id,
            is_end = source.is_end,
            id = source.id,
            keyWord = currentQuestion,
            result = source.result,
            sessionId = source.sessionId,
            code = source.code,
            message = source.message,
            attachments = source.attachments
        )
    }

    /**
     * A call without force respects canAutoScroll. After scrolling to the last data index,
     * scrollBy with Int.MAX_VALUE moves as far as the content allows, which reaches the end of a
     * tall last item; this is repeated 80 ms later.
     */
    private fun scrollToBottom(force: Boolean = false) {
        if (force.not() && mAdapter.canAutoScroll().not()) {
            return
        }
        mBind.recycler.post {
            if (mAdapter.data.isNotEmpty()) {
                mBind.recycler.scrollToPosition(mAdapter.data.lastIndex)
                mBind.recycler.post {
                    mBind.recycler.scrollBy(0, Int.MAX_VALUE)
                }
                mBind.recycler.postDelayed({
                    mBind.recycler.scrollBy(0, Int.MAX_VALUE)
                }, 80)
            }
        }
    }

    /**
     * Returns 0 while the EditText has no layout yet.
     */
    private fun getLineCount(editText: EditText): Int {
        return editText.layout?.lineCount ?: 0
    }

    /**
     * Any login state change drops loading items and frees the input, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateMessage) {
        removeLoadingItem()
        setRequestState(0)
    }

    /**
     * Set in onViewCreated and removed in onDestroyView.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onDestroyView() {
        // Removes the keyboard listener while the view still exists, before super tears the view
        // down.
        keyboardLayoutListener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the guarded registration in initView, so events are received until the fragment
        // itself is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
