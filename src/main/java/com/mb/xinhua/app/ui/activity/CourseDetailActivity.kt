/*
 * Shows one course article: it loads the article by id through CourseViewModel, fills the header
 * and an HTML body in a WebView, and offers comment, favorite, praise and WeChat mini-program
 * share actions. Click handlers only send requests to the view model. Replies come back through
 * LiveData observers in initObserver, which update the cached courseArticleDetailBean in place and
 * redraw the counters through initPraise, initFavorites and initShare. Each action button does
 * nothing until the first detail reply has set that bean. Reaching the bottom of the content
 * reports the course as learned, and the time between onResume and onPause is reported as read
 * time in seconds.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.ImageUtils
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.message.WxShareMessage
import com.mb.xinhua.app.data.response.CourseArticleDetailBean
import com.mb.xinhua.app.databinding.ActivityCourseDetailBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.viewmodel.CourseViewModel
import com.mb.xinhua.app.widget.CenterShareGetDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseDetailActivity : BaseActivity<CourseViewModel, ActivityCourseDetailBinding>() {

    /**
     * Article id from the "id" extra. Every view-model call uses it, and onNewIntent replaces it.
     */
    var id = ""
    /**
     * The latest reply from courseArticleDetailData. It is null until the first reply arrives, and
     * the click guards use that to block every action. Observers then change its flags and counts
     * directly, so it is the local source for all button states.
     */
    var courseArticleDetailBean: CourseArticleDetailBean? = null
    /**
     * Set on every onResume; onPause subtracts it to measure how long the page stayed in view.
     */
    private var mEnterTime = 0L
    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws if the same subscriber registers twice, so the check makes a repeated
        // initView harmless.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        id = intent.getStringExtra("id").toString()
        mToolbar.initBack("") {
            finish()
        }

        mBind.textNote.setOnClickListener {
            if (courseArticleDetailBean == null)
                return@setOnClickListener
            XPopup.Builder(this)
                .asInputConfirm(
                    "留言板", "", "", "下期想看什么留个言吧", { text ->
                        if (text.isEmpty()) {
                            toast("请先填写内容")
                        } else {
                            // Empty input only shows a toast. Non-empty text is sent, and the
                            // success toast comes later from articleCommentData.
                            mViewModel.courseArticleComment(id, text)
                        }
                    }, null, R.layout.view_article_input_popup
                )
                .show()
        }

        mBind.textCollect.setOnClickListener {
            if (courseArticleDetailBean == null)
                return@setOnClickListener

            // A cached flag of 1 means the article is already favorited, so the tap cancels; any
            // other value adds a favorite. The count changes only when the server reply arrives.
            if (courseArticleDetailBean?.isFavorites == 1) {
                mViewModel.courseArticleCancelFavorites(id)
            } else {
                mViewModel.courseArticleFavorites(id)
            }
        }

        mBind.textPraise.setOnClickListener {
            if (courseArticleDetailBean == null)
                return@setOnClickListener

            // Same toggle rule as favorites, using isPraise.
            if (courseArticleDetailBean?.isPraise == 1) {
                mViewModel.courseArticleCancelLike(id)
            } else {
                mViewModel.courseArticlePraise(id)
            }
        }

        mBind.textShare.setOnClickListener {
            if (courseArticleDetailBean == null)
                return@setOnClickListener

            shareToWechat(
                id,
                courseArticleDetailBean!!.title
            )
        }

        // Returning true for every URL stops links inside the article from navigating, so the
        // WebView keeps the rendered content.
        mBind.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return true
            }

            // Also checks the bottom when the page finishes loading. Content shorter than the
            // viewport never fires a scroll event, so without this check it would never be marked
            // learned.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                isScrollViewAtBottom(mBind.scrollView)
            }
        }

        mBind.scrollView.setOnScrollChangeListener { nsv, _, _, _, _ ->
            isScrollViewAtBottom(nsv as NestedScrollView)
        }

        // Built once. dismissOnTouchOutside(false) means a tap outside the popup does not close
        // it. It is shown later from the share-award observer.
        mCenterShareGetDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(CenterShareGetDialog(this)) as CenterShareGetDialog

        mViewModel.courseArticleDetail(id)
    }

    lateinit var mCenterShareGetDialog: CenterShareGetDialog

    /**
     * Builds a mini-program message whose path carries the article id, uses a snapshot of the main
     * layout as the thumbnail, and sends it to a WeChat chat session. courseArticleShare is
     * reported right after sendReq; the share award is requested separately, when a WxShareMessage
     * arrives.
     */
    private fun shareToWechat(id: String, name: String) {
        // 初始化WXMiniProgramObject对象
        val miniProgram = WXMiniProgramObject()
        miniProgram.webpageUrl = "https://share.example"
        miniProgram.miniprogramType = 0
        miniProgram.path = "/pages/articleDetails/index?channelId=fxadapprkhy&id=$id"
        miniProgram.userName = "YOUR_MINI_PROGRAM_USERNAME"
        val title = "【新华妙笔】分享：${name}"
        val wxMediaMessage = WXMediaMessage(miniProgram)
        wxMediaMessage.title = title
        // Portrait snapshots are cropped to a square from the top-left corner. For example,
        // 1080×2340 becomes 1080×1080 starting at (0,0). Square or wider bitmaps are kept as they
        // are.
        var bitmap = ImageUtils.view2Bitmap(mBind.main)
        //正方只剪裁顶部
        if (bitmap != null && bitmap.width < bitmap.height) {
            bitmap = ImageUtils.clip(bitmap, 0, 0, bitmap.width, bitmap.width)
        }
        val bmpToByteArray = bmpToByteArraySmall(bitmap, true)
        wxMediaMessage.thumbData = bmpToByteArray
        val req = SendMessageToWX.Req()
        // Appending the current time in milliseconds gives each request its own transaction tag.
        req.transaction = "miniProgram" + System.currentTimeMillis()
        req.message = wxMediaMessage
        req.scene = SendMessageToWX.Req.WXSceneSession
        // The check comes after the message is built. Without WeChat installed, nothing is sent
        // and no share is reported.
        if (!APP.instance.api.isWXAppInstalled) {
            toast("请先安装微信")
            return
        }
        APP.instance.api.sendReq(req)
        mViewModel.courseArticleShare(id)
    }

    /**
     * Returns nothing. It calls courseLearnFinish when the bottom is reached and isFinish is 0.
     * Example: content 3000, viewport 1200 and scrollY 1800 give 3000 <= 3000, which counts as the
     * bottom. A null bean skips the check. Once the reply sets isFinish to 1, later calls stop,
     * but scroll events before that reply can send the request again.
     */
    private fun isScrollViewAtBottom(nsv: NestedScrollView) {
        if (courseArticleDetailBean?.isFinish == 0) {
            val contentViewHeight = nsv.getChildAt(0).height
            val scrollViewheight = nsv.height
            val scrollY = nsv.scrollY
            if (contentViewHeight <= scrollY + scrollViewheight) {
                if (courseArticleDetailBean?.isFinish == 0)
                    mViewModel.courseLearnFinish(id)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        mEnterTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Reported in whole seconds because integer division drops the remainder. For example,
        // 2500 ms sends 2, and 800 ms gives 0, so nothing is sent.
        val residenceTime = System.currentTimeMillis() - mEnterTime
        if (residenceTime / 1000 > 0) {
            mViewModel.saveReadTime(residenceTime.toInt() / 1000)
        }
    }

    /**
     * A new intent switches to its id and reloads. The previous bean stays in place until the new
     * detail reply replaces it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            id = intent.getStringExtra("id").toString()
            mViewModel.courseArticleDetail(id)
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.articleCommentData.observe(this) {
            toast("留言成功")
        }

        // Acts only when result is true. For type 1 it sums quota over the receiveQuotas entries
        // with quotaType 1; for example, (1,5), (2,3) and (1,2) give 7. It then shows the dialog
        // with that total and the period, and saves receiveShareAward on the cached user. Any
        // other type only shows a toast.
        mViewModel.popNewShareAwardData.observe(this) {
            if (it.result) {
                if (it.type == 1) {
                    var num = it.receiveQuotas.filter {
                        it.quotaType == 1
                    }.sumOf {
                        it.quota
                    }
                    mCenterShareGetDialog.setMessage(num,it.period)
                    mCenterShareGetDialog.show()
                    val user = UserInfoCache.user
                    user?.let {
                        it.receiveShareAward = true
                    }
                    UserInfoCache.setUserInfo(user)
                } else {
                    toast("今日福利领取成功，感谢您的参与")
                }
            }
        }

        mViewModel.courseLearnFinishData.observe(this) {
            courseArticleDetailBean?.isFinish = 1
        }

        // Praise success sets the flag and adds one to the local count instead of reloading the
        // detail, so the shown count is kept locally until the next detail load.
        mViewModel.articlePraiseData.observe(this) {
            courseArticleDetailBean?.let {
                it.isPraise = 1
            }
            courseArticleDetailBean?.let {
                it.praiseCount += 1
            }
            initPraise()
        }

        // Mirrors the praise case: clears the flag and subtracts one.
        mViewModel.cancelPraiseData.observe(this) {
            courseArticleDetailBean?.let {
                it.isPraise = 0
            }
            courseArticleDetailBean?.let {
                it.praiseCount -= 1
            }
            initPraise()

        }

        mViewModel.articleFavoritesData.observe(this) {
            courseArticleDetailBean?.let {
                it.isFavorites = 1
            }
            courseArticleDetailBean?.let {
                it.favoritesCount += 1
            }
            initFavorites()
        }

        mViewModel.cancelFavoritesData.observe(this) {
            courseArticleDetailBean?.let {
                it.isFavorites = 0
            }
            courseArticleDetailBean?.let {
                it.favoritesCount -= 1
            }
            initFavorites()
        }

        // Only the share count changes, because a share has no on/off flag.
        mViewModel.articleShareData.observe(this) {
            courseArticleDetailBean?.let {
                it.shareCount += 1
            }
            initShare()

        }

        // Each detail reply replaces the cached bean, refills the header and bottom bar, and
        // rewires the course link and the previous/next rows. Only the exact text "<br/>" is
        // removed before loading. Both logE calls print it.content, the text before replacement.
        mViewModel.courseArticleDetailData.observe(this) {
            courseArticleDetailBean = it
            mBind.textTitle.text = it.title
            mBind.image.load(it.courseImgUrl)
            mBind.textCourseName.text = it.courseName
            mBind.textCourseTime.text = it.courseTime
            mBind.textCourseInto.setOnClickListener { _ ->
                CourseListActivity.startAction(this,it.courseId)
            }
            mBind.textPublishTime.text = "首发时间：${it.publishTime}"
            var content = it.content
            logE(it.content)
            content = content.replace("<br/>", "")
            logE(it.content)
            // The HTML is loaded with a null base URL, declared as utf-8.
            mBind.webView.loadDataWithBaseURL(null,content,"text/html","utf-8",null)

            // Rows with no neighbouring article are hidden. Tapping a shown row opens that
            // article's id through startAction.
            if (it.previousArticle == null) {
                mBind.linearPrevious.gone()
            } else {
                mBind.linearPrevious.visible()
                mBind.linearPrevious.setOnClickListener { _ ->
                    startAction(this,it.previousArticle.id)
                }
                mBind.textPreviousTitle.text = it.previousArticle.title
            }

            if (it.nextArticle == null) {
                mBind.linearNext.gone()
            } else {
                mBind.linearNext.visible()
                mBind.linearNext.setOnClickListener { _ ->
                    startAction(this,it.nextArticle.id)
                }
                mBind.textNextTitle.text = it.nextArticle.title
            }


            initPraise()
            initFavorites()
            initShare()

        }
    }

    /**
     * Chooses the icon from isPraise. The label shows the plain word for praise when the count is
     * 0, and the number otherwise.
     */
    fun initPraise() {
        if (courseArticleDetailBean?.isPraise == 1) {
            mBind.textPraise.helper.setIconNormalTop(getDrawable(R.mipmap.ic_course_praise))
        } else {
            mBind.textPraise.helper.setIconNormalTop(getDrawable(R.mipmap.ic_course_unpraise))
        }
        if (courseArticleDetailBean?.praiseCount == 0) {
            mBind.textPraise.text = "赞"
        } else {
            mBind.textPraise.text = "${courseArticleDetailBean?.praiseCount}"
        }
    }
    /**
     * Called on the main thread for each posted WxShareMessage. It requests the share award with
     * code 101, and popNewShareAwardData delivers the result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: WxShareMessage) {
        mViewModel.popNewShareAward(101)
    }

    /**
     * Shows the plain word for share when the count is 0, and the number otherwise.
     */
    fun initShare() {
        if (courseArticleDetailBean?.shareCount == 0) {
            mBind.textShare.text = "分享"
        } else {
            mBind.textShare.text = "${courseArticleDetailBean?.shareCount}"
        }
    }

    /**
     * Same pattern as initPraise, based on isFavorites and favoritesCount.
     */
    fun initFavorites() {
        if (courseArticleDetailBean?.isFavorites == 1) {
            mBind.textCollect.helper.setIconNormalTop(getDrawable(R.mipmap.ic_course_collect))
        } else {
            mBind.textCollect.helper.setIconNormalTop(getDrawable(R.mipmap.ic_course_uncollect))
        }
        if (courseArticleDetailBean?.favoritesCount == 0) {
            mBind.textCollect.text = "收藏"
        } else {
            mBind.textCollect.text = "${courseArticleDetailBean?.favoritesCount}"
        }
    }

    companion object {
        /**
         * Puts the id in the "id" extra, which is the only extra this activity reads.
         */
        fun startAction(
            context: Context,
            id: String
        ) {
            val intent = Intent(context, CourseDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

}
