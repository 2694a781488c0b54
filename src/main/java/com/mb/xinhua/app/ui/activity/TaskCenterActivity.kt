/*
 * Shows a task center screen with a paged task list, the user's points total and an invite-friends
 * panel, and shares an invite link to WeChat. Data flows from MineViewModel calls made in onResume
 * and in click handlers to LiveData observers registered in initObserver, which fill the views.
 * pageNo, pageSize and changePageSize are shared between the click handlers and the task-list
 * observer. The observer reads pageNo to decide whether to replace or append records, so pageNo
 * must be set before each getTaskList call.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.EncodeUtils
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.data.response.InviteTaskUserBean
import com.mb.xinhua.app.databinding.ActivityTaskCenterBinding
import com.mb.xinhua.app.ui.TaskInvitedListActivity
import com.mb.xinhua.app.ui.adapter.TaskAdapter
import com.mb.xinhua.app.ui.viewmodel.MineViewModel
import com.mb.xinhua.app.utils.RouteUtil
import com.ruffian.library.widget.RImageView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

class TaskCenterActivity : BaseActivity<MineViewModel, ActivityTaskCenterBinding>() {

    /**
     * Incremented by the "change" button and passed unchanged on every getTaskList call, including
     * refreshes.
     */
    var changeCount = 0
    var userlist: ArrayList<InviteTaskUserBean> = arrayListOf()

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context,TaskCenterActivity::class.java))
        }
    }

    var pageSize = 4
    var pageNo = 1
    /**
     * Set by the list observer to the number of records currently shown, so refreshes reload page
     * 1 at that size. For example, 4 shown plus one "more" page of 4 gives 8, and onResume then
     * asks for page 1 with size 8.
     */
    var changePageSize = 4
    var inviteUrl = ""

    var viewList = arrayListOf<RImageView>()

    override fun initView(savedInstanceState: Bundle?) {
        // Pushes the bar down by the status bar height so it sits below the status bar.
        val lp = mBind.containerBar.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = BarUtils.getStatusBarHeight()
        mBind.containerBar.layoutParams = lp
        mBind.imageTop.load("https://cdn.example/mb_20250603_6c11874d60be4da68a86158f066e9f65.png")
        viewList.add(mBind.imageOne)
        viewList.add(mBind.imageTwo)
        viewList.add(mBind.imageThree)

        mBind.textRule.setOnClickListener {
            TaskRuleActivity.startAction(this)
        }

        mBind.textInvitedNumb.setOnClickListener {
            TaskInvitedListActivity.startAction(this,userlist)
        }

        mBind.containerScore.setOnClickListener {
            IntegralDetailActivity.startAction(this)
        }

        mBind.imageBack.setOnClickListener {
            finish()
        }

        //任务列表
        mBind.recyclerTask.run {
            layoutManager = LinearLayoutManager(context)
            adapter = taskAdapter
        }
        // Clicks are delivered only for views whose ids are registered here.
        taskAdapter.addChildClickViewIds(R.id.textButton)
        taskAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.textButton -> {
                    // An unfinished task (isCompleted == 0) routes by its interactiveType with its
                    // content, and nothing happens if the type is null. A finished, unclaimed task
                    // claims its reward. A finished, claimed task does nothing.
                    if (taskAdapter.data[position].isCompleted == 0) {
                        taskAdapter.data[position].interactiveType?.let {
                            RouteUtil.routerTypeJump(this, it, taskAdapter.data[position].content)
                        }
                    }else{
                        if(taskAdapter.data[position].isClaimed==0){
                            mViewModel.getTaskReward(taskAdapter.data[position].progressId)
                        }
                    }
                }
            }
        }



        mBind.textMore.setOnClickListener {
            // Requests the next page at the current pageSize, and the observer appends the result
            // because pageNo is no longer 1.
            pageNo ++
            mViewModel.getTaskList(pageNo,pageSize,changeCount)
        }
        mBind.textChange.setOnClickListener {
            // Resets to page 1 so the observer replaces the list rather than appending.
            changeCount ++
            pageNo = 1
            pageSize = changePageSize
            mViewModel.getTaskList(pageNo,pageSize,changeCount)
        }

        //返回
        mBind.imageBack.setOnClickListener {
            finish()
        }

        //邀请好友
        mBind.textInvitation.setOnClickListener {
            wechatShareTask()
        }


    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the list, invite panel and points total are
        // reloaded each time.
        pageNo = 1
        pageSize = changePageSize
        mViewModel.getTaskList(pageNo,pageSize,changeCount)
        mViewModel.getInviteTask()
        mViewModel.getIntegralTotal()

    }

    override fun initObserver() {
        super.initObserver()
        //获取任务领取结果返回
        mViewModel.taskRewardInfo.observe(this){
            // A claimed reward reloads page 1 at the current shown size, so the claimed task's
            // state is refreshed without shrinking the list.
            pageNo = 1
            pageSize = changePageSize
            mViewModel.getTaskList(pageNo,pageSize,changeCount)
        }

        //获取积分总数返回
        mViewModel.integralTotalInfo.observe(this){
            mBind.textScore.text = it.toString()
        }

        //获取任务列表返回
        mViewModel.taskListInfo.observe(this){
            if(pageNo==1){
                taskAdapter.setNewInstance(it.records)
            }else{
                taskAdapter.addData(it.records)
            }
            changePageSize = taskAdapter.data.size
            // Once every record is shown, the "more" button is disabled; it is enabled again with
            // its earlier text when more records exist.
            if(it.total<=taskAdapter.data.size){
                // Saves the label only while the button is still enabled, so a repeated "no more"
                // result cannot overwrite the saved label with the "no more" text.
                if(mBind.textMore.isEnabled) moreText = mBind.textMore.text
                mBind.textMore.text = "没有更多了"
                mBind.textMore.isEnabled = false
            }else if(!mBind.textMore.isEnabled){
                mBind.textMore.text = moreText
                mBind.textMore.isEnabled = true
            }

        }

        //获取邀请任务
        mViewModel.inviteTaskInfo.observe(this){

            // A null invite result hides the whole invite panel.
            if(it==null){
                mBind.containerInvited.gone()
                return@observe
            }

            mBind.textInvitedNumb.text = "已邀请 ${it.userList.size} 位好友"
            inviteUrl = it.inviteUrl
            userlist = it.userList
            // Fills at most the three avatar slots. With 5 users, slots 0..2 are loaded and
            // imageMore is shown. With 2 users, slots 0 and 1 are loaded and imageMore is hidden.
            // With 0 users, the avatar views are left as they were.
            if(it.userList.size>0){
                if(it.userList.size>3){
                    mBind.imageMore.visible()
                    for (i in 0..2){
                        viewList[i].load(it.userList[i].portrait,default = R.mipmap.ic_mine_head_login, error = R.mipmap.ic_mine_head_login)
                        viewList[i].visible()
                    }
                }else{
                    for (i in 0 until it.userList.size){
                        viewList[i].load(it.userList[i].portrait,default = R.mipmap.ic_mine_head_login, error = R.mipmap.ic_mine_head_login)
                        viewList[i].visible()
                    }
                    mBind.imageMore.gone()
                }
            }

            // Reward type 2 fills textInvitationThree and type 3 fills textInvitationTwo. Any
            // other type is ignored.
            it.rewardList.forEach {
                when(it.type){
                    1->{
                        mBind.textInvitationOne.text = it.value
                        mBind.textInvitationOne.visible()
                    }

                    2->{
                        mBind.textInvitationThree.text = it.value
                        mBind.textInvitationThree.visible()
                    }
                    3->{
                        mBind.textInvitationTwo.text = it.value
                        mBind.textInvitationTwo.visible()
                    }
                }

            }


        }


    }

    /**
     * Created when the activity is constructed, so it already exists when initView attaches it to
     * the RecyclerView.
     */
    var taskAdapter = TaskAdapter()

    /**
     * Holds the "more" button's label while the button is disabled.
     */
    private var moreText: CharSequence = ""


    /**
     * 微信分享网页
     */
    private fun wechatShareTask() {
        // Appends inviteUrl, URL-encoded, as the inviterUserId query value of the shared link.
        var value = "https://app.example/api/".replace("/api/", "")
        value = value + "?inviterUserId=" + EncodeUtils.urlEncode(inviteUrl)
        value.logE()
        val webpage = WXWebpageObject()
        webpage.webpageUrl = value

        val msg = WXMediaMessage(webpage)
        msg.title = "「新华妙笔」免费领会员权益"
        msg.description = "您的好友邀请您使用新华妙笔"
        val deBranch = BitmapFactory.decodeResource(resources, R.mipmap.ic_share_moments)
        msg.thumbData = bmpToByteArraySmall(deBranch!!, true)
        val req = SendMessageToWX.Req()
        // Appends the current time so each request gets its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = msg
        // Sends to a WeChat chat session.
        req.scene = SendMessageToWX.Req.WXSceneSession
        // Runs after the message is built, and no request is sent when WeChat is not installed.
        if (!APP.instance.api.isWXAppInstalled) {
            toast("请先安装微信")
            return
        }
        APP.instance.api.sendReq(req)
    }


    /**
     * Left empty, so nothing is shown for the empty state.
     */
    override fun showEmptyUi() {

    }

    /**
     * Returns false to BaseActivity, and the layout's own bar with imageBack is used instead.
     */
    override fun showToolBar(): Boolean {
        return false
    }


}
