/*
 * Drives the polish tabs, the outline screen and step-by-step writing on their real screens, using
 * the WritingScreens helpers to sign in, open screens, click and wait. Most tests follow one path:
 * fill a screen's fields, press generate, build the GenerateResultActivity it started, then read
 * the result text and its adapter rows. History screens are reached through the originating
 * screen's toolbar right icon. Each test signs in with a phone number no other test here uses. The
 * validation tests check messages in the order the screens raise them, so each step supplies
 * exactly the field the previous message asked for.
 */
package com.mb.xinhua.app

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SPUtils
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.ui.activity.AiOutlineActivity
import com.mb.xinhua.app.ui.activity.DocWebViewActivity
import com.mb.xinhua.app.ui.activity.GenerateResultActivity
import com.mb.xinhua.app.ui.activity.MineDocActivity
import com.mb.xinhua.app.ui.activity.OutlineHistoryActivity
import com.mb.xinhua.app.ui.activity.PolishActivity
import com.mb.xinhua.app.ui.activity.ResultHistoryActivity
import com.mb.xinhua.app.ui.activity.StepWritingActivity
import com.mb.xinhua.app.ui.fragment.polish.AbbreviationWriteFragment
import com.mb.xinhua.app.ui.fragment.polish.PolishFragment
import com.mb.xinhua.app.ui.fragment.polish.RewriteFragment
import com.mb.xinhua.app.ui.fragment.polish.TypeResultHistoryFragment
import com.mb.xinhua.app.ui.adapter.StepOutlineAdapter
import com.mb.xinhua.app.utils.RouteUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The polish family, the outline and step-by-step writing, driven on their screens. */
@RunWith(RobolectricTestRunner::class)
class WritingJobsTest : WritingScreens() {

    // home tool "AI润色" → type, generate with the preselected options → the result lists, copy,
    // paste into my documents, regenerate after the confirm, and the history lists both results.
    @Test
    fun polishFromTheHomeToolListsCopiesRegeneratesAndKeepsHistory() {
        // Each test here signs in with a different phone number.
        signIn("13900000701")
        val polish = fromHomeTool("AI润色", PolishActivity::class.java)
        val tab = page<PolishFragment>(polish, 0)
        // Waiting for a preselected option label means the options have loaded before any text is
        // typed.
        waitFor(polish, "用词精准")
        // The counter reads typed count / limit; the limit is 3000 before anything is typed.
        assertEquals("0/3000", tab.mBind.textEditNumber.text.toString())
        tab.mBind.editContent.setText("今年完成了很多工作")
        click(tab.mBind.textGenerate)

        val result = open(GenerateResultActivity::class.java)
        val first = waitFor(result, "今年完成了很多工作")
        // The text itself is the assertion message, so a failure prints the actual result; it must
        // echo the labels of both preselected options.
        assertTrue(first, first.startsWith("【后端替身生成】") && first.contains("用词精准") && first.contains("正式庄重"))
        click(result, "复制")
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        // The clipboard holds exactly the result shown, with nothing added.
        assertEquals(first, ClipboardUtils.getText().toString())
        click(result, "粘贴至文档")
        // `started` only checks that the document screen was asked for; it is not built.
        started(MineDocActivity::class.java)
        click(result.mBind.textGenerate)
        // Regenerating first shows a confirm dialog; nothing is sent until confirm is pressed.
        assertTrue(texts(result).contains("重新生成会再次消耗配额,是否继续"))
        click(result, "确定")
        // After confirming, the list holds both the first result and the new one.
        settle { result.mAdapter.data.size == 2 }

        // History opens from the polish screen's toolbar, not from the result screen.
        click(polish.mToolbar.getImageViewRight())
        val history = open(ResultHistoryActivity::class.java)
        val polished = page<TypeResultHistoryFragment>(history, 0)
        // The first history tab lists both generations.
        settle { polished.mAdapter.data.size == 2 }
        waitFor(history, "今年完成了很多工作")
    }

