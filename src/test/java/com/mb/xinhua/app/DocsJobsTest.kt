/*
 * Robolectric tests that drive the document screens against the test backend. Documents are first
 * saved through StepWritingViewModel, then the list, its rename, share and delete popups, the
 * recycle bin and the web editor are worked by clicks and waits on their view models and adapters.
 * The save helper returns the new document's id, which later checks compare with editor URLs and
 * download paths. The view helper finds popup views by searching the visible window tree, and
 * action chains the row's more button with a popup item. Each test signs in under its own phone
 * number before saving anything.
 */
package com.mb.xinhua.app

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import com.blankj.utilcode.util.ClipboardUtils
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.ui.activity.DocWebViewActivity
import com.mb.xinhua.app.ui.activity.MineDocActivity
import com.mb.xinhua.app.ui.activity.StepWritingActivity
import com.mb.xinhua.app.ui.activity.WasteBasketActivity
import com.mb.xinhua.app.ui.fragment.MineFragment
import com.mb.xinhua.app.ui.viewmodel.StepWritingViewModel
import java.net.URL
import java.util.zip.ZipInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.webEditorFolder

/** My documents, the web editor and its bridge, sharing and the recycle bin. */
@RunWith(RobolectricTestRunner::class)
class DocsJobsTest : WritingScreens() {

    /** Saves a document the way step-by-step writing does (document-info/update/line). */
    private fun save(content: String, name: String): String {
        // updateOnline answers asynchronously, so the id is read only after settle has seen
        // updateOnlineData filled; the `!!` relies on that wait.
        val vm = StepWritingViewModel()
        vm.updateOnline(content, name)
        settle { vm.updateOnlineData.value != null }
        return vm.updateOnlineData.value!!.id
    }

    /** The shown view with this id (popups add theirs to the screen). */
    private fun view(a: Activity, id: Int): View {
        // Depth-first search from the decor view in child order. A subtree that is not shown is
        // skipped whole, so a view that exists but is hidden is never returned and the first
        // visible match wins.
        fun walk(v: View): View? = when {
            !v.isShown -> null
            v.id == id -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
            else -> null
        }
        // Popups are added and laid out after the click that opens them, so the search is repeated
        // until it succeeds, then run once more for the result.
        settle { walk(a.window.decorView) != null }
        return walk(a.window.decorView)!!
    }

    /**
     * `row` is a child index of the recycler, which matches the list position only while the list
     * is unscrolled. The `item` id is looked up in the popup that imageMore opens.
     */
    private fun action(docs: MineDocActivity, row: Int, item: Int) {
        click(docs.mBind.recycler.getChildAt(row).findViewById(R.id.imageMore))
        click(view(docs, item))
    }

