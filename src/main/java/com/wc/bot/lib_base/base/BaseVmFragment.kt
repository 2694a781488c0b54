package com.wc.bot.lib_base.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.wc.bot.lib_base.ext.dismissLoadingExt
import com.wc.bot.lib_base.ext.showLoadingExt
import com.wc.bot.lib_base.ext.typeArgument
import com.wc.bot.lib_base.loadsir.core.LoadService
import com.wc.bot.lib_base.loadsir.core.LoadSir
import com.wc.bot.lib_base.net.LoadingDialogEntity

/**
 * Fragment whose ViewModel (fragment scoped) is created from its VM type argument. The view is
 * built in onCreateView (initViewDataBind, or getLayoutId) with the state pages over
 * getLoadingView(); onViewCreated connects the request states, then runs initView and
 * initObserver.
 */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment(), BaseIView {

    @get:JvmName("viewModelOf")
    lateinit var mViewModel: VM

    /** The activity this fragment is attached to. */
    lateinit var mActivity: AppCompatActivity

    override lateinit var uiStatusManger: LoadService

    /**
     * 获取 xml 布局文件 （传入R.layout.xx）
     */
    abstract fun getLayoutId(): Int

    /** The content view built from a binding; null inflates getLayoutId(). */
    open fun initViewDataBind(inflater: LayoutInflater, container: ViewGroup?): View? = null

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initObserver() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = createViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val content = initViewDataBind(inflater, container)
            ?: inflater.inflate(getLayoutId(), container, false)
        val target = getLoadingView() ?: content
        uiStatusManger = LoadSir.getDefault().register(target, getEmptyStateLayout()) {
            onLoadRetry()
        }
        // Covering the root itself puts the state container in its place as the fragment's view.
        return if (target === content) uiStatusManger.loadLayout else content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeUiChange(mViewModel, viewLifecycleOwner) { activity as? AppCompatActivity }
        initView(savedInstanceState)
        initObserver()
    }

    override fun showCustomLoading(setting: LoadingDialogEntity) {
        mActivity.showLoadingExt(setting.loadingMessage, setting.coroutineScope)
    }

    override fun dismissCustomLoading(setting: LoadingDialogEntity) {
        dismissLoadingExt()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        val type = typeArgument(javaClass, BaseViewModel::class.java) ?: BaseViewModel::class.java
        return ViewModelProvider(this)[type] as VM
    }
}
