/*
 * Binds a chat-style list of DelegateMultiEntity rows to one of seven layouts chosen by itemType:
 * user text, paged replies with a copy button, related questions, a loading GIF, a placeholder,
 * and two kinds of document lists. convert sends each row to a per-type binder. Rows that show
 * lists build a fresh child adapter on every bind and fill it from item.speed or item.question.
 * Taps on child rows either open InformationDetailActivity for a document or pass a question's
 * text to questionClick, which the owner assigns. removeLoadingItems deletes every loading row.
 */
package com.mb.xinhua.app.ui.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ClipboardUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.response.WDArticleDetailBean
import com.mb.xinhua.app.data.response.wd.DelegateMultiEntity
import com.mb.xinhua.app.data.response.wd.RelatedQuestion
import com.mb.xinhua.app.data.response.wd.Speechlist
import com.mb.xinhua.app.ui.activity.InformationDetailActivity
import com.mb.xinhua.app.widget.HorizontalMarginItemDecoration
import com.wc.bot.lib_base.ext.divider
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.getScreenWidth
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.util.decoration.DividerOrientation

/**
 * The list starts with no data, so rows are added later through the base adapter's data methods.
 */
class WDQuestionAdapter : BaseMultiItemQuickAdapter<DelegateMultiEntity, BaseViewHolder>(null) {

    /**
     * Does nothing until the owner replaces it. covertQuestion calls it with the text of the
     * tapped related question.
     */
    var questionClick: (String) -> Unit = {}

    /**
     * Each type constant is tied to its layout here. ITEM_TYPE_NULL gets the placeholder layout
     * but has no branch in convert, so those rows are inflated and left unbound.
     */
    init {
        addItemType(ITEM_TYPE_USER, R.layout.item_ask_way_user)
        addItemType(ITEM_TYPE_CONTENT, R.layout.item_ask_way_content)
        addItemType(ITEM_TYPE_QUESTION, R.layout.item_ask_way_question)
        addItemType(ITEM_TYPE_LOADING, R.layout.item_ask_way_loading)
        addItemType(ITEM_TYPE_NULL, R.layout.item_placeholder)
        addItemType(ITEM_TYPE_CONTENT_NEW, R.layout.item_ask_way_content_new)
        addItemType(ITEM_TYPE_MEET_ADDRESS, R.layout.item_ask_way_meet_address)
    }


    fun removeLoadingItems() {
        // Matching rows are first copied into a separate list, so remove() never changes data
        // while it is being iterated. If there are no loading rows, nothing is removed.
        val mutableList = data.filter { it.itemType == ITEM_TYPE_LOADING }.toMutableList()
        mutableList.forEach {
            remove(it)
        }
    }

    /**
     * The literal numbers equal the companion constants. Type 0 matches no branch and is skipped.
     */
    override fun convert(holder: BaseViewHolder, item: DelegateMultiEntity) {
        when (item.itemType) {
            1 -> covertUser(holder, item)
            2 -> covertContent(holder, item)
            3 -> covertQuestion(holder, item)
            4 -> covertLoading(holder, item)
            5 -> covertContentNew(holder, item)
            6 -> covertContentMeetAddress(holder, item)
        }
    }

    // 用户
    private fun covertUser(holder: BaseViewHolder, item: DelegateMultiEntity) {
        holder.setText(R.id.text, item.content)
        val text = holder.getView<TextView>(R.id.text)
        // Caps the bubble at the screen width minus 40dp, so long messages wrap instead of running
        // past the edge.
        text.maxWidth = getScreenWidth() - dp2px(40f)
    }