    // Mine tab → "我的文档" lists what step writing saved, newest first; search by name; rename;
    // share: the link can be copied only while sharing is on.
    @Test
    fun myDocumentsListSearchRenameAndShare() {
        signIn("13900001401")
        // Two saves, and the list puts the newest first, so the second document is expected as row
        // 0.
        save("<p>第一季度各项工作稳步推进。</p>", "第一季度工作汇报")
        save("<p>全年目标全面完成。</p>", "2024年度工作总结")
        val main = main()
        click(main.mBind.constraintMine)
        click(page<MineFragment>(main, 3).mBind.textMineDoc)
        val docs = open(MineDocActivity::class.java)
        settle { rows(docs.mBind.recycler).size == 2 }
        assertTrue(rows(docs.mBind.recycler)[0].startsWith("2024年度工作总结"))

        // Search matches by name: "汇报" occurs only in the first document's name, so one row is
        // left.
        docs.mBind.edit.setText("汇报")
        click(docs.mBind.textSearch)
        settle { rows(docs.mBind.recycler).size == 1 }
        assertTrue(rows(docs.mBind.recycler)[0].startsWith("第一季度工作汇报"))

        // Rename goes through the input popup; the wait ends when the reloaded list's first row
        // carries the new name.
        action(docs, 0, R.id.textEdit)
        (view(docs, R.id.et_input) as EditText).setText("一季度工作汇报")
        click(view(docs, R.id.tv_confirm))
        settle { rows(docs.mBind.recycler).firstOrNull()?.startsWith("一季度工作汇报") == true }

        // The share popup opens with its switch off, and copying the link is refused with a toast
        // while it is off.
        action(docs, 0, R.id.textShare)
        val switch = view(docs, R.id.switchShare) as CompoundButton
        assertTrue(!switch.isChecked)
        click(view(docs, R.id.llCopy))
        assertEquals("请先开启分享", ShadowToast.getTextOfLatestToast())
        // Toggling the switch sends a request, so the switch is checked only after the view
        // model's shareStatus reads 1.
        click(switch)
        settle { docs.mViewModel.docShareDetailData.value!!.shareStatus == 1 }
        assertTrue(switch.isChecked)
        click(view(docs, R.id.llCopy))
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast())
        assertTrue(ClipboardUtils.getText().toString().startsWith("https://docs.example/share/"))
        // Turning sharing off brings shareStatus back to 0 and empties shareLink.
        click(switch)
        settle { docs.mViewModel.docShareDetailData.value!!.shareStatus == 0 }
        assertEquals("", docs.mViewModel.docShareDetailData.value!!.shareLink)
    }

    // a folder (made in the web editor) lists among the documents and opens its children
    // under its name; a new document there is created in that folder.
    @Test
    fun folderOpensItsDocumentsAndNewDocumentsGoIntoIt() {
        signIn("13900001405")
        val inside = save("<p>调研提纲正文</p>", "乡村振兴调研提纲")
        save("<p>会议纪要正文。</p>", "周例会纪要")
        // Creates on the server a folder named "调研材料" holding the document `inside`, and keeps the
        // folder's id for the editor URL check.
        val folder = server.webEditorFolder(TokenCache.token!!, "调研材料", inside)
        MineDocActivity.startAction(host())
        val docs = open(MineDocActivity::class.java)
        settle { rows(docs.mBind.recycler).size == 2 }
        // Rows are read as "name|…", so the `|` after the name stops a prefix match on a longer
        // name. The folder is listed first and its child no longer appears at the top level.
        assertTrue(rows(docs.mBind.recycler)[0].startsWith("调研材料|"))
        assertTrue(rows(docs.mBind.recycler)[1].startsWith("周例会纪要|"))
        // Tapping the folder opens a second MineDocActivity that lists only the folder's child and
        // shows the folder's name.
        click(docs.mBind.recycler.getChildAt(0))
        val opened = open(MineDocActivity::class.java)
        settle { rows(opened.mBind.recycler).size == 1 }
        assertTrue(rows(opened.mBind.recycler)[0].startsWith("乡村振兴调研提纲|"))
        assertTrue(texts(opened).contains("调研材料"))
        click(opened.mBind.rlAdd)
        val editor = open(DocWebViewActivity::class.java)
        // The editor opened from inside the folder is loaded with that folder's id in its URL, so
        // the new document is created there.
        assertTrue(shadowOf(editor.mBind.bridgeWebView as WebView).lastLoadedUrl.startsWith("https://docs.example#/?folderId=$folder&token="))
    }

    // delete asks first, then the document moves to the recycle bin; restoring brings it back
    // to the list, and deleting it there removes it for good.
    @Test
    fun deletedDocumentGoesToTheBinAndIsRestoredOrDeletedForGood() {
        signIn("13900001402")
        save("<p>会议纪要正文。</p>", "周例会纪要")
        MineDocActivity.startAction(host())
        val docs = open(MineDocActivity::class.java)
        settle { rows(docs.mBind.recycler).size == 1 }
        action(docs, 0, R.id.textDelete)
        // Delete first shows a confirmation naming the 30-day recycle-bin window; only tv_confirm
        // removes the row.
        assertTrue(texts(docs).contains("确定要删除该文档？\n删除后30天内可在回收站内找回"))
        click(view(docs, R.id.tv_confirm))
        settle { docs.mAdapter.data.isEmpty() }

        WasteBasketActivity.startAction(host())
        val bin = open(WasteBasketActivity::class.java)
        settle { bin.mAdapter.data.size == 1 }
        assertTrue(rows(bin.mBind.rvWasteBasket)[0].startsWith("周例会纪要"))
        // Tapping a bin row selects it; tvRestore and tvDelete act on the selection.
        click(bin.mBind.rvWasteBasket.getChildAt(0))
        click(bin.mBind.tvRestore)
        settle { ShadowToast.getTextOfLatestToast() == "还原成功" }
        // The earlier `docs` screen is still alive and reloads its list after the restore, so the
        // row comes back without reopening it.
        settle { docs.mAdapter.data.size == 1 }

        action(docs, 0, R.id.textDelete)
        click(view(docs, R.id.tv_confirm))
        settle { docs.mAdapter.data.isEmpty() }
        WasteBasketActivity.startAction(host())
        val again = open(WasteBasketActivity::class.java)
        settle { again.mAdapter.data.size == 1 }
        click(again.mBind.rvWasteBasket.getChildAt(0))
        click(again.mBind.tvDelete)
        settle { ShadowToast.getTextOfLatestToast() == "删除成功" }
        WasteBasketActivity.startAction(host())
        // view() waits until the empty-state layout is shown, so this line is itself the check
        // that the bin is empty.
        view(open(WasteBasketActivity::class.java), R.id.state_empty_linear)
    }

    // Mistakes: an empty new name, and the bin's delete and restore with nothing selected.
    @Test
    fun emptyRenameAndBinActionsWithoutSelectionAreRefused() {
        signIn("13900001403")
        save("<p>正文</p>", "通知")
        MineDocActivity.startAction(host())
        val docs = open(MineDocActivity::class.java)
        settle { rows(docs.mBind.recycler).size == 1 }
        action(docs, 0, R.id.textEdit)
        (view(docs, R.id.et_input) as EditText).setText("")
        click(view(docs, R.id.tv_confirm))
        assertEquals("请输入您要修改的名称", ShadowToast.getTextOfLatestToast())
        action(docs, 0, R.id.textDelete)
        click(view(docs, R.id.tv_confirm))
        settle { docs.mAdapter.data.isEmpty() }

        WasteBasketActivity.startAction(host())
        val bin = open(WasteBasketActivity::class.java)
        settle { rows(bin.mBind.rvWasteBasket).size == 1 }
        // With no row selected, both bin actions are refused with a toast, and the row count stays
        // at 1.
        click(bin.mBind.tvDelete)
        assertEquals("请先选择后再删除", ShadowToast.getTextOfLatestToast())
        click(bin.mBind.tvRestore)
        assertEquals("请先选择后再还原", ShadowToast.getTextOfLatestToast())
        assertEquals(1, bin.mAdapter.data.size)
    }

    // Editor: a row opens the editor URL built for the document; the page's bridge calls copy,
    // paste (empty clipboard refused), download, openDoc and StepWriting.
    @Test
    fun documentOpensTheEditorWhoseBridgeCallsRun() {
        signIn("13900001404")
        val id = save("<p>调研正文</p>", "基层治理调研报告")
        MineDocActivity.startAction(host())
        val docs = open(MineDocActivity::class.java)
        settle { rows(docs.mBind.recycler).size == 1 }
        click(docs.mBind.recycler.getChildAt(0))
        val editor = open(DocWebViewActivity::class.java)
        val web = editor.mBind.bridgeWebView as WebView
        // The URL itself is the failure message. startsWith is used because the app version's
        // value follows the last parameter.
        assertTrue(
            shadowOf(web).lastLoadedUrl,
            shadowOf(web).lastLoadedUrl.startsWith(
                "https://docs.example#/?mode=detail&shareId=&token=${TokenCache.token}&device=android&docId=$id&appVersion="
            )
        )

        // the page's own requests go to Sonic first; with nothing cached the WebView loads them
        assertNull(shadowOf(web).webViewClient.shouldInterceptRequest(web, "https://docs.example/app.js"))

        // Calls callHandler("JSBridge", json) on the object registered as "AndroidJsBridge"
        // through reflection, as the page's script would. Idling the main looper afterwards runs
        // whatever the handler posts before the next assertion.
        fun page(json: String) {
            val bridge = shadowOf(web).getJavascriptInterface("AndroidJsBridge")
            bridge.javaClass.getMethod("callHandler", String::class.java, String::class.java)
                .apply { isAccessible = true }.invoke(bridge, "JSBridge", json)
            shadowOf(Looper.getMainLooper()).idle()
        }
        page("""{"funName":"copy","content":"选中的文字","docId":"$id","taskPopup":""}""")
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        assertEquals("选中的文字", ClipboardUtils.getText().toString())
        // The clipboard is emptied first so that paste takes its refusal path.
        ClipboardUtils.copyText("")
        page("""{"funName":"paste","content":"","docId":"$id","taskPopup":""}""")
        assertEquals("剪贴板无内容", ShadowToast.getTextOfLatestToast())

        page("""{"funName":"download","content":"基层治理调研报告","docId":"$id","taskPopup":""}""")
        settle { ShadowToast.getTextOfLatestToast() == "已开始下载，请在通知栏查看进度" }
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Download ids 0 to 9 are probed on the shadow DownloadManager; single() fails unless
        // exactly one request was queued.
        val request = (0L..9L).mapNotNull { downloads.getRequest(it) }.single()
        assertEquals("${server.apiUrl()}document-info/export/$id.docx", shadowOf(request).uri.toString())
        // the address serves the document as a .docx (a zip whose body holds its text)
        ZipInputStream(URL(shadowOf(request).uri.toString()).openStream()).use { zip ->
            while (zip.nextEntry!!.name != "word/document.xml") continue
            // Entries are skipped until word/document.xml; if it is never found, nextEntry!! fails
            // the test at the end of the stream. readBytes reads only the current entry.
            assertTrue(String(zip.readBytes()).contains("调研正文"))
        }

        page("""{"funName":"openDoc","content":"","docId":"$id","taskPopup":""}""")
        started(MineDocActivity::class.java)
        page("""{"funName":"StepWriting","content":"","docId":"$id","taskPopup":""}""")
        // StepWriting starts step-by-step writing with the document's id as "docId" and finishes
        // the editor.
        assertEquals(id, started(StepWritingActivity::class.java).getStringExtra("docId"))
        assertTrue(editor.isFinishing)
    }
}
