/*
 * Shows a configured promotional image and runs an action when it is tapped, choosing the action
 * by bean.interactiveType. When the dialog closes, it reports bean.id and whether the image was
 * tapped to UserRepository.
 */
package com.mb.xinhua.app.widget

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.PopConfigBean
import com.mb.xinhua.app.databinding.DialogOnlyImgBinding
import com.mb.xinhua.app.ui.activity.MemberActivity
import com.mb.xinhua.app.utils.RouteUtil
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.toast
import kotlinx.coroutines.launch

class CenterPopConfigDialog(context: Activity,var bean: PopConfigBean) : CenterPopupView(context) {

    private lateinit var binding: DialogOnlyImgBinding

    /**
     * Set to 1 only by an image tap, so closing with the X button reports 0.
     */
    var isClick: Int = 0


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_only_img
    }


    override fun initPopupContent() {
        super.initPopupContent()

        binding = DialogOnlyImgBinding.bind(popupImplView)

        binding.image.load(bean.imageUrl)

        binding.image.setOnClickListener {
            isClick = 1
            // Type 1 routes with content, type 6 opens the member screen with content, and type 4
            // copies content to the clipboard; any other type only dismisses.
            when(bean.interactiveType){
                1->{RouteUtil.routeJump(bean.content,context)}
                6->{
                    MemberActivity.startAction(context, 0, bean.content)
                }
                3 ->{dismiss()}
                4 ->{ClipboardUtils.copyText(bean.content)
                    toast("复制成功")}
            }
            dismiss()
        }

        binding.imageClose.setOnClickListener {
            dismiss()
        }


    }

    override fun onDismiss() {
        super.onDismiss()

        (context as? LifecycleOwner)?.lifecycleScope?.launch {
            val atomicLong = UserRepository.savePopupConfigRecord(bean.id,isClick)
            atomicLong.await()
        }

    }
}
