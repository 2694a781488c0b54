package com.mb.xinhua.app.widget

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.databinding.DialogFiltrateBinding
import com.wc.bot.lib_base.ext.visible

/**
 * 资讯-筛选弹窗
 * type 1：范文，两组标签（法定范文、事务性范文）
 * type 2：素材，一级分类和二级分类，二级分类由调用方按选中的一级分类显示或隐藏
 * 标签内容由调用方通过 binding 填充。
 */
@SuppressLint("ViewConstructor")
class BottomFiltrateDialog(context: Context, private val type: Int) : BottomPopupView(context) {

    private lateinit var mBinding: DialogFiltrateBinding

    /**
     * Set only after mBinding is assigned, so the binding getter can tell whether to build the
     * content first.
     */
    private var isInitialized = false

    /**
     * The caller fills the flow layouts as soon as the tag lists arrive, which can be before the
     * popup was ever shown, so the content is built on first access.
     */
    val binding: DialogFiltrateBinding
        get() {
            if (!isInitialized) initPopupContent()
            return mBinding
        }

    var confirmClick: () -> Unit = {}
    var resetClick: () -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_filtrate
    }

    override fun initPopupContent() {
        super.initPopupContent()
        mBinding = DialogFiltrateBinding.bind(popupImplView)
        isInitialized = true
        if (type == 1) {
            mBinding.tvOneTitle.text = "法定范文"
            mBinding.tvTwoTitle.text = "事务性范文"
            mBinding.llClassifyOne.visible()
            mBinding.llClassifyTwo.visible()
        } else {
            mBinding.tvOneTitle.text = "一级分类"
            mBinding.tvTwoTitle.text = "二级分类"
            mBinding.llClassifyOne.visible()
        }

        mBinding.tvConfirm.setOnClickListener {
            confirmClick.invoke()
            dismiss()
        }
        // Reset only clears the choices; the dialog stays open.
        mBinding.tvReset.setOnClickListener {
            resetClick.invoke()
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
