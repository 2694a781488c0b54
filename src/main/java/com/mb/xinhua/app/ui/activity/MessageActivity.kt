/*
 * Shows the user's paged notification list, where each row can be opened, deleted or claimed,
 * along with a one-time subscription banner. Row taps and confirm dialogs call MessageViewModel,
 * and the observers here react to its LiveData results. After a claim or delete succeeds, the
 * whole list is reloaded from the first page rather than edited in place. The row index from the
 * last child click is kept in selectPosition, and the delete and claim dialogs later read that
 * index when confirmed.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityMessageBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.adapter.MessageAdapter
import com.mb.xinhua.app.ui.viewmodel.MessageViewModel
import com.mb.xinhua.app.widget.CenterGeneralDialog
import com.mb.xinhua.app.widget.CenterServiceDialog
import com.wc.bot.lib_base.ext.getColorExt
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.loadsir.callback.Callback

class MessageActivity : BaseActivity<MessageViewModel, ActivityMessageBinding>() {

    val mAdapter by lazy { MessageAdapter() }

    /**
     * Supplies the layout that the base class shows when the list has no messages.
     */
    override fun getEmptyStateLayout(): Callback = object : Callback() {
        override fun onCreateView(): Int {
            return R.layout.layout_message_empty
        }
    }

    override fun getLoadingView(): View {
        return mBind.smartRefresh
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setToolbarBackGround(getColorExt(R.color.color_F6F6F6))

        mToolbar.initBack("消息通知") {
            finish()
        }

        // The lateinit dialogs must be assigned here, before any click handler below can run and
        // call show() on them.
        initDialog()

        // The banner shows by default until the key is stored as false. Once tapped, it stays
        // hidden on every later launch.
        val show = SPUtils.getInstance().getBoolean("show_dingyue_key", true)
        if (show) {
            mBind.constraintTop.visible()
        }

        mBind.rvMessage.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBind.rvMessage.adapter = mAdapter

        // Tapping the subscription banner hides it for good and shows the service dialog
        mBind.constraintTop.setOnClickListener {
            SPUtils.getInstance().put("show_dingyue_key", false)
            centerServiceDialog.show()
            mBind.constraintTop.gone()
        }

        mAdapter.addChildClickViewIds(R.id.ivDelete, R.id.tvGet)
        // The tapped position is stored first, because the dialog callbacks read it only when the
        // user confirms.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            selectPosition = position
            when (view.id) {
                R.id.ivDelete -> {
                    centerDeleteDialog.show()
                }

                R.id.tvGet -> {
                    val data = mAdapter.data[position]
                    // Status 1 only shows a toast. Any other value opens the claim confirmation.
                    if (data.conversionCodeStatus != 1) {
                        centerGetCodeDialog.show()
                    } else {
                        "已领取".toast()
                    }
                }
            }
        }

        // Marks the row read both on the server and locally, so the row redraws at once without
        // waiting for a reload.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mViewModel.read(arrayListOf(mAdapter.data[position].id))
            mAdapter.data[position].readStatus = 1
            mAdapter.notifyItemChanged(position)
        }
        // Pull-to-refresh asks for the list with true, and load-more asks with false.
        mBind.smartRefresh.refresh {
            mViewModel.userMessageList(true)
        }.loadMore {
            mViewModel.userMessageList(false)
        }

        // Starts the first load as the screen opens.
        onLoadRetry()
    }

    /**
     * Each dialog is built once in initDialog and reused for every tap.
     */
    lateinit var centerServiceDialog: CenterServiceDialog
    lateinit var centerGetCodeDialog: CenterGeneralDialog
    lateinit var centerDeleteDialog: CenterGeneralDialog

    private fun initDialog() {
        centerServiceDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(CenterServiceDialog(this, true))
                as CenterServiceDialog
        // Saves the image that the dialog passes back to the photo album as a JPEG.
        centerServiceDialog.saveClick = {
            ImageUtils.save2Album(it, Bitmap.CompressFormat.JPEG)
        }
        centerServiceDialog.initCode("https://files.example/service_qrcode.jpg")


        centerDeleteDialog = XPopup.Builder(this).moveUpToKeyboard(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                CenterGeneralDialog(
                    this@MessageActivity,
                    "删除",
                    "确定删除这条通知吗?"
                )
            ) as CenterGeneralDialog
        // Deletes the row recorded in selectPosition by the most recent child click.
        centerDeleteDialog.confirmClick = {
            mViewModel.userMessageRemove(mAdapter.data[selectPosition].id)
        }
        centerGetCodeDialog = XPopup.Builder(this).moveUpToKeyboard(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                CenterGeneralDialog(
                    this@MessageActivity,
                    "领取",
                    "领取后, 今日生效!"
                )
            ) as CenterGeneralDialog
        centerGetCodeDialog.confirmClick = {
            mViewModel.userMessageReceive(mAdapter.data[selectPosition].id)
        }
    }

    /**
     * Index into mAdapter.data, set by the child click listener. It defaults to 0.
     */
    private var selectPosition = 0
    override fun initObserver() {
        super.initObserver()
        // A successful claim reloads the list so the row shows its new status.
        mViewModel.userMessageReceiveData.observe(this) {
            onLoadRetry()
            "领取成功".toast()
        }
        mViewModel.userMessageListData.observe(this) {
            val arrayListOf = arrayListOf<String>()
            it.records.forEachIndexed { index, messageBean ->
                arrayListOf.add(messageBean.id)
            }
            mAdapter.loadListSuccess(it, mBind.smartRefresh)
        }

        mViewModel.userMessageRemoveData.observe(this) {
            onLoadRetry()
            "删除成功".toast()
        }
        mViewModel.readData.observe(this) {

        }
    }

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, MessageActivity::class.java))
        }
    }

    /**
     * Called at startup and after each claim or delete. It always requests the first page.
     */
    override fun onLoadRetry() {
        mViewModel.userMessageList(true, true)
    }

    /**
     * The status bar colour is applied again on every resume, not just once in initView.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.color_F6F6F6)
            .init()
    }
}
