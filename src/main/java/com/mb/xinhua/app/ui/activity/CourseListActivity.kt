/*
 * Shows one course's article list with a header for the course and a banner for its first article,
 * and lets the user filter, favourite and share articles to WeChat as a mini-program card. The
 * course id comes from the launch intent or a later new intent, and each filter change or new id
 * reloads page one through CourseViewModel. LiveData observers fill the header, the list and the
 * favourite state. A share sets isShare, and the WxShareMessage event received over EventBus then
 * asks the view model for the share award, whose result opens CenterShareGetDialog.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ImageUtils
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.enums.TimeRange
import com.mb.xinhua.app.data.message.WxShareMessage
import com.mb.xinhua.app.data.response.CourseArticleBean
import com.mb.xinhua.app.databinding.ActivityCourseListBinding
import com.mb.xinhua.app.ui.adapter.CourseListAdapter
import com.mb.xinhua.app.ui.viewmodel.CourseViewModel
import com.mb.xinhua.app.widget.CenterShareGetDialog
import com.mb.xinhua.app.widget.TimeShadowPopupView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.getDrawableExt
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity holds the filter state: onlyUnRead, timeType and courseId are passed on every page
 * request.
 */
class CourseListActivity() :
    BaseActivity<CourseViewModel, ActivityCourseListBinding>() {

    private val mAdapter = CourseListAdapter()
    /**
     * 0 lists all articles and 1 lists unread ones only. textSelectType toggles between these two
     * values.
     */
    private var onlyUnRead = 0
    private var courseId = ""
    /**
     * Set once the tip banner has been filled, so later refreshes keep the first article of the
     * first load. onNewIntent clears it.
     */
    private var firstShow = false
    /**
     * Set when a share request is built and cleared when the WxShareMessage event is handled, so
     * each share asks for the award at most once.
     */
    var isShare = false
    var timeType: TimeRange = TimeRange.ALL
    private var selectPosition = 0
    /**
     * Id of the article whose favourite call is pending. The result observers find the row by this
     * id, not by position.
     */
    private var favoriteId = ""

    lateinit var mCenterShareGetDialog: CenterShareGetDialog
    private var timePopup: TimeShadowPopupView? = null

    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The toolbar view serves as a status-bar spacer; its height is set to the status bar
        // height.
        mBind.viewToolbar.updateLayoutParams<ConstraintLayout.LayoutParams> {
            height = BarUtils.getStatusBarHeight()
        }
        courseId = intent.getStringExtra("courseId").toString()
        mBind.imageBack.setOnClickListener {
            finish()
        }
        mBind.textSelectType.setOnClickListener {
            // Each tap flips the filter, for example 0 to 1 to show unread only. It swaps the icon
            // to match and reloads from page one.
            if (onlyUnRead>0){
                onlyUnRead = 0
                mBind.textSelectType.helper.setIconNormalRight(getDrawableExt(R.mipmap.ic_course_unselect))
                onLoadRetry()
            } else {
                onlyUnRead = 1
                mBind.textSelectType.helper.setIconNormalRight(getDrawableExt(R.mipmap.ic_course_select))
                onLoadRetry()
            }
        }
        mBind.textSelectTime.setOnClickListener {
            // The popup is built on the first tap and reused after that. It is built with the
            // timeType current at that moment. A pick stores the new range, shows its name and
            // reloads.
            timePopup?.apply {
                show()
            }?:let {
                timePopup = XPopup.Builder(this).atView(mBind.textSelectTime).asCustom(
                    TimeShadowPopupView(
                        this, timeType
                    )
                ) as TimeShadowPopupView
                timePopup?.timeSelectClick = {
                    timeType = it
                    mBind.textSelectTime.text = timeType.timeTypeName
                    onLoadRetry()
                }
                timePopup?.show()
            }
        }
        mBind.recycler.layoutManager = LinearLayoutManager(this)
        mBind.recycler.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.imageCollect,R.id.imageShare)
        // selectPosition is recorded for every child click. Collect calls favourite when
        // isFavorites is 0 and cancel for any other value.
        mAdapter.setOnItemChildClickListener { _,view,position->
            selectPosition = position
            when(view.id){
                R.id.imageCollect->{
                    favoriteId = mAdapter.data[position].id
                    if (mAdapter.data[position].isFavorites==0){
                        mViewModel.courseArticleFavorites(mAdapter.data[position].id)
                    } else {
                        mViewModel.courseArticleCancelFavorites(mAdapter.data[position].id)
                    }
                }
                R.id.imageShare->{
                    shareToWechat(mAdapter.data[position].id,mAdapter.data[position].title)
                }
            }
        }
        // Pull-to-refresh asks for page one with isRefresh true. Load-more passes false, so the
        // view model appends the next page.
        mBind.smartRefresh.refresh {
            mViewModel.courseArticlePage(courseId,onlyUnRead,timeType, true)
        }.loadMore {
            mViewModel.courseArticlePage(courseId,onlyUnRead,timeType, false)
        }
        mAdapter.setOnItemClickListener{ _,_,position->
            CourseDetailActivity.startAction(this, id = mAdapter.data[position].id)
        }
        mCenterShareGetDialog = XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(
            CenterShareGetDialog(this)
        ) as CenterShareGetDialog
        // Both requests start together: page one of the list and the course header data.
        onLoadRetry()
        mViewModel.courseDetail(courseId)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "- 没有更多了 -"
    }

    /**
     * A new intent with a courseId switches this instance to that course. It reloads the list and
     * header and re-arms the tip banner for the new course's first article.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null){
            courseId = intent.getStringExtra("courseId").toString()
            onLoadRetry()
            mViewModel.courseDetail(courseId)
            firstShow = false
        }
    }

    private fun shareToWechat(id:String, name: String){
        isShare = true
        //创建分享的Mini对象
        val miniProgramObj =  WXMiniProgramObject()
        miniProgramObj.webpageUrl = "https://app.example"
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2
        miniProgramObj.path = "/pages/articleDetails/index?channelId=fxadapprkhy&id=$id"//路径
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"     // 小程序原始id
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = "【示例应用】分享：$name"// 小程序消息title
        // 生成图片，竖图裁成正方形
        var bmp = ImageUtils.view2Bitmap(mBind.main)
        bmp?.let {
            if (it.width < it.height) {
                bmp = ImageUtils.clip(it, 0,0,it.width, it.width)
            }
        }
        msg.thumbData = bmpToByteArraySmall(bmp = bmp, needRecycle = true)// 小程序消息封面图片
        val req =  SendMessageToWX.Req()
        // The timestamp makes each transaction string distinct.
        req.transaction = "miniProgram" + System.currentTimeMillis()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        // The share is counted on the server only when the request is actually handed to WeChat.
        if (!APP.instance.api.isWXAppInstalled) {
            "请先安装微信".toast()
        } else {
            APP.instance.api.sendReq(req)
            mViewModel.courseArticleShare(id)
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.courseDetailData.observe(this){
            // bgColor must be in a form Color.parseColor accepts, such as #RRGGBB, or the call
            // throws.
            mBind.viewToolbar.setBackgroundColor(Color.parseColor(it.bgColor))
            mBind.imageBg.setBackgroundColor(Color.parseColor(it.bgColor))
            mBind.imageCourse.load(it.imgUrl)
            mBind.textCourseName.text = it.name
            mBind.textCourseDesc.text = it.blurb
            mBind.textNumber.text = it.articleCount
        }
        mViewModel.articlePageData.observe(this){
            // Only a refresh that returns a non-empty page can fill the tip banner, and showTips
            // fills it at most once.
            if (it.isRefresh && it.pageData.isNotEmpty()){
                showTips(it.records[0] as CourseArticleBean)
            }
            // loadListSuccess receives the refresh layout as well as the adapter and the page
            // data.
            mAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
        mViewModel.popNewShareAwardData.observe(this) {
            if (it.result) {
                // A type of 1 opens the award dialog with the sum of the quotas whose quotaType is
                // 1; quotas of 3 and 2 give 5. It then marks the cached user as having received
                // the share award. Any other type only shows a toast.
                if (it.type==1){
                    mCenterShareGetDialog.setMessage(num = it.receiveQuotas.filter { it.quotaType == 1 }.sumOf { it.quota }.toInt(), it.period)
                    mCenterShareGetDialog.show()
                    val user = UserInfoCache.getUser()
                    user?.receiveShareAward = true
                    UserInfoCache.setUserInfo(user)
                } else{
                    "今日福利领取成功，感谢您的参与".toast()
                }
            }
        }
        mViewModel.articleFavoritesData.observe(this){
            // The row is looked up by id, so a refresh that moved the article still updates the
            // right row, and an article no longer listed is skipped. The toast shows in either
            // case.
            val index = mAdapter.data.indexOfFirst { item -> item.id == favoriteId }
            if (index >= 0) {
                mAdapter.data[index].isFavorites = 1
                mAdapter.notifyItemChanged(index)
            }
            "收藏成功".toast()
        }
        mViewModel.cancelFavoritesData.observe(this){
            val index = mAdapter.data.indexOfFirst { item -> item.id == favoriteId }
            if (index >= 0) {
                mAdapter.data[index].isFavorites = 0
                mAdapter.notifyItemChanged(index)
            }
            "取消收藏成功".toast()
        }
    }

    override fun getLoadingView(): SmartRefreshLayout {
        return mBind.smartRefresh
    }

    override fun onLoadRetry() {
        // Reloads page one as a refresh with loadingXml set. Filter changes, new intents and the
        // first load all call this.
        mViewModel.courseArticlePage(courseId,onlyUnRead,timeType,isRefresh = true,loadingXml = true)
    }

    fun showTips(data: CourseArticleBean) {
        if (!firstShow) {
            firstShow = true
            mBind.textCourseTipsName.text = data.title
            mBind.textCourseTipsTime.text = data.publishTime
            mBind.textCourseTipsApply.setOnClickListener {
                CourseDetailActivity.startAction(this, id = data.id)
            }
            // The negative top margin pulls the list up under the banner, which only becomes
            // visible here.
            mBind.constraintList.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = dp2px(-10f)
            }
            mBind.constraintTips.visibility = View.VISIBLE
        }
    }

    override fun showToolBar(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters what initView registered, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: WxShareMessage) {
        // Share events while no share from this screen is pending are ignored. The award request
        // uses 101.
        if (isShare){
            mViewModel.popNewShareAward(101)
            isShare = false
        }
    }
    companion object {
        fun startAction(
            context: Context,
            courseId: String
        ) {
            // The course id goes in as the "courseId" extra, which initView and onNewIntent read.
            Intent(context, CourseListActivity::class.java).apply {
                putExtra("courseId", courseId)
            }.apply { context.startActivity(this) }
        }
    }

}
