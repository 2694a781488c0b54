package com.mb.xinhua.app

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.mb.xinhua.app.ui.activity.AskWayActivity
import com.mb.xinhua.app.ui.activity.DocWebViewActivity
import com.mb.xinhua.app.ui.activity.MineDocActivity
import com.mb.xinhua.app.ui.activity.WendaoQsWebviewActivity
import com.mb.xinhua.app.ui.activity.WisdomActivity
import com.mb.xinhua.app.ui.activity.claw.XinHuaClawActivity
import com.mb.xinhua.app.ui.adapter.WisdomAnswerAdapter
import com.mb.xinhua.app.ui.adapter.XinHuaClawAdapter
import com.mb.xinhua.app.ui.fragment.main.AskWayFragment
import com.mb.xinhua.app.ui.fragment.main.XinHuaClawFragment
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** The Q&A chat with streamed answers, the 新华Claw agent chat, and 新华问道. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest : WritingScreens() {

    /** Files a document picker offers (content://picked/NAME from a temporary folder). */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        private fun file(uri: Uri) = File(dir, uri.lastPathSegment!!)
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file(uri).name, file(uri).length())) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            val dir: File = kotlin.io.path.createTempDirectory("picked").toFile()
        }
    }

    /** The chat screens lay themselves out again on every frame: frames wait for the clock. */
    @Before
    fun framesWaitForTheClock() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    /** The row of [list] whose shown texts contain [part], once it shows. */
    private fun row(list: RecyclerView, part: String): View {
        settle { rows(list).any { it.contains(part) } }
        return list.getChildAt(rows(list).indexOfFirst { it.contains(part) })
    }

    /** Signed in as [phone], the home tool "小智AI" opened on its Q&A page. */
    private fun wisdom(phone: String): WisdomActivity {
        signIn(phone)
        val wisdom = fromHomeTool("小智AI", WisdomActivity::class.java)
        settle { wisdom.deepSeekFragment.view != null }
        return wisdom
    }

    private fun claw(): Pair<XinHuaClawActivity, XinHuaClawFragment> {
        click(main().mBind.constraintAIWrite)
        val claw = open(XinHuaClawActivity::class.java)
        settle { claw.supportFragmentManager.fragments.any { it is XinHuaClawFragment && it.view != null } }
        return claw to claw.supportFragmentManager.fragments.first { it is XinHuaClawFragment } as XinHuaClawFragment
    }

    /** Taps 应用 under an answer and waits until it is saved. */
    private fun applyToDoc(f: XinHuaClawFragment, answer: View) {
        click(answer.findViewById(R.id.textApply))
        settle { f.mViewModel.loadingChange.loading.value?.let { it.requestCode == "document-info/update/line" && !it.isShow } == true }
    }

    /** Taps the attach button and picks [name] ([size] bytes) in the document picker. */
    private fun pick(claw: Activity, f: XinHuaClawFragment, name: String, size: Long) {
        RandomAccessFile(File(PickedFiles.dir, name), "rw").use { it.setLength(size) }
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked")
        val uri = Uri.parse("content://picked/$name")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { File(PickedFiles.dir, name).inputStream() }
        click(f.mBind.imageFile)
        val request = shadowOf(claw).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(claw).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        settle { true }
    }

    // home tool "小智AI" → the V3 model answers a question as it streams; the stop button goes
    // and the session is kept; a second question to R1 (reasoning streamed first) joins it in rows of
    // its own (no regenerating meanwhile); copy, apply to a document, and the history drawer lists
    // the session whose answers then reload.
    @Test
    fun qaStreamsAnswersIntoOneSessionCopiesAppliesAndListsHistory() {
        val wisdom = wisdom("13900001001")
        val qa = wisdom.deepSeekFragment
        click(qa.mBind.textV3)
        qa.mBind.editQuestion.setText("如何写好调研报告")
        click(qa.mBind.imageSend)
        val answer = "【后端替身生成】关于“如何写好调研报告”（DeepSeek-V3）：这是后端替身按问题生成的回答，先说明“如何写好调研报告”的要点，再给出可操作的建议。"
        val first = row(qa.mBind.recycler, answer)
        settle { qa.mBind.imageParse.visibility == View.GONE }
        click(first.findViewById(R.id.textCopy))
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        assertEquals(answer, ClipboardUtils.getText().toString())
        click(first.findViewById(R.id.textApply))
        assertTrue(started(DocWebViewActivity::class.java).getStringExtra("id")!!.isNotEmpty())
        settle { qa.sessionId.isNotEmpty() }
        val session = qa.sessionId

        click(qa.mBind.textR1)
        qa.mBind.editQuestion.setText("调研报告的结构")
        click(qa.mBind.imageSend)
        // regenerating an answer while the next one is on its way
        click(row(qa.mBind.recycler, answer).findViewById(R.id.textAgain))
        assertEquals("请求中请稍候...", ShadowToast.getTextOfLatestToast())
        row(qa.mBind.recycler, "关于“调研报告的结构”（DeepSeek-R1）")
        settle { qa.requestState == 0 }
        assertEquals(session, qa.sessionId)
        // the second answer in a row of its own under its question, no loading row left
        val live = (qa.mBind.recycler.adapter as WisdomAnswerAdapter).data
        assertEquals(listOf(1, 2, 1, 2) to answer, live.map { it.itemType } to live[1].bean?.result)

        click(wisdom.mBind.imageNewTalk)
        click(wisdom.mBind.imageTalkHistory)
        settle { wisdom.historyAdapter.data.size == 1 && wisdom.mBind.recyclerHistory.childCount == 1 }
        assertEquals(session to "如何写好调研报告", wisdom.historyAdapter.data[0].let { it.sessionId to it.content })
        click(wisdom.mBind.recyclerHistory.getChildAt(0))
        val chat = qa.mBind.recycler.adapter as WisdomAnswerAdapter
        settle { chat.data.size == 4 }
        assertEquals(listOf("如何写好调研报告", answer, "调研报告的结构"), chat.data.take(3).map { it.content ?: it.bean?.result })
    }

    // 新华Claw from MainActivity: the greeting, a reply stopped, a message answered over the
    // session's stream, copy, an attached file uploaded and answered, and the history on reopening.
    @Test
    fun clawAnswersMessagesAndAttachmentsStopsAndKeepsHistory() {
        signIn("13900001101")
        val (claw, f) = claw()
        waitFor(claw, "Claw Chat is ready")
        f.mBind.editQuestion.setText("这条不用回答")
        click(f.mBind.imageSend)
        settle { !f.mBind.imageFile.isEnabled } // the message was accepted; the stand-in is thinking
        settle { f.mBind.recycler.let { it.getChildAt(it.childCount - 1)?.findViewById<View>(R.id.textStop) != null } }
        click(f.mBind.recycler.let { it.getChildAt(it.childCount - 1).findViewById(R.id.textStop) })
        assertTrue(f.mBind.imageFile.isEnabled)

        f.mBind.editQuestion.setText("帮我列一份周报提纲")
        click(f.mBind.imageSend)
        val answer = row(f.mBind.recycler, "【后端替身生成】新华Claw收到“帮我列一份周报提纲”，这是后端替身按消息生成的回复。")
        assertFalse(rows(f.mBind.recycler).any { it.contains("收到“这条不用回答”") })
        settle { f.mBind.imageFile.isEnabled }
        click(answer.findViewById(R.id.textCopy))
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        applyToDoc(f, answer)

        pick(claw, f, "report.txt", 2048)
        assertEquals("文件上传中...", ShadowToast.getTextOfLatestToast())
        row(f.mBind.recycler, "report.txt")
        applyToDoc(f, row(f.mBind.recycler, "新华Claw收到附件《report.txt》"))

        val (again, g) = claw()
        settle { find(again, "查看历史记录") != null }
        click(again, "查看历史记录")
        val history = g.mBind.recycler.adapter as XinHuaClawAdapter
        settle { history.data.size == 5 }
        assertEquals(listOf("这条不用回答", "帮我列一份周报提纲", "report.txt"),
            history.data.filter { it.itemType != 2 }.map { it.content!!.ifEmpty { it.attachments.single().displayFileName() } })
        assertTrue(history.data[2].bean!!.result.contains("新华Claw收到“帮我列一份周报提纲”"))
        assertTrue(history.data[4].bean!!.result.contains("新华Claw收到附件《report.txt》"))

        // 应用 kept the answers in the user's one Claw document, the last applied one in it
        MineDocActivity.startAction(host())
        val docs = open(MineDocActivity::class.java)
        settle { rows(docs.mBind.recycler).size == 1 }
        assertTrue(rows(docs.mBind.recycler)[0].startsWith("【后端替身生成】新华Claw收到附件"))
    }

    // home tool "新华问道": hot words and questions, "换一换", a hot word searched with its
    // related speeches, views, outline and articles; the relation button opens the web screen; the
    // same question finds its term semantically but not exactly.
    @Test
    fun askWayShowsHotContentAndAnswersInBothModes() {
        signIn("13900001201")
        val ask = fromHomeTool("新华问道", AskWayActivity::class.java)
        val f = ask.supportFragmentManager.fragments.first { it is AskWayFragment } as AskWayFragment
        settle { f.mBind.recyclerHotWord.adapter!!.itemCount == 6 && f.questionOne.text.toString() == "如何理解共同富裕" }
        click(f.textChange)
        settle { f.questionOne.text.toString() == "共同富裕与乡村振兴的关系" }

        click(f.mBind.recyclerHotWord.getChildAt(0))
        val summary = row(f.mBind.recycler, "示例讲话摘要：在高质量发展中促进共同富裕。")
        listOf("习总书记说", "示例专家观点：共同富裕是全体人民的富裕", "相关主题词", "示例文章：扎实推动共同富裕的路径").forEach {
            assertTrue(it, rows(f.mBind.recycler).any { r -> r.contains(it) })
        }
        click(summary.findViewById(R.id.textReletePic))
        val web = started(WendaoQsWebviewActivity::class.java)
        assertEquals("共同富裕" to "4", web.getStringExtra("qs") to web.getStringExtra("action"))

        f.mBind.editQuestion.setText("如何看待三农问题")
        click(f.mBind.imageSend)
        row(f.mBind.recycler, "示例讲话摘要：全面推进乡村振兴，让农民富起来。")
        click(f.mBind.textType)
        click(f.attachAskWayTypeDialog.findViewById(R.id.textExact))
        assertEquals("精确", f.mBind.textType.text.toString())
        f.mBind.editQuestion.setText("如何看待三农问题")
        click(f.mBind.imageSend)
        settle { f.requestState == 0 && rows(f.mBind.recycler).last().contains("科技创新如何赋能产业") }
    }

    // The rules every chat keeps: a blank question is not sent; a Q&A question stopped while the
    // answer has not started is cancelled; the attach button takes only the listed types up to 10 MB.
    @Test
    fun blankQuestionsStoppedAnswersAndRefusedFiles() {
        val qa = wisdom("13900001301").deepSeekFragment
        qa.mBind.editQuestion.setText("   ")
        click(qa.mBind.imageSend)
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast())
        qa.mBind.editQuestion.setText("什么是新质生产力")
        click(qa.mBind.imageSend)
        click(qa.mBind.imageParse) // the stand-in is still thinking
        settle { ShadowToast.getTextOfLatestToast() == "取消请求" }
        assertEquals(View.VISIBLE, qa.mBind.imageSend.visibility)
        assertEquals(1, qa.mBind.recycler.adapter!!.itemCount)

        val ask = route("xhmb://ask_dao", AskWayActivity::class.java)
        val way = ask.supportFragmentManager.fragments.first { it is AskWayFragment } as AskWayFragment
        way.mBind.editQuestion.setText("  ")
        click(way.mBind.imageSend)
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast())

        val (claw, f) = claw()
        click(f.mBind.imageSend)
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast())
        pick(claw, f, "setup.exe", 100)
        assertEquals("文件 \"setup.exe\" 类型不支持，仅支持图片、TXT、CSV、Excel、Word、PDF", ShadowToast.getTextOfLatestToast())
        pick(claw, f, "big.pdf", 10L * 1024 * 1024 + 1)
        assertEquals("文件 \"big.pdf\" 太大（最大 10.0 MB）", ShadowToast.getTextOfLatestToast())
    }
}