    // the rewrite, extend, continue and imitate tabs send the text with their requirement and
    // word count; the result screen is handed both and regenerates with them.
    @Test
    fun otherTabsSendTheirRequirementAndRegenerateWithIt() {
        signIn("13900000704")
        val polish = route("xhmb://polish", PolishActivity::class.java)
        // Pairs each tab position with the label its result must echo; the word count 1500 appears
        // although the test never types it, so it comes from the screen.
        listOf(1 to "改写（改写要求：语气更正式；长度要求：保持原长）", 2 to "扩写（扩写要求：语气更正式；字数：1500）",
            3 to "续写（续写要求：语气更正式；字数：1500）", 4 to "仿写（仿写要求：语气更正式；字数：1500）").forEach { (position, tool) ->
            polish.mBind.tabLayout.getTabAt(position)!!.select()
            // Waits for both the current page and an idle scroll, so the page's views exist before
            // they are looked up.
            settle { polish.mBind.viewPager.currentItem == position && polish.mBind.viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
            // Views are found by id because each position holds a different fragment class.
            val tab = page<Fragment>(polish, position).requireView()
            val requirement = tab.findViewById<EditText>(R.id.editRequirement)
            settle { requirement.hint.toString().endsWith("如：语气更正式") } // the tab's dictionary arrived
            tab.findViewById<EditText>(R.id.editContent).setText("基层调研发现的问题")
            requirement.setText("语气更正式")
            click(tab.findViewById(R.id.textGenerate))
            val result = open(GenerateResultActivity::class.java)
            // The expected text is the prefix, the tool label with its requirement, a colon, then
            // the content.
            assertEquals("【后端替身生成】$tool：基层调研发现的问题", waitFor(result, "基层调研发现的问题"))
            click(result.mBind.textGenerate)
            click(result, "确定")
            settle { result.mAdapter.data.size == 2 }
            // Regenerating with the same inputs yields the same text as the first result.
            assertEquals(result.mAdapter.data[1].result, result.mAdapter.data[0].result)
        }
    }

    // Mistakes: empty text is refused on the polish tab and on the other tabs.
    @Test
    fun emptyTextIsRefusedOnEachTab() {
        signIn("13900000702")
        val polish = route("xhmb://polish", PolishActivity::class.java)
        // Generate is pressed with no text typed.
        click(page<PolishFragment>(polish, 0).mBind.textGenerate)
        assertEquals("请输入润色内容", ShadowToast.getTextOfLatestToast())
        polish.mBind.tabLayout.getTabAt(1)!!.select()
        click(page<RewriteFragment>(polish, 1).mBind.textGenerate)
        // The other tabs refuse with a different message from the polish tab.
        assertEquals("请输入原文内容", ShadowToast.getTextOfLatestToast())
    }

    // Faults: the abbreviation tab hands GenerateResultActivity no option lists (the result screen
    // opened on them), and the dictionary's "内容字数" limit applies on the other tabs too.
    @Test
    fun abbreviationResultOpensAndItsLimitComesFromTheDictionary() {
        signIn("13900000703")
        val polish = route("xhmb://polish", PolishActivity::class.java)
        polish.mBind.tabLayout.getTabAt(5)!!.select()
        settle { polish.mBind.viewPager.currentItem == 5 && polish.mBind.viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        val tab = page<AbbreviationWriteFragment>(polish, 5)
        // Waiting for 0/3000 means the limit has arrived before typing.
        settle { tab.mBind.textEditNumber.text.toString() == "0/3000" }
        tab.mBind.editContent.setText("会议强调要抓好安全生产")
        click(tab.mBind.textGenerate)
        val result = open(GenerateResultActivity::class.java)
        val text = waitFor(result, "会议强调要抓好安全生产")
        // A word count of 100 is sent although none was typed.
        assertTrue(text, text.contains("缩写（字数：100）"))
    }

    // On a fresh install: the writing screens open before MainActivity has stored the
    // new-year settings they read (an empty setting parses to null).
    @Test
    fun writingScreensOpenBeforeTheNewYearSettingsAreStored() {
        signIn("13900000705")
        // Removes the stored setting, so the screens must read it while it is absent.
        SPUtils.getInstance().remove("newYearActivityInfo")
        RouteUtil.routeJump("xhmb://polish", host())
        val polish = open(PolishActivity::class.java)
        // Selecting each tab and fetching its page forces every fragment to be created; the test
        // asserts nothing, so it passes only if no screen throws.
        for (position in 1..5) {
            polish.mBind.tabLayout.getTabAt(position)!!.select()
            page<Fragment>(polish, position)
        }
        RouteUtil.routeJump("xhmb://outline", host())
        open(AiOutlineActivity::class.java)
        RouteUtil.routeJump("xhmb://stepWriting", host())
        open(StepWritingActivity::class.java)
    }

    // home tool "AI提纲" → a template, 2 points and 3 results → the three outlines list; the
    // history lists them.
    @Test
    fun outlineSendsTheChosenTemplateAndCountsAndKeepsHistory() {
        signIn("13900000801")
        val outline = fromHomeTool("AI提纲", AiOutlineActivity::class.java)
        // The first template's heading showing means the templates have loaded.
        waitFor(outline, "一、工作回顾")
        // The outline text limit is 200.
        settle { outline.mBind.textEditNumber.text.toString() == "0/200" }
        outline.mBind.editContent.setText("年度工作总结")
        // Child indices pick the options: template 0, then index 1 for two points and index 2 for
        // three results.
        click(outline.mBind.recyclerTemplateContent.getChildAt(0))
        click(outline.mBind.recyclerSentence.getChildAt(1))
        click(outline.mBind.recyclerResult.getChildAt(2))
        click(outline.mBind.textGenerate)

        val result = open(GenerateResultActivity::class.java)
        waitFor(result, "提纲1：年度工作总结")
        // Three results, matching the third result option.
        assertEquals(3, result.mAdapter.data.size)
        result.mAdapter.data.forEachIndexed { i, row ->
            assertTrue(row.result, row.result.contains("提纲${i + 1}：年度工作总结<br />参照模板：一、工作回顾"))
            // Only two points appear in each row: point 2 is present and point 3 is not.
            assertTrue(row.result, row.result.contains("（要点2）") && !row.result.contains("要点3"))
        }
        click(outline.mToolbar.getImageViewRight())
        val history = open(OutlineHistoryActivity::class.java)
        settle { history.supportFragmentManager.fragments.any { it is TypeResultHistoryFragment } }
        // `single()` fails if the outline history holds more than one such fragment.
        val outlines = history.supportFragmentManager.fragments.filterIsInstance<TypeResultHistoryFragment>().single()
        settle { outlines.mAdapter.data.size == 3 }
    }

    // Mistakes: no text, no template picked, an empty custom template.
    @Test
    fun outlineRefusesMissingTextTemplateOrCustomTemplate() {
        signIn("13900000802")
        val outline = route("xhmb://outline", AiOutlineActivity::class.java)
        // Refusals come in order: no text, then no template, then an empty custom template.
        click(outline.mBind.textGenerate)
        assertEquals("请输入原文内容", ShadowToast.getTextOfLatestToast())
        outline.mBind.editContent.setText("调研报告")
        click(outline.mBind.textGenerate)
        assertEquals("请选择模板", ShadowToast.getTextOfLatestToast())
        // Choosing the custom template with nothing typed in it triggers the last refusal.
        click(outline.mBind.textSelectCustom)
        click(outline.mBind.textGenerate)
        assertEquals("请输入自定义模板", ShadowToast.getTextOfLatestToast())
    }

    // smart-writing entry → kind, title, AI keywords and info, abstract, outline plus an added
    // section → the full text streams into the screen until the author line, is saved, and "使用内容"
    // opens the saved document in the editor.
    @Test
    fun stepWritingStreamsTheFullTextSavesItAndOpensTheEditor() {
        signIn("13900000901")
        // Redeems a code first; the quota test at the end skips this call and stops at the balance
        // message.
        runBlocking { UserRepository.exchangeCode("XHMB2024").await() }
        val main = main()
        click(main.mBind.constraintSmartAI)
        val step = open(StepWritingActivity::class.java)
        waitFor(step, "年度总结")
        // `tvNext` leaves only the first step; every later step advances with `tvNext2`.
        click(step.mBind.tvNext)
        settle { step.viewPagerIndex == 1 }
        step.mBind.edTitle.setText("2024年度工作总结")
        click(step.mBind.tvAIGenerateKey)
        // Five generated keywords, each ending in a semicolon.
        settle { step.mBind.edKey.text.toString() == "2024年度关键词1;2024年度关键词2;2024年度关键词3;2024年度关键词4;2024年度关键词5;" }
        // The first info row's AI button fills that row.
        click(step.mBind.rvStepTwo.getChildAt(0).findViewById(R.id.tvAIGenerate))
        settle { rows(step.mBind.rvStepTwo)[0].contains("【后端替身生成】关于“2024年度工作总结”的主要成绩") }
        click(step.mBind.tvNext2)
        settle { step.viewPagerIndex == 2 }
        // The abstract arrives already filled, built from the title.
        assertTrue(step.mBind.edDigest.text.toString().startsWith("【后端替身生成】本文以“2024年度工作总结”为题"))
        click(step.mBind.tvNext2)
        settle { step.viewPagerIndex == 3 }
        val sections = step.mBind.rvOutline.adapter as StepOutlineAdapter
        // The outline starts with three sections; adding one makes four.
        assertEquals(3, sections.data.size)
        click(step.mBind.llAdd)
        assertEquals(4, sections.data.size)

        click(step.mBind.tvNext2)
        // `tvNext2` is disabled while text streams in; the wait ends when it is enabled again and
        // the author line has arrived.
        settle { step.mBind.tvNext2.isEnabled && step.mBind.tvText.text.contains("作者：新华妙笔") }
        val text = step.mBind.tvText.text.toString()
        // Requires the title first, the third section's title inside, and the author line last.
        assertTrue(text, text.trim().startsWith("2024年度工作总结") && text.contains(sections.data[2].groupTitle) && text.trimEnd().endsWith("作者：新华妙笔"))
        // The counter is the text's length in characters, whitespace and line breaks included.
        assertEquals("共${text.length}字", step.mBind.tvFullTextNum.text.toString())
        assertEquals("使用内容", step.mBind.tvNext2.text.toString())
        // `skipId` is filled only once the save answers; clicking earlier would hand the editor an
        // empty id.
        settle { step.skipId.isNotEmpty() }
        click(step.mBind.tvNext2)
        val editor = started(DocWebViewActivity::class.java)
        // The editor gets the saved document's id, and the writing screen closes.
        assertEquals(step.skipId, editor.getStringExtra("id"))
        assertTrue(step.isFinishing)
    }

    // A kind written in one step: title and keywords are saved as a task (ai-writing/save/task)
    // and its full text streams at once; regenerating asks first and writes it again.
    @Test
    fun oneStepKindSavesTheTaskStreamsAndRegenerates() {
        signIn("13900000904")
        runBlocking { UserRepository.exchangeCode("XHMB2025").await() }
        val step = route("xhmb://stepWriting", StepWritingActivity::class.java)
        waitFor(step, "年度总结")
        // The kind is chosen by clicking its label.
        click(step, "通知")
        click(step.mBind.tvNext)
        settle { step.viewPagerIndex == 1 }
        // `tvExamples` supplies the title and keywords the test does not type.
        click(step.mBind.tvExamples)
        click(step.mBind.tvNext2)
        // A one-step kind jumps from step 1 straight to step 4.
        settle { step.viewPagerIndex == 4 && step.mBind.tvNext2.isEnabled && step.mBind.tvText.text.contains("作者：新华妙笔") }
        val text = step.mBind.tvText.text.toString()
        assertTrue(text, text.contains("一、安全生产") && text.contains("二、会议安排") && text.contains("关于召开安全生产工作会议的通知"))
        settle { step.skipId.isNotEmpty() }

        click(step.mBind.tvAIGenerateFullText)
        // This confirm message differs from the result screen's: it has a space and a line break.
        assertTrue(texts(step).contains("重新生成会再次消耗配额, \n是否继续"))
        click(step, "确定")
        settle { step.mBind.tvNext2.isEnabled && step.mBind.tvText.text.contains("作者：新华妙笔") }
        // The regenerated text equals the first.
        assertEquals(text, step.mBind.tvText.text.toString())
    }

    // Mistakes: a missing title or keywords, a title over 100 characters, an empty or too long
    // abstract.
    @Test
    fun stepWritingRefusesMissingOrTooLongInput() {
        signIn("13900000902")
        val step = route("xhmb://stepWriting", StepWritingActivity::class.java)
        waitFor(step, "年度总结")
        click(step.mBind.tvNext)
        settle { step.viewPagerIndex == 1 }
        click(step.mBind.tvNext2)
        assertEquals("请先输入标题", ShadowToast.getTextOfLatestToast())
        step.mBind.edTitle.setText("2024年度工作总结")
        click(step.mBind.tvNext2)
        assertEquals("请先输入关键词", ShadowToast.getTextOfLatestToast())
        step.mBind.edKey.setText("总结;成绩;")
        // Keywords are set now, so the 101-character title reaches the length check.
        step.mBind.edTitle.setText("长".repeat(101))
        click(step.mBind.tvNext2)
        assertEquals("【标题】内容过长，请修改后重新提交", ShadowToast.getTextOfLatestToast())
        step.mBind.edTitle.setText("2024年度工作总结")
        click(step.mBind.tvNext2)
        settle { step.viewPagerIndex == 2 }
        // A 301-character abstract is refused.
        step.mBind.edDigest.setText("摘".repeat(301))
        click(step.mBind.tvNext2)
        assertEquals("【摘要信息】内容超出", ShadowToast.getTextOfLatestToast())
        step.mBind.edDigest.setText("")
        // Enables `tvNext2` by hand, so the click reaches the empty-abstract check.
        step.mBind.tvNext2.isEnabled = true
        click(step.mBind.tvNext2)
        assertEquals("请先输入摘要信息", ShadowToast.getTextOfLatestToast())
    }

    // quota: with no writing quota the balance check stops before the full text and shows the
    // quota dialog with its message.
    @Test
    fun stepWritingWithoutQuotaShowsTheQuotaDialog() {
        signIn("13900000903")
        val step = route("xhmb://stepWriting", StepWritingActivity::class.java)
        waitFor(step, "年度总结")
        click(step.mBind.tvNext)
        settle { step.viewPagerIndex == 1 }
        // Example inputs carry the flow through steps 1–3 untouched.
        click(step.mBind.tvExamples)
        click(step.mBind.tvNext2)
        settle { step.viewPagerIndex == 2 }
        click(step.mBind.tvNext2)
        settle { step.viewPagerIndex == 3 }
        click(step.mBind.tvNext2)
        // With no code redeemed, the balance check stops generation.
        waitFor(step, "用户余额不足，请充值")
        // The screen stays on step 3, and no full text was written.
        assertEquals(3, step.viewPagerIndex)
        assertEquals("", step.mBind.tvText.text.toString())
    }
}