    // 发言
    private fun covertContentNew(holder: BaseViewHolder, item: DelegateMultiEntity) {
        holder.setVisible(R.id.textTimeVein, item.hasTime)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // Recycled holders get a new child adapter on every bind, which replaces the one set
        // before.
        val adapter = WenDaoTypeAdapter()
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // Holders are reused, so the divider is added only on the first bind. Otherwise every
        // rebind would stack another 12-unit gap.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.divider {
                setDivider(12, true)
                orientation = DividerOrientation.VERTICAL
            }
        }
        adapter.setNewInstance(item.speed as MutableList<Speechlist>)
        // isRelated is true only when the entry name is exactly "专家观点".
        adapter.setOnItemClickListener { _, _, position ->
            InformationDetailActivity.startAction(
                context,
                DocType.WenDao.type,
                wendaoBean = WDArticleDetailBean(
                    isRelated = adapter.data[position].name == "专家观点",
                    uid = adapter.data[position].uid,
                    title = adapter.data[position].doctitle
                )
            )
        }
    }


    /**
     * Works like covertContentNew but uses WenDaoMeetAddressAdapter, has no time label, and builds
     * the detail bean without isRelated.
     */
    private fun covertContentMeetAddress(holder: BaseViewHolder, item: DelegateMultiEntity) {
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        val adapter = WenDaoMeetAddressAdapter()
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.divider {
                setDivider(12, true)
                orientation = DividerOrientation.VERTICAL
            }
        }
        adapter.setNewInstance(item.speed as MutableList<Speechlist>)
        adapter.setOnItemClickListener { _, _, position ->
            InformationDetailActivity.startAction(
                context,
                DocType.WenDao.type,
                wendaoBean = WDArticleDetailBean(
                    uid = adapter.data[position].uid,
                    title = adapter.data[position].doctitle
                )
            )
        }
    }

    // 回复
    private fun covertContent(holder: BaseViewHolder, item: DelegateMultiEntity) {
        val viewPager = holder.getView<ViewPager2>(R.id.viewPager)
        val adapt = QuestionContentAdapt()
        viewPager.adapter = adapt
        // The same first-bind guard keeps the 8dp horizontal spacing from stacking when the holder
        // is rebound.
        if (viewPager.itemDecorationCount == 0) {
            val intoSpace = HorizontalMarginItemDecoration(0, dp2px(8f))
            viewPager.addItemDecoration(intoSpace)
        }
        // Keeps the neighbouring page laid out, so the peeking edge already shows content.
        viewPager.offscreenPageLimit = 1
        // ViewPager2's first child is its internal RecyclerView. A 20px right padding with
        // clipToPadding off lets the next page show at the right edge.
        val rv = viewPager.getChildAt(0) as RecyclerView
        rv.setPadding(0, 0, 20, 0)
        rv.clipToPadding = false
        CompositePageTransformer().apply {
            addTransformer(MarginPageTransformer(0))
        }.let {
            viewPager.setPageTransformer(it)
        }
        // When speed is null the old adapter data is not replaced, so the pager stays empty.
        item.speed?.let {
            adapt.data = it
        }
        holder.getView<TextView>(R.id.textCopy).setOnClickListener {
            ClipboardUtils.copyText(
                item.speed?.get(viewPager.currentItem)?.content?.replace("<[^>]*>".toRegex(), "")
                    ?: ""
            )
            toast("复制成功")
        }
    }

    private fun covertQuestion(holder: BaseViewHolder, item: DelegateMultiEntity) {
        val recycler = holder.getView<RecyclerView>(R.id.recycler)
        val adapt = QuestionContentAdapter()
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = adapt
        // Each related question is shown as one row, and tapping it hands its text to
        // questionClick.
        adapt.setNewInstance(item.question as MutableList<RelatedQuestion>)
        adapt.setOnItemClickListener { _, _, position ->
            questionClick.invoke(adapt.data[position].text)
        }
    }

    private fun covertLoading(holder: BaseViewHolder, item: DelegateMultiEntity) {
        // Glide loads the bundled animated loading image as a GIF into the row's image view.
        Glide.with(context)
            .asGif()
            .load(R.mipmap.img_chat_loading)
            .into(holder.getView(R.id.image))
    }

    /**
     * convert uses these values as plain numbers, so a changed value must also be changed there.
     */
    companion object {
        const val ITEM_TYPE_NULL = 0
        const val ITEM_TYPE_USER = 1
        const val ITEM_TYPE_CONTENT = 2
        const val ITEM_TYPE_QUESTION = 3
        const val ITEM_TYPE_LOADING = 4
        const val ITEM_TYPE_CONTENT_NEW = 5
        const val ITEM_TYPE_MEET_ADDRESS = 6
    }

    /**
     * 将字符串中的 <em> </em>标签替换为 <font color="..."></font> 标签
     *
     * @param text  原始字符串
     * @param color 要替换的颜色值
     * @return 替换后的字符串
     */
    fun replaceEmTagsWithFontTags(text: String, color: String = "#B6594B"): String {
        // The start pattern also matches attributes: "a<em class=k>b</em>" becomes "a<font
        // color=\"#B6594B\">b</font>". The color is inserted as given.
        val startTagRegex = "<em[^>]*>".toRegex()
        val endTagRegex = "</em>".toRegex()
        val startTagReplacement = "<font color=\"$color\">"
        val endTagReplacement = "</font>"
        return endTagRegex.replace(startTagRegex.replace(text, startTagReplacement), endTagReplacement)
    }


}
