/*
 * Shows the detail of one document chosen by the "type" extra: a model essay, a study item, a
 * WenDao article or question, or otherwise a material. From the same screen the user can apply,
 * collect or share it, and it is marked as read. initView reads the type and the matching
 * serializable bean and asks SearchViewModel for the full detail. The observers in initObserver
 * then replace the bean, put a centered title/source header in front of its HTML, load it into the
 * WebView (materials fill text views instead) and refresh the collect button from isFavorites.
 * Only the lateinit bean that matches mType is ever set, so every branch keyed on mType must read
 * only that bean. Sharing sends a WeChat mini-program message, and the WxShareMessage event that
 * follows over EventBus reports the share and asks for a share award.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Html
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.mb.xinhua.app.APP
import com.mb.xinhua.app.R
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.data.enums.PopType
import com.mb.xinhua.app.data.enums.WebType
import com.mb.xinhua.app.data.message.WxShareMessage
import com.mb.xinhua.app.data.response.ContentBean
import com.mb.xinhua.app.data.response.MaterialBean
import com.mb.xinhua.app.data.response.ModelEssayBean
import com.mb.xinhua.app.data.response.WDArticleDetailBean
import com.mb.xinhua.app.databinding.ActivityInformationDetailBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ext.LiveDataEvent
import com.mb.xinhua.app.ui.viewmodel.SearchViewModel
import com.mb.xinhua.app.utils.CommonUtil
import com.mb.xinhua.app.widget.CenterPopConfigDialog
import com.mb.xinhua.app.widget.CenterShareGetDialog
import com.mb.xinhua.app.widget.CenterToolDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.wc.bot.lib_base.ext.getColorExt
import com.wc.bot.lib_base.ext.getDrawableExt
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.ByteArrayOutputStream
import java.util.regex.Pattern

class InformationDetailActivity : BaseActivity<SearchViewModel, ActivityInformationDetailBinding>() {

    //文档类型，取值见 DocType
    var mType = ""


    /*
    * 0 未收藏
    * 1 已收藏
    * */
    var isFavorites = 0

    //是否是问道相关问题
    var isRelated = false

    //分享奖励弹窗
    lateinit var mCenterShareGetDialog: CenterShareGetDialog

    /**
     * Set on every onResume and read in onPause to get the whole seconds the screen was visible
     * for saveReadTime.
     */
    private var mEnterTime: Long = 0

    //素材
    lateinit var materialBean: MaterialBean


    //范文
    lateinit var modelEssayBean: ModelEssayBean


    //问道
    lateinit var wendaoBean: WDArticleDetailBean


    //学习园地
    lateinit var contentBean: ContentBean


    /**
     * Each branch sets only the bean for its own type; the other lateinit beans stay unset, so any
     * later access keyed on a different type would throw.
     */
    override fun initView(savedInstanceState: Bundle?) {

        // getStringExtra gives null when the extra is missing, and toString() turns that into the
        // literal text "null" rather than a null mType.
        mType = intent.getStringExtra("type").toString()
        mToolbar.setToolbarBackGround(getColorExt(R.color.white))
        // Paired with the unregister in onDestroy; while registered, onMessageEvent receives
        // WxShareMessage.
        EventBus.getDefault().register(this)
        // Built once here so both share-award observers can reuse the same dialog.
        initDialog()
        if (mType == DocType.ModelEssay.getType()) {

            mBind.llMaterial.gone()
            mBind.webView.visible()
            // The cast throws if the extra is absent or of another class, so callers must pass the
            // bean that matches the type.
            modelEssayBean = intent.getSerializableExtra("modelEssayBean") as ModelEssayBean
            mToolbar.initBack("妙笔文库") {
                finish()
            }

            // businessId wins; the plain id is sent only when businessId is null or empty. Study
            // and material requests below pick their id the same way.
            mViewModel.getModelEssayDetail(if (modelEssayBean.businessId.isNullOrEmpty()) modelEssayBean.id else modelEssayBean.businessId)


            mBind.textApply.setOnClickListener {
                // Code 12 is the model essay code also used by onPause and the share award; when
                // the call succeeds, the userQuotaStatisticsData observer opens the editor.
                mViewModel.userQuotaStatistics(12)
            }


        } else if (mType == DocType.Study.getType()) {
            mBind.llMaterial.gone()
            mBind.webView.visible()
            contentBean = intent.getSerializableExtra("contentBean") as ContentBean
            mToolbar.initBack("妙笔文库") {
                finish()
            }
            mViewModel.getLearningGardenDetail(if (contentBean.businessId.isNullOrEmpty()) contentBean.id else contentBean.businessId)


            mBind.textApply.setOnClickListener {
                mViewModel.userQuotaStatistics(11)
            }


        } else if (mType == DocType.WenDao.getType()) {
            mBind.llMaterial.gone()
            mBind.webView.visible()
            wendaoBean = intent.getSerializableExtra("wendaoBean") as WDArticleDetailBean
            mToolbar.initBack("新华问道") {
                finish()
            }

            // Related questions and articles use different endpoints. Both strip the uid at its
            // first underscore, e.g. "123_4" is sent as "123". isRelated is kept for collecting,
            // sharing and applying.
            if (wendaoBean.isRelated) {
                isRelated = wendaoBean.isRelated
                mViewModel.getWdQuestionDetail(removeAfterFirstUnderscore(wendaoBean.uid))
            } else {
                isRelated = wendaoBean.isRelated
                mViewModel.getWdArticleDetail(removeAfterFirstUnderscore(wendaoBean.uid))
            }



            mBind.textApply.setOnClickListener {
                mViewModel.userQuotaStatistics(15)

            }


        } else {
            // Materials show the native text block and hide the WebView, so onPageFinished never
            // runs for them.
            mBind.llMaterial.visible()
            mBind.webView.gone()
            materialBean = intent.getSerializableExtra("materialBean") as MaterialBean
            mToolbar.initBack(materialBean.firstTagName) {
                finish()
            }
            mBind.textApply.setOnClickListener {
                // Materials open CenterToolDialog instead of recording quota, so the
                // userQuotaStatisticsData path is not reached from here.
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(CenterToolDialog(this))
                    .show()
            }
            mViewModel.getMaterialDetail(if (materialBean.businessId.isNullOrEmpty()) materialBean.id else materialBean.businessId)

            // The popup config is asked for at once for materials; the other types ask for it only
            // after their detail arrives.
            mViewModel.getConfigDialogInfo(PopType.UseMagicStudy.getType())
        }

        // Branches on the current state and the type: 0 adds and 1 removes. The button's look only
        // changes when collectAddData or collectDeleteData fires.
        mBind.textCollect.setOnClickListener {
            if (isFavorites == 0 && mType == DocType.ModelEssay.getType()) {
                mViewModel.collectAdd(
                    modelEssayBean.id,
                    DocType.ModelEssay.getType(),
                    modelEssayBean.title
                )
            } else if (isFavorites == 0 && mType == DocType.Material.getType()) {
                // Materials pass their content text, not a title, as the collected name.
                mViewModel.collectAdd(
                    materialBean.id,
                    DocType.Material.getType(),
                    materialBean.content
                )
            } else if (isFavorites == 0 && mType == DocType.Study.getType()) {
                mViewModel.collectAdd(
                    contentBean.id,
                    DocType.Study.getType(),
                    contentBean.title
                )
            } else if (isFavorites == 0 && mType == DocType.WenDao.getType()) {
                // WenDao sends "2" for related questions and "1" otherwise, the same split used
                // for wendaoType when sharing.
                if (isRelated) {
                    mViewModel.collectAddWendao(
                        wendaoBean.uid,
                        DocType.WenDao.getType(),
                        wendaoBean.question,
                        "2"
                    )
                } else {
                    mViewModel.collectAddWendao(
                        wendaoBean.uid,
                        DocType.WenDao.getType(),
                        wendaoBean.title,
                        "1"
                    )
                }

            } else if (isFavorites == 1 && mType == DocType.ModelEssay.getType()) {
                mViewModel.collectDelete(modelEssayBean.id, DocType.ModelEssay.getType())
            } else if (isFavorites == 1 && mType == DocType.Material.getType()) {
                mViewModel.collectDelete(materialBean.id, DocType.Material.getType())
            } else if (isFavorites == 1 && mType == DocType.Study.getType()) {
                mViewModel.collectDelete(contentBean.id, DocType.Study.getType())
            } else if (isFavorites == 1 && mType == DocType.WenDao.getType()) {
                if (isRelated) {
                    mViewModel.collectDeleteWendao(wendaoBean.uid, DocType.WenDao.getType(), "2")
                } else {
                    mViewModel.collectDeleteWendao(wendaoBean.uid, DocType.WenDao.getType(), "1")
                }

            }
        }


        mBind.webView.setVerticalScrollBarEnabled(false)

        // After the page loads, injected script caps images at the page width, the bottom bar
        // appears, and the bottom check runs at once, so content shorter than the screen counts as
        // read without any scrolling.
        mBind.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // WebView 页面加载完成后调整图片大小
                view?.loadUrl("javascript:(function() {" +
                        "var imgs = document.getElementsByTagName('img');" +
                        "for (var i = 0; i < imgs.length; i++) {" +
                        "    imgs[i].style.maxWidth = '100%';" +
                        "    imgs[i].style.height = 'auto';" +
                        "}" +
                        "})()")

                mBind.llBottom.visible()
                isScrollViewAtBottom(mBind.scrollView)

            }


        }

        // Needed for the script that onPageFinished injects.
        mBind.webView.settings.javaScriptEnabled = true

        // WenDao shares its uid and the other types their id; an unknown type shares an empty id.
        mBind.textShare.setOnClickListener {
            val id = when (mType) {
                DocType.ModelEssay.getType() -> {
                    modelEssayBean.id
                }
                DocType.Study.getType() -> {
                    contentBean.id
                }
                DocType.Material.getType() -> {
                    materialBean.id
                }
                DocType.WenDao.getType() -> {
                    wendaoBean.uid
                }
                else -> ""
            }
            shareToWechat(id)
        }

        // Every scroll change rechecks the bottom; isRecordFinish keeps the report to a single
        // call.
        mBind.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
            isScrollViewAtBottom(v)
        })
    }

    /**
     * Starts true and flips to false on the first bottom hit, so addFinishContent is sent at most
     * once per screen instance.
     */
    var isRecordFinish = true
    /**
     * Compares the child's height with scroll offset plus visible height. For example, a 3000px
     * child in a 1000px view counts as bottom once scrollY reaches 2000. A child shorter than the
     * view counts as bottom at scrollY 0. The scroll view must have a child.
     */
    private fun isScrollViewAtBottom(view: NestedScrollView) {
        val scrollableHeight = view.getChildAt(0).height
        val viewHeight = view.height
        val scrollY = view.scrollY
        val isBottom = scrollableHeight <= scrollY + viewHeight

        //请求阅读完成的接口
        if (isRecordFinish) {
            if (isBottom) {
                isRecordFinish = false
                mViewModel.addFinishContent(getBusinessId(), mType)
            }
        }
    }

    /**
     * Unlike the detail requests in initView, this returns id (uid for WenDao), never businessId;
     * unknown types give an empty string.
     */
    private fun getBusinessId(): String {
        return when (mType) {
            DocType.ModelEssay.getType() -> {
                modelEssayBean.id
            }
            DocType.Study.getType() -> {
                contentBean.id
            }
            DocType.Material.getType() -> {
                materialBean.id
            }
            DocType.WenDao.getType() -> {
                wendaoBean.uid
            }
            else -> ""
        }
    }

    /**
     * Keeps the text before the first underscore: "abc_1_2" gives "abc", "_x" gives an empty
     * string, and input with no underscore comes back whole.
     */
    fun removeAfterFirstUnderscore(input: String): String {
        val index = input.indexOf('_')
        return if (index != -1) {
            input.substring(0, index)
        } else {
            input
        }
    }


    /**
     * The single dialog is reused; both share-award observers set its message before showing it.
     */
    private fun initDialog() {
        mCenterShareGetDialog =
            XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(
                CenterShareGetDialog(this@InformationDetailActivity)
            ) as CenterShareGetDialog

    }

    override fun initObserver() {
        super.initObserver()

        // Runs after a successful quota record. It reports the apply, then opens
        // DocWebViewActivity for the type; no branch covers materials, so for them only
        // addApplyContent is sent.
        mViewModel.userQuotaStatisticsData.observe(this@InformationDetailActivity) {
            mViewModel.addApplyContent(getBusinessId(), mType)
            if (mType == DocType.ModelEssay.getType()) {
                "范文的".logE()
                DocWebViewActivity.startAction(
                    this,
                    WebType.ModelEssay.getType(),
                    modelEssayBean.id
                )
            } else if (mType == DocType.Study.getType()) {
                "学习园地".logE()
                DocWebViewActivity.startAction(this, WebType.Study.getType(), contentBean.id)

            } else if (mType == DocType.WenDao.getType()) {
                "问道".logE()
                // WenDao also passes an empty string and isRelated, so the editor knows which kind
                // of item it is.
                DocWebViewActivity.startAction(
                    this,
                    WebType.WenDao.getType(),
                    wendaoBean.uid,
                    "",
                    isRelated
                )


            }
        }

        // Opens the model essay editor directly with the id of the current bean.
        mViewModel.userModelEssayData.observe(this@InformationDetailActivity) {
            DocWebViewActivity.startAction(this, WebType.ModelEssay.getType(), modelEssayBean.id)

        }


        //问道
        mViewModel.wdArticleDetailData.observe(this@InformationDetailActivity) {
            // Read before the fetched bean replaces wendaoBean, so the header follows the flag
            // from the intent rather than the one on the response; isRelated itself is not changed
            // here.
            val related = wendaoBean.isRelated
            wendaoBean = it
            // Related questions use question and pubtime for the header; articles use title and
            // pubdate. Both go through timeConvert.
            if (related) {
                wendaoBean.content =
                    "<p style=\"text-align: center;\"><strong><span style=\"font-size: 18px; color: #353a47;\">${it.question}</span></strong></p>\n" +
                            "<p style=\"text-align: center;\"><span style=\"font-size: 12px; color: #9da3b1;\">${it.source}&nbsp; ${
                                timeConvert(
                                    it.pubtime
                                )
                            }</span></p>" + wendaoBean.content
            } else {
                wendaoBean.content =
                    "<p style=\"text-align: center;\"><strong><span style=\"font-size: 18px; color: #353a47;\">${it.title}</span></strong></p>\n" +
                            "<p style=\"text-align: center;\"><span style=\"font-size: 12px; color: #9da3b1;\">${it.source}&nbsp; ${
                                timeConvert(
                                    it.pubdate
                                )
                            }</span></p>" + wendaoBean.content
            }

            mViewModel.getConfigDialogInfo(PopType.UseMagicStudy.getType())

            // With a null base URL the HTML is loaded as given; onPageFinished then adds the
            // bottom bar and checks for the bottom.
            mBind.webView.loadDataWithBaseURL(
                null,
                wendaoBean.content,
                "text/html",
                "utf-8",
                null
            )
            // Favorite state comes from the fetched detail, not from the bean the caller passed.
            isFavorites = wendaoBean.isFavorites
            collectShow()

        }

        //范文
        mViewModel.modelEssayDetailData.observe(this@InformationDetailActivity) {
            modelEssayBean = it
            // Model essays have no source line, only the date from createTime, and they ask for
            // the UseMagicLibrary popup; the other types ask for UseMagicStudy.
            modelEssayBean.formatContent =
                "<p style=\"text-align: center;\"><strong><span style=\"font-size: 18px; color: #353a47;\">${it.title}</span></strong></p>\n" +
                        "<p style=\"text-align: center;\"><span style=\"font-size: 12px; color: #9da3b1;\"> ${
                            CommonUtil.getSubStringTime(it.createTime)
                        }</span></p>" + modelEssayBean.formatContent


            mBind.webView.loadDataWithBaseURL(
                null,
                modelEssayBean.formatContent,
                "text/html",
                "utf-8",
                null
            )
            mViewModel.getConfigDialogInfo(PopType.UseMagicLibrary.getType())

            isFavorites = modelEssayBean.isFavorites
            collectShow()
        }

        //学习园地
        mViewModel.learningGardenDetailData.observe(this@InformationDetailActivity) {
            contentBean = it
            contentBean.formatContent =
                "<p style=\"text-align: center;\"><strong><span style=\"font-size: 18px; color: #353a47;\">${it.title}</span></strong></p>\n" +
                        "<p style=\"text-align: center;\"><span style=\"font-size: 12px; color: #9da3b1;\">${it.source}&nbsp; ${
                            CommonUtil.getSubStringTime(it.publishTime)
                        }</span></p>" + contentBean.formatContent

            mBind.webView.loadDataWithBaseURL(
                null,
                contentBean.formatContent,
                "text/html",
                "utf-8",
                null
            )
            mViewModel.getConfigDialogInfo(PopType.UseMagicStudy.getType())
            isFavorites = contentBean.isFavorites
            collectShow()
        }



        // Only the first config entry is shown; a null or empty list shows nothing.
        mViewModel.popupConfigInfo.observe(this) {
            if (!it.isNullOrEmpty()) {
                XPopup.Builder(this)
                    .asCustom(
                        CenterPopConfigDialog(
                            this,
                            it[0]
                        )
                    )
                    .show()
            }


        }


        //素材
        mViewModel.materialBeanDetailData.observe(this@InformationDetailActivity) {
            // Only the first record is used; an empty records list throws
            // IndexOutOfBoundsException.
            materialBean = it.records[0]
            mBind.textFirstName.text = materialBean.firstTagName
            mBind.textLastName.text = materialBean.lastTagName
            // The regex removes every run of newlines and whitespace before parsing, e.g. "<p>a
            // b</p>" becomes "<p>ab</p>". The HTML is then parsed in compact mode.
            mBind.textContent.text =
                Html.fromHtml(
                    materialBean.content.replace("[\\n\\s]+".toRegex(), ""),
                    Html.FROM_HTML_MODE_COMPACT
                )
            isFavorites = materialBean.isFavorites
            collectShow()
        }



        // Sets the local state, then marks the held bean and posts it on the LiveDataEvent stream
        // for its type. Any type that is not model essay, study or WenDao is handled as a
        // material.
        mViewModel.collectAddData.observe(this) {
            isFavorites = 1
            collectShow()

            if (mType == DocType.ModelEssay.getType()) {
                modelEssayBean.isFavorites = 1
                LiveDataEvent.modelEssayEvent.postValue(modelEssayBean)
            } else if (mType == DocType.Study.getType()) {
                contentBean.isFavorites = 1
                LiveDataEvent.contentEvent.postValue(contentBean)

            } else {
                if (mType == DocType.WenDao.getType()) {
                    wendaoBean.isFavorites = 1
                    LiveDataEvent.wendaoEvent.postValue(wendaoBean)
                } else {
                    materialBean.isFavorites = 1
                    LiveDataEvent.materialEvent.postValue(materialBean)
                }

            }
        }
        // Mirrors the add observer with state 0.
        mViewModel.collectDeleteData.observe(this) {
            isFavorites = 0
            collectShow()
            if (mType == DocType.ModelEssay.getType()) {
                modelEssayBean.isFavorites = 0
                LiveDataEvent.modelEssayEvent.postValue(modelEssayBean)
            } else if (mType == DocType.Study.getType()) {
                contentBean.isFavorites = 0
                LiveDataEvent.contentEvent.postValue(contentBean)

            } else {

                if (mType == DocType.WenDao.getType()) {
                    wendaoBean.isFavorites = 0
                    LiveDataEvent.wendaoEvent.postValue(wendaoBean)
                } else {
                    materialBean.isFavorites = 0
                    LiveDataEvent.materialEvent.postValue(materialBean)
                }

            }


        }


        // Nothing happens unless result is true. The dialog shows the returned quota and period,
        // and the cached user is marked as having received the share award.
        mViewModel.popShareAwardData.observe(this) {
            if (it.result) {

                mCenterShareGetDialog.setMessage(it.quota, it.period)
                mCenterShareGetDialog.show()
                val user = UserInfoCache.getUser()
                user?.receiveShareAward = true
                UserInfoCache.setUserInfo(user)
            }

        }


        // For type 1 only entries with quotaType 1 are summed. For example, quotas 10 and 5 of
        // type 1 plus 3 of type 2 show 15. Any other type only shows a toast.
        mViewModel.popNewShareAwardData.observe(this) {
            if (it.result) {
                if (it.type == 1) {
                    val filterList =
                        it.receiveQuotas.filter { it.quotaType == 1 }
                    var quota = 0
                    filterList.forEach {
                        quota += it.quota
                    }

                    mCenterShareGetDialog.setMessage(quota, it.period)
                    mCenterShareGetDialog.show()
                    val user = UserInfoCache.getUser()
                    user?.receiveShareAward = true
                    UserInfoCache.setUserInfo(user)

                } else {
                    toast("今日福利领取成功，感谢您的参与")
                }

            }


        }


    }

    /**
     * Only a string of exactly ten digits is read as epoch seconds. It is padded with "000" to
     * milliseconds and formatted as yyyy-MM-dd; a 13-digit millisecond value or already formatted
     * text is returned unchanged.
     */
    private fun timeConvert(pubdate: String): String {


        val millisecondsPattern = Pattern.compile("^\\d{10}$")
        val matcher = millisecondsPattern.matcher(pubdate)
        return if (matcher.matches()) {

            val milliseconds = (pubdate + "000").toLong()
            val formattedDate =
                TimeUtils.millis2String(milliseconds, "yyyy-MM-dd")
            formattedDate
        } else {
            pubdate
        }
    }


    /**
     * Shows the button on the first call. Any isFavorites value other than 0 gives the collected
     * label and icon.
     */
    fun collectShow() {
        if (mBind.textCollect.visibility == View.GONE) {
            mBind.textCollect.visible()
        }
        if (isFavorites == 0) {
            mBind.textCollect.text = "收藏"
            mBind.textCollect.helper.setIconNormalLeft(
                getDrawableExt(R.mipmap.ic_detail_collect_delete_white)
            )
        } else {
            mBind.textCollect.text = "已收藏"
            mBind.textCollect.helper.setIconNormalLeft(
                getDrawableExt(R.mipmap.ic_detail_collect_add_white)
            )
        }
    }


    /**
     * Builds a mini-program message whose path carries the item id; materials open a fixed page
     * without one. The title is picked by type, and the thumbnail is a snapshot of the visible
     * content view. The request is sent to a chat session only if WeChat is installed; otherwise a
     * toast is shown.
     */
    private fun shareToWechat(id: String) {
        val req = SendMessageToWX.Req()
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "https://share.example" // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2
        miniProgramObj.path =
            if (mType == DocType.Material.getType()) "/packageA/pages/materialPage/index?channelId=fxadappjjhy" else if (mType == DocType.ModelEssay.getType()) "/pages/webView/index?channelId=fxadappfwhy&action=modelEssay&id=$id" else if (mType == DocType.Study.getType()) "/pages/webView/index?channelId=fxadappxxhy&action=modelLearning&id=$id" else if (mType == DocType.WenDao.getType()) {
                if (isRelated) {
                    "/pages/webView/index?action=wendao&id=" + id + "+&wendaoType=2"
                } else {
                    "/pages/webView/index?action=wendao&id=" + id + "+&wendaoType=1"
                }
            } else ""   //小程序路径

        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = "【新华妙笔】分享：${
            if (mType == DocType.Material.getType()) materialBean.title
            else if (mType == DocType.ModelEssay.getType()) modelEssayBean.title
            else if (mType == DocType.Study.getType()) contentBean.title
            else if (mType == DocType.WenDao.getType()) if (isRelated) {
                wendaoBean.question
            } else wendaoBean.title

            else ""
        }"

        // Materials snapshot the native text block and the other types the WebView, matching which
        // of the two initView made visible.
        var myBitmap = if (mType == DocType.Material.getType()) {
            ImageUtils.view2Bitmap(mBind.llMaterial)
        } else {
            ImageUtils.view2Bitmap(mBind.webView)
        }
        // A portrait snapshot is cropped to a square from its top-left corner, e.g. 1080x3000
        // becomes 1080x1080.
        if (myBitmap != null && myBitmap.width < myBitmap.height) {
            myBitmap = ImageUtils.clip(myBitmap, 0, 0, myBitmap.width, myBitmap.width)
        }

        // Passing true recycles the bitmap inside bmpToByteArray, so myBitmap must not be used
        // after this line.
        msg.thumbData = bmpToByteArray(myBitmap, true)

        // Gives "miniProgram" followed by the current milliseconds, so each request gets its own
        // transaction text.
        req.transaction = buildTransaction("miniProgram")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession  // 分享给好友

        if (!APP.instance.api.isWXAppInstalled) {
            toast("请先安装微信")
        } else {
            APP.instance.api.sendReq(req)
        }
    }

    /**
     * A null type yields the timestamp alone.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }

    /**
     * Compresses to JPEG at quality 100, then lowers quality by 5 and recompresses until the bytes
     * fit in 128KB or quality reaches 0. That is at most 20 extra passes, and the result can still
     * be larger than the limit at quality 0.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray? {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output)
        var quality = 100
        var bytes: ByteArray = output.toByteArray()
        // 缩略图超过 128KB 时逐步降低压缩质量
        while (bytes.size > 128 * 1024 && quality > 0) {
            quality -= 5
            output.reset()
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output)
            bytes = output.toByteArray()
        }
        if (needRecycle) {
            bmp.recycle()
        }
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bytes
    }


    /**
     * Only non-null beans are added as extras. Callers must pass the bean that matches type,
     * because initView casts exactly that extra.
     */
    companion object {
        fun startAction(
            context: Context,
            type: String,
            modelEssayBean: ModelEssayBean? = null,
            materialBean: MaterialBean? = null,
            contentBean: ContentBean? = null,
            wendaoBean: WDArticleDetailBean? = null
        ) {
            val intent = Intent(context, InformationDetailActivity::class.java)
            intent.putExtra("type", type)
            modelEssayBean?.let {
                intent.putExtra("modelEssayBean", modelEssayBean)
            }
            materialBean?.let {
                intent.putExtra("materialBean", materialBean)
            }
            contentBean?.let {
                intent.putExtra("contentBean", contentBean)
            }
            wendaoBean?.let {
                intent.putExtra("wendaoBean", wendaoBean)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The timer restarts on every resume, so each visible stretch is measured and saved on its
     * own.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false).statusBarColor(R.color.white).init()
        mEnterTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        val mLeaveTime = System.currentTimeMillis()
        val stayTime: Long = mLeaveTime - mEnterTime
        // Integer division drops fractions: 1999 ms saves 1 second, and less than 1000 ms saves
        // nothing. Materials also report under 12.
        if (stayTime / 1000 > 0) {
            mViewModel.saveReadTime(
                stayTime.toInt() / 1000,
                if (mType == DocType.WenDao.getType()) {
                    15 //问道
                } else if (mType == DocType.Study.getType()) {
                    11  //学习园地
                } else {
                    12       //范文库
                }
            )
        }
    }

    /**
     * Delivered on the main thread. The share is reported for every type, but materials get no
     * award request because no branch matches them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: WxShareMessage) {
        "分享成功".logE()
        mViewModel.addShareContent(getBusinessId(), mType)
        if (mType == DocType.WenDao.getType()) {
            mViewModel.popNewShareAward(15) //问道
        } else if (mType == DocType.Study.getType()) {
            mViewModel.popNewShareAward(11) //学习园地
        } else if (mType == DocType.ModelEssay.getType()) {
            mViewModel.popNewShareAward(12) //范文库
        }
    }

    override fun onDestroy() {
        // Unregisters before the base teardown, so no share event reaches a destroyed screen.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
