/*
 * Full-screen popup that animates a progress bar and two weighted views from 0 up to 99.
 * initPopupContent resets both to the start and schedules ten batches on a main-thread Handler,
 * and each batch posts ten single-step updates. onShow reruns this setup on every show after the
 * first, and onDismiss clears all pending posts.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import com.lxj.xpopup.impl.FullScreenPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogContentGeneratingBinding

class ContentGeneratingDialog(context: Context) : FullScreenPopupView(context) {
    private lateinit var binding: DialogContentGeneratingBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_content_generating
    }

    var confirmClick: () -> Unit = {}
    var isFirst = true
    private val handler = Handler(Looper.getMainLooper())

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogContentGeneratingBinding.bind(popupImplView)

        binding.progress.progress = 0

        val params = binding.viewOne.layoutParams as? LinearLayout.LayoutParams
        val params1 = binding.viewTwo.layoutParams as? LinearLayout.LayoutParams

        params?.weight = 0f
        binding.viewOne.layoutParams = params

        params1?.weight = 100f
        binding.viewTwo.layoutParams = params1

        // Clears earlier posts so a rerun does not leave two animations driving the same views.
        handler.removeCallbacksAndMessages(null)
        for (j in 0 until 10) {
            // Batch j starts at (j+1)*2000 ms and covers values j*10 to j*10+9. For j = 0, values
            // 0 to 9 begin at 2000 ms, and the last batch ends at 99.
            handler.postDelayed({
                updateProgress(params, params1, j * 10, j * 10 + 10)
            }, (j + 1) * 2000L)
        }
    }

    private fun updateProgress(
        layoutParams: LinearLayout.LayoutParams?,
        layoutParams2: LinearLayout.LayoutParams?,
        startProgress: Int,
        endProgress: Int
    ) {
        for (i in startProgress until endProgress) {
            // Step i runs (i - startProgress)*30 ms after its batch starts, so a batch takes 270
            // ms. The two weights always add up to 100, which splits the row between the views.
            handler.postDelayed({
                binding.progress.progress = i
                layoutParams?.weight = i.toFloat()
                binding.viewOne.layoutParams = layoutParams
                layoutParams2?.weight = 100f - i
                binding.viewTwo.layoutParams = layoutParams2
            }, (i - startProgress) * 30L)
        }
    }

    override fun onShow() {
        super.onShow()
        if (isFirst.not()) {
            initPopupContent()
        }
        isFirst = false
    }

    override fun onDismiss() {
        super.onDismiss()
        handler.removeCallbacksAndMessages(null)
    }
}
