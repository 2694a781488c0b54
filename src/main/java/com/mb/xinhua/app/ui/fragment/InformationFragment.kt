/*
 * Hosts a three-page, tab-driven pager of InformationTypeFragment lists and two bottom filter
 * dialogs whose tag choices narrow pages 1 and 2. Tag lists arrive from
 * InformationViewModel.listByTagTypeData and are drawn into TagFlowLayouts by initFlowLayout,
 * whose tap handler records the chosen index in selectedOne to selectedFour. Confirming a dialog
 * calls loadData, which has initData turn those indexes into the tag id list and title text, then
 * asks the visible child fragment to reload. Pages 1 and 2 each keep their own tag list and title
 * name, swapped into tag on page change.
 */
package com.mb.xinhua.app.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.data.enums.InformationType
import com.mb.xinhua.app.data.response.FiltrateBean
import com.mb.xinhua.app.databinding.FragmentInformationBinding
import com.mb.xinhua.app.ui.activity.SearchActivity
import com.mb.xinhua.app.ui.viewmodel.InformationViewModel
import com.mb.xinhua.app.widget.BottomFiltrateDialog
import com.ruffian.library.widget.RTextView
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * des   : 资讯
 */
class InformationFragment :
    BaseFragment<InformationViewModel, FragmentInformationBinding>() {
    /**
     * The first dialog (type 1) edits selectedOne and selectedTwo for page 1, and the second (type
     * 2) edits selectedThree and selectedFour for page 2. The observer and reset handlers write
     * into their bindings, so initDialog must have set them first.
     */
    lateinit var mBottomFiltrateDialog: BottomFiltrateDialog
    lateinit var mBottomFiltrateTwoDialog: BottomFiltrateDialog
    /**
     * Current pager position, 0 to 2, kept in step by onPageSelected and read by initData, initTag
     * and loadData.
     */
    var mIndex: Int = 0

    /**
     * Title text for pages 1 and 2, built by initData as a dot plus the chosen names, and empty
     * when nothing is chosen.
     */
    var tagModelEssayName: String = ""
    var tagMaterialName: String = ""

    /**
     * Tag ids for the current page. Page changes swap it by reference with tagModelEssay or
     * tagMaterial, so clearing it in initData also clears whichever of those it currently is.
     */
    var tag: ArrayList<String> = ArrayList()

    var tagModelEssay: ArrayList<String> = ArrayList()
    var tagMaterial: ArrayList<String> = ArrayList()

    /**
     * Bean lists from the view model, in the same order as the flow layout entries after the
     * leading 全部 item, so flow position p maps to bean index p - 1.
     */
    var mFiltrateOneBeans: ArrayList<FiltrateBean> = ArrayList()
    var mFiltrateTwoBeans: ArrayList<FiltrateBean> = ArrayList()
    var mFiltrateThreeBeans: ArrayList<FiltrateBean> = ArrayList()
    var mFiltrateFourBeans: ArrayList<FiltrateBean> = ArrayList()
    /**
     * Chosen bean index per list, -1 for none or 全部. One and Two exclude each other: a tap in
     * either list rebuilds the other and resets its index.
     */
    var selectedOne = -1
    var selectedTwo = -1
    var selectedThree = -1
    var selectedFour = -1
    override fun initView(savedInstanceState: Bundle?) {

        initDialog()
        mBind.edit.setOnClickListener {
            SearchActivity.startAction(requireContext())
        }
        // Swiping is off, so pages change only through the tabs.
        mBind.viewPager.setUserInputEnabled(false)

        mBind.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Saves the current tag list under the page being left, then loads the list of the
            // page being entered. For example, moving from 1 to 2 stores tag as tagModelEssay and
            // points tag at tagMaterial. Entering page 0 leaves tag as it was.
            override fun onPageSelected(position: Int) {
                if (mIndex == 1) {
                    tagModelEssay = tag
                } else if (mIndex == 2) {
                    tagMaterial = tag
                }
                mIndex = position
                if (mIndex == 1) {
                    tag = tagModelEssay
                } else if (mIndex == 2) {
                    tag = tagMaterial
                }
                initTag()
            }
        })


        // The page order is fixed. With a count of 3 the else branch is never reached, but it
        // keeps the when exhaustive.
        mBind.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 3
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> InformationTypeFragment.newInstance(InformationType.ModelEssay.type)
                    1 -> InformationTypeFragment.newInstance(InformationType.Material.type)
                    2 -> InformationTypeFragment.newInstance(InformationType.More.type)
                    else -> InformationTypeFragment.newInstance(InformationType.More.type)
                }
            }
        }


        TabLayoutMediator(mBind.tabLayout, mBind.viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = "范文"
                1 -> tab.text = "素材"
                2 -> tab.text = "更多"
            }
        }.attach()
        // Re-selects the tab for mIndex, which starts at 0.
        mBind.tabLayout.getTabAt(mIndex)?.select()
    }

    /**
     * Rebuilds tag and the title for the current page from the selected indexes and leaves page 0
     * untouched. On page 1 only one of One or Two contributes, and One is checked first. On page 2
     * both levels add ids: selectedThree = 0 and selectedFour = 2 give tag [three[0].id,
     * four[2].id] and a title made of the dot, the first name, " > " and the second name.
     */
    private fun initData() {
        if (mIndex == 1) {
            tag.clear()
            tagModelEssayName = ""
            if (selectedOne >= 0) {
                tagModelEssayName = "·" + " ${mFiltrateOneBeans[selectedOne].name}"
                tag.add(mFiltrateOneBeans[selectedOne].id)

            } else if (selectedTwo >= 0) {
                tag.add(mFiltrateTwoBeans[selectedTwo].id)
                tagModelEssayName = "·" + " ${mFiltrateTwoBeans[selectedTwo].name}"
            }
            if (tagModelEssayName.isNotEmpty()) {
                mBind.tvTitle.visible()
                mBind.tvTitle.text = tagModelEssayName
            } else {
                mBind.tvTitle.gone()
            }

        } else if (mIndex == 2) {
            tag.clear()
            tagMaterialName = ""
            if (selectedThree >= 0) {
                tag.add(mFiltrateThreeBeans[selectedThree].id)

                tagMaterialName = "·" + " ${mFiltrateThreeBeans[selectedThree].name}"
            }
            if (selectedFour >= 0) {
                tag.add(mFiltrateFourBeans[selectedFour].id)
                tagMaterialName =
                    "$tagMaterialName > ${mFiltrateFourBeans[selectedFour].name}"
            }
            if (tagMaterialName.isNotEmpty()) {
                mBind.tvTitle.visible()
                mBind.tvTitle.text = tagMaterialName
            } else {
                mBind.tvTitle.gone()
            }

        }
    }

    /**
     * Only refreshes the title's visibility from the stored names. It runs on every page change
     * and on resume, and keeps the title hidden whenever TokenCache.token is null or empty.
     */
    private fun initTag() {
        if (!TokenCache.token.isNullOrEmpty()) {
            when (mIndex) {
                0 -> {
                    mBind.tvTitle.gone()
                }
                1 -> {
                    if (tagModelEssayName.isNotEmpty()) {
                        mBind.tvTitle.visible()
                        mBind.tvTitle.text = tagModelEssayName
                    } else {
                        mBind.tvTitle.gone()
                    }
                }
                else -> {
                    if (tagMaterialName.isNotEmpty()) {
                        mBind.tvTitle.visible()
                        mBind.tvTitle.text = tagMaterialName
                    } else {
                        mBind.tvTitle.gone()
                    }
                }
            }
        } else {
            mBind.tvTitle.gone()
        }

    }


    private fun initDialog() {
        initBottomFiltrateDialog()
        initBottomFiltrateTwoDialog()

    }

    override fun onResume() {
        super.onResume()
        initTag()
    }

    /**
     * Confirm applies the choices through loadData. Reset only rebuilds the lists and clears the
     * selection and title name, so tag and the pages stay as they were until the next confirm.
     */
    private fun initBottomFiltrateDialog() {
        mBottomFiltrateDialog = createBottomFiltrateDialog(1).apply {
            confirmClick = {
                loadData()
            }
            resetClick = {
                resetBottomFiltrateDialog()
            }
        }

    }

    /**
     * Wraps a BottomFiltrateDialog in XPopup with keyboard shifting, outside-touch dismissal and
     * dragging all turned off. asCustom returns the popup view, which is cast back to the dialog
     * type.
     */
    private fun createBottomFiltrateDialog(type: Int): BottomFiltrateDialog {
        return XPopup.Builder(requireContext())
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(false)
            .enableDrag(
                false
            )
            .asCustom(
                BottomFiltrateDialog(requireContext(), type)
            ) as BottomFiltrateDialog
    }

    /**
     * Each initFlowLayout call installs a fresh adapter, so the rebuilt rows lose their
     * highlighted tag.
     */
    private fun resetBottomFiltrateDialog() {
        var oneList: ArrayList<String> = ArrayList()
        var twoList: ArrayList<String> = ArrayList()
        oneList.add("全部")
        mFiltrateOneBeans.forEach {
            oneList.add(it.name)
        }
        twoList.add("全部")
        mFiltrateTwoBeans.forEach {
            twoList.add(it.name)
        }
        initFlowLayout(mBottomFiltrateDialog.binding.flowLayoutOne, oneList, 1)
        initFlowLayout(mBottomFiltrateDialog.binding.flowLayoutTwo, twoList, 2)
        selectedOne = -1
        selectedTwo = -1
        tagModelEssayName = ""
    }

    private fun initBottomFiltrateTwoDialog() {
        mBottomFiltrateTwoDialog = createBottomFiltrateDialog(2).apply {
            confirmClick = {
                loadData()
            }
            resetClick = {

                resetBottomFiltrateTwoDialog()
            }
        }

    }

    /**
     * Hides the second-level row because its list depends on a first-level pick, then rebuilds
     * only the first level.
     */
    private fun resetBottomFiltrateTwoDialog() {
        var oneList: ArrayList<String> = ArrayList()
        oneList.add("全部")
        mFiltrateThreeBeans.forEach {
            oneList.add(it.name)
        }

        mBottomFiltrateTwoDialog.binding.llClassifyTwo.gone()
        initFlowLayout(mBottomFiltrateTwoDialog.binding.flowLayoutOne, oneList, 3)
        selectedThree = -1
        selectedFour = -1
        tagMaterialName = ""
    }


    /**
     * Routes each list by the tagType and level of its first item. Type 1 fills dialog one's first
     * row and then requests the type 2 list. Type 2 fills its second row. Type 3 at level 1 fills
     * dialog two's first row, and any other type 3 level fills its second row and shows it. An
     * empty list hides dialog two's second row and clears selectedFour.
     */
    override fun initObserver() {
        super.initObserver()
        mViewModel.listByTagTypeData.observe(this) { it ->
            if (it.isNotEmpty()) {
                // Position 0 holds the 全部 item, so bean i sits at position i + 1.
                var list = ArrayList<String>()
                list.add("全部")
                it.forEach {
                    list.add(it.name)
                }
                when (it[0].tagType) {
                    1 -> {
                        initFlowLayout(mBottomFiltrateDialog.binding.flowLayoutOne, list, 1)
                        mViewModel.listByTagType(2, 1, 0)
                        mFiltrateOneBeans = it
                    }
                    2 -> {
                        initFlowLayout(mBottomFiltrateDialog.binding.flowLayoutTwo, list, 2)
                        mFiltrateTwoBeans = it
                    }
                    3 -> {
                        if (it[0].level == 1) {
                            initFlowLayout(
                                mBottomFiltrateTwoDialog.binding.flowLayoutOne,
                                list,
                                3
                            )
                            mBottomFiltrateTwoDialog.binding.llClassifyTwo.gone()
                            mFiltrateThreeBeans = it
                        } else {
                            initFlowLayout(
                                mBottomFiltrateTwoDialog.binding.flowLayoutTwo,
                                list,
                                4
                            )
                            mBottomFiltrateTwoDialog.binding.llClassifyTwo.visible()
                            mFiltrateFourBeans = it
                        }
                    }
                }
            } else {
                mBottomFiltrateTwoDialog.binding.llClassifyTwo.gone()
                selectedFour = -1
            }
        }
    }

    /**
     * Installs a fresh adapter and tap listener. The type value, 1 to 4, says which selection
     * field a tap writes.
     */
    private fun initFlowLayout(flowLayout: TagFlowLayout, data: ArrayList<String>, type: Int) {
        flowLayout.adapter = object : TagAdapter<String>(data.toList()) {
            override fun getView(parent: FlowLayout?, position: Int, s: String?): View {
                val view = layoutInflater.inflate(R.layout.view_filtrate_textview, flowLayout, false)
                val tvText = view as RTextView
                tvText.setText(s)
                return tvText
            }
        }

        // Highlights only the tapped child and resets all the others to the unselected style, then
        // records the choice. The listener returns true.
        flowLayout.setOnTagClickListener { view, position, parent ->
            var colors = IntArray(2)
            colors[0] = Color.parseColor("#30B8FF")
            colors[1] = Color.parseColor("#0077FF")

            for (i in 0 until parent.childCount) {
                val tvText = parent.getChildAt(i).findViewById<RTextView>(R.id.tvText)
                if (i == position) {
                    tvText.helper.setBackgroundColorNormalArray(colors)
                    tvText.setTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    tvText.helper.setBackgroundColorNormal(Color.parseColor("#EEEFF5"))
                    tvText.setTextColor(Color.parseColor("#ABABAB"))
                }
            }
            when (type) {
                1 -> {
                    // A tap at position p picks bean p - 1, so p = 3 gives selectedOne = 2. The
                    // other list is rebuilt and cleared because One and Two exclude each other.
                    selectedOne = if (position == 0) {
                        -1
                    } else {
                        position - 1
                    }
                    var oneList: ArrayList<String> = ArrayList()
                    oneList.add("全部")
                    mFiltrateTwoBeans.forEach {
                        oneList.add(it.name)
                    }
                    initFlowLayout(mBottomFiltrateDialog.binding.flowLayoutTwo, oneList, 2)
                    selectedTwo = -1
                }
                2 -> {
                    selectedTwo = if (position == 0) {
                        -1
                    } else {
                        position - 1
                    }
                    var oneList: ArrayList<String> = ArrayList()
                    oneList.add("全部")
                    mFiltrateOneBeans.forEach {
                        oneList.add(it.name)
                    }
                    initFlowLayout(mBottomFiltrateDialog.binding.flowLayoutOne, oneList, 1)
                    selectedOne = -1
                }
                // Any tap on the first material level drops the second-level pick. A real pick
                // requests the level-2 list for that bean's id, which the observer then shows in
                // the second row. The id must parse as an Int, or toInt throws.
                3 -> {
                    selectedFour = -1
                    if (position == 0) {
                        selectedThree = -1
                        mBottomFiltrateTwoDialog.binding.llClassifyTwo.gone()
                    } else {
                        selectedThree = position - 1
                        mViewModel.listByTagType(
                            3,
                            2,
                            mFiltrateThreeBeans[selectedThree].id.toInt()
                        )
                    }
                }
                4 -> {
                    selectedFour = if (position == 0) {
                        -1
                    } else {
                        position - 1
                    }
                }
            }
            true
        }


    }

    /**
     * Applies the selection, then reloads the visible page. FragmentStateAdapter tags its children
     * "f" plus the item id, which here equals the position, so "f0" to "f2" find pages 0 to 2. If
     * that page has not been created, the lookup returns null and nothing reloads.
     */
    fun loadData() {
        initData()
        when (mIndex) {
            0 -> {
                val f =
                    childFragmentManager.findFragmentByTag(
                        "f0"
                    )
                if (f is InformationTypeFragment) {
                    f.onLoadRetry()
                }
            }
            1 -> {
                val f =
                    childFragmentManager.findFragmentByTag(
                        "f1"
                    )
                if (f is InformationTypeFragment) {
                    f.onLoadRetry()
                }
            }
            2 -> {
                val f =
                    childFragmentManager.findFragmentByTag(
                        "f2"
                    )
                if (f is InformationTypeFragment) {
                    f.onLoadRetry()
                }
            }
        }

    }

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, InformationTypeFragment::class.java))

        }
    }
}
