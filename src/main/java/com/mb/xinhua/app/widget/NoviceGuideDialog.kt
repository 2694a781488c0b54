/*
 * Shows one step of a full-screen guide by laying images over views that belong to the host
 * screen. The host passes those views in, then setType chooses the step, removes the images added
 * for the previous step and rebuilds the content. initPopupContent finds each target's on-screen y
 * and calls initImage, which adds a dotted image at that height plus a "next" image over tvNext.
 * Every added image is kept in imageViewsToDelete so that setType and the ivBottom click can
 * remove it from clAll again.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogNoviceGuideBinding
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView
import com.wc.bot.lib_base.ext.dp2px

/**
 * The constructor views are only read for on-screen position and size, so they give useful values
 * only after they have been laid out.
 */
class NoviceGuideDialog(
    context: Context,
    private val tvWriting: RTextView,
    private val tvManuscript: RTextView,
    private val tvKeyword: RTextView,
    private val llStepTwo: RLinearLayout,
    private val rvOutline: RecyclerView,
    private val tvNext: RTextView
) : FullScreenPopupView(context) {

    private lateinit var binding: DialogNoviceGuideBinding
    var confirmClick: () -> Unit = { }
    /**
     * Holds the images added to binding.clAll for the current step, so the next step or the
     * closing tap can remove them and steps do not stack.
     */
    private val imageViewsToDelete: MutableList<ImageView> = mutableListOf()
    /**
     * Current step; values 1 to 4 pick images, and any other value makes initPopupContent add no
     * overlays.
     */
    private var type = 1

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_novice_guide
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogNoviceGuideBinding.bind(popupImplView)

        // The full-screen view forwards taps to the host through confirmClick, but does not
        // dismiss the popup.
        binding.view.setOnClickListener {
            confirmClick()
        }

        // One buffer is reused for every getLocationOnScreen call, and only the y at index 1 is
        // read.
        val location = IntArray(2)
        when (type) {
            1 -> {
                binding.ivTop.setImageResource(R.mipmap.ic_novice_guide_one)
                binding.ivBottom.setImageResource(R.mipmap.ic_know_one)
                // Step 1 adds one overlay for each of the three text views, aligned to that view's
                // top and height.
                tvWriting.getLocationOnScreen(location)
                initImage(location[1], tvWriting.height)
                tvManuscript.getLocationOnScreen(location)
                initImage(location[1], tvManuscript.height)
                tvKeyword.getLocationOnScreen(location)
                initImage(location[1], tvKeyword.height)
            }

            2 -> {
                binding.ivTop.setImageResource(R.mipmap.ic_novice_guide_two)
                binding.ivBottom.setImageResource(R.mipmap.ic_know_two)
                llStepTwo.getLocationOnScreen(location)
                // WRAP_CONTENT is passed as the height, so the dotted image takes its drawable's
                // height instead of llStepTwo's.
                initImage(location[1], ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            3 -> {
                binding.ivTop.setImageResource(R.mipmap.ic_novice_guide_three)
                binding.ivBottom.setImageResource(R.mipmap.ic_know_three)
                val layoutManager: RecyclerView.LayoutManager =
                    rvOutline.layoutManager as RecyclerView.LayoutManager
                // findViewByPosition returns null for rows that are not laid out, and those rows
                // are skipped, so fewer than three overlays can appear. The 10dp added to y is
                // taken off again in initImage for step 3: an item at y=400 with dp2px(10f)=30
                // passes 430, and the topMargin comes back to 400.
                for (i in 0..2) {
                    val findViewByPosition = layoutManager.findViewByPosition(i)
                    findViewByPosition?.let { view ->
                        view.getLocationOnScreen(location)
                        initImage(location[1] + dp2px(10f), view.height)
                    }
                }
            }

            4 -> {
                binding.ivTop.setImageResource(R.mipmap.ic_novice_guide_four)
                binding.ivBottom.setImageResource(R.mipmap.ic_know_four)
                initImage(location[1] + dp2px(10f))
            }
        }
    }

    /**
     * Always adds a "next" image the size of tvNext at tvNext's screen position. Only for steps
     * below 4 it also adds a full-width dotted image at topMargin y with the given height and
     * step-specific side margins.
     */
    private fun initImage(
        y: Int,
        height: Int = tvWriting.height
    ) {
        val ivTopDotImage = ImageView(context)
        val context = context
        val ivKnowNext = ImageView(context)
        when (type) {
            1 -> {
                ivTopDotImage.setImageResource(R.mipmap.ic_dotted_line_three)
                ivKnowNext.setImageResource(R.mipmap.ic_know_next_one)
            }
            2 -> {
                ivTopDotImage.setImageResource(R.mipmap.ic_dotted_line_two)
                ivKnowNext.setImageResource(R.mipmap.ic_know_next_two)
            }
            3 -> {
                ivTopDotImage.setImageResource(R.mipmap.ic_dotted_line_three)
                ivKnowNext.setImageResource(R.mipmap.ic_know_next_three)
            }
            4 -> {
                ivKnowNext.setImageResource(R.mipmap.ic_know_next_four)
            }
            else -> {
                ivKnowNext.setImageResource(R.mipmap.ic_know_next_one)
            }
        }
        val location = IntArray(2)
        tvNext.getLocationOnScreen(location)
        ivKnowNext.scaleType = ImageView.ScaleType.FIT_XY
        // Screen coordinates are used as margins inside clAll, so the image covers tvNext only if
        // clAll starts at the screen's top-left.
        val ivParams = RelativeLayout.LayoutParams(tvNext.width, tvNext.height)
        ivParams.leftMargin = location[0]
        ivParams.topMargin = location[1]
        imageViewsToDelete.add(ivKnowNext)
        if (type < 4) {
            ivTopDotImage.scaleType = ImageView.ScaleType.FIT_XY
            // The MATCH_PARENT width is narrowed by the per-step start and end margins set below.
            val params1 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            params1.leftMargin = 0
            params1.topMargin = y
            imageViewsToDelete.add(ivTopDotImage)
            when (type) {
                1 -> {
                    params1.marginStart = dp2px(34f)
                    params1.marginEnd = dp2px(34f)
                }
                2 -> {
                    params1.marginStart = dp2px(12f)
                    params1.marginEnd = dp2px(12f)
                }
                3 -> {
                    params1.topMargin = y - dp2px(10f)
                    params1.marginStart = dp2px(36f)
                    params1.marginEnd = dp2px(36f)
                }
            }
            binding.clAll.addView(ivTopDotImage, params1)
        }
        // Set again on every call, each time with the same body: remove all tracked images, clear
        // the list, then dismiss.
        binding.ivBottom.setOnClickListener {
            for (imageView in imageViewsToDelete) {
                binding.clAll.removeView(imageView)
            }
            imageViewsToDelete.clear()
            dismiss()
        }
        // Added after the dotted image, so it is drawn above it.
        binding.clAll.addView(ivKnowNext, ivParams)
    }


    fun setType(type: Int) {
        // The binding exists only after the first initPopupContent, so the removal is skipped
        // before then; the list is cleared either way.
        if (::binding.isInitialized) {
            for (imageView in imageViewsToDelete) {
                binding.clAll.removeView(imageView)
            }
        }
        imageViewsToDelete.clear()
        this.type = type
        initPopupContent()
    }
}
