/*
 * Holds, as compile-time string constants, the development server's base address, the relative
 * endpoint paths used by the app's network calls, and the success code that ResponseParser checks
 * each response against. Paths are grouped by feature under comments. Most paths have no leading
 * slash and go under DEV_URL, which ends in a slash. Several constants hold the same path value,
 * so picking one name over another changes nothing in the request. Anything that must differ
 * between such calls has to be sent in the request parameters.
 */
package com.mb.xinhua.app.api

/**
 * As an object holding only const vals, it has no state and no initialisation order to respect,
 * and each reference is inlined where it is used.
 */
object NetUrl {

    /**
     * This is the only full address in the object. Its trailing slash lets a relative path such as
     * user/info follow directly, giving .../api/user/info when the two are concatenated.
     */
    const val DEV_URL = "https://api.service.example/api/"  //开发服务器


    /**
     * ResponseParser throws a ParseException with the server's code and message whenever the
     * envelope's code is not equal to this value. A code of 200 is therefore required before any
     * data is returned to the caller.
     */
    const val SUCCESS_CODE = 200


    //商品
    const val PRODUCT_LIST = "product/list"
    /**
     * This path and the dosage variant on the next line are separate server endpoints under
     * product/, not one endpoint switched by a parameter.
     */
    const val PRODUCT_NEW_SKU_LIST = "product/newSkuList"
    const val PRODUCT_NEW_DOSAGE_SKU_LIST = "product/newDosageSkuList"
    //团队版本商品列表（/product/teamList）
    const val TEAM_LIST = "product/teamList"
    /**
     * This path begins with a slash, as do validPackage, talkHistory and wisdomAnswerHistory. All
     * the other paths here do not, so the code that joins paths to DEV_URL receives both forms.
     */
    const val productQuotaCompareV2 = "/product/quota/compareV2" // 商品额度对比新（V2版本）
    // 当期有效商品套餐列表（叠加根据skuId去重）
    const val validPackage = "/user/quota/valid/package"
    // 升级时预计订单应付金额
    const val EXPECT_ORDER = "team/expectOrder"
    // 当期有效sku
    const val CURRENT_SKU = "team/currentEffectiveSku"
    /**
     * This path sits under package/ rather than product/ or team/, even though it is grouped with
     * the product calls.
     */
    const val queryDiscount = "package/queryDiscount"
    
    //批量修改兑换码
    const val COMPANYEXCHANGECODE = "conversion-code/exchange"
    const val pageExchange = "conversion-code/page/exchange"


    //登录
    const val LOGIN = "auth/login"
    /**
     * UPDATEPASSWORD and LOGOUT share the auth/ prefix with LOGIN, as do ONE_CLICK_LOGIN,
     * UNREGISTER and UNREGISTERNEW further down.
     */
    const val UPDATEPASSWORD = "auth/updatePassword"
    const val LOGOUT = "auth/logout"

    const val SMS_SEND = "sms/send"

    //商品-微信支付
    const val ORDER_CREATE = "team/createOrder"
    //商品-微信支付-查询订单
    const val QUERY_ORDER = "team/orderQuery"

    const val UPLOAD_SIGNA = "upload/getUploadSignature"//获取临时授权
    const val USER_EDIT = "user/edit"//修改用户信息
    const val USER_INFO = "user/info"
    /**
     * user/ext/info is a different path from user/info, so the basic and extended profile data
     * come from two separate requests.
     */
    const val USER_EXT_INFO = "user/ext/info"
    //注销用户
    const val UNREGISTER = "auth/unregister"
    //新注销（团队基础版）
    const val UNREGISTERNEW = "auth/new/unregister"
    //是否第一次引导
    const val NOVICE_GUIDE = "user/isNoviceGuide"
    //是否首次付费
    const val decideFirstPay = "user/decideFirstPay"
    //完善信息引导页
    const val userPerfectActivity = "user/perfect/activity"

    //订单列表
    const val ORDER_LIST = "order/list"
    //开票记录
    const val invoiceHistory = "order/invoice/history"
    //开票
    const val orderInvoice = "order/invoice"

    //数据字典
    const val DICTDATA_LIST =   "dictData/list" //根据字典类型描述查询对应列表
    /**
     * The batch form sits under the same dictData/ prefix as DICTDATA_LIST. The dictionary paths
     * near the end of the object use sys_dict_data/ instead.
     */
    const val DICTBATCHLIST =   "dictData/dictBatchList" //根据字典类型描述查询对应列表数组

    //个人中心-用户额度（个人版
    const val USERQUOTABALANCE = "user/quota/balance"
    const val userQuotaMergeRechargeDetails = "user/quota/merge/rechargeDetails"
    /**
     * The userQuotaStatistics/add segment is not under user/quota like the two entries above it,
     * so it is a different server resource.
     */
    const val userQuotaStatistics = "userQuotaStatistics/add"
    //文件列表
    const val FILE_LIST = "documentInfo/page"
    //更新
    const val SAVE_FILE = "document-info/update/line"
    //收藏列表    我的收藏列表 收藏列表1学习  2 范文  3问到素材
    const val myCollectStudy = "user-favorites/search"
    /**
     * This holds the same value as myCollectStudy, so the path alone cannot distinguish study,
     * model essays and material. The category numbers from the comment above have to be sent in
     * the request.
     */
    const val myCollectModelEssay = "user-favorites/search"
    const val myCollectMaterial = "user-favorites/search"
    /**
     * This also resolves to user-favorites/search, as do COURSE_FAVORITES_ARTICLE and
     * userFavorites further down, giving six constants for one endpoint.
     */
    const val myCollectWendao = "user-favorites/search"
    //收藏 参数 longIds  列表
    const val collectAdd = "user-favorites/create"
    //取消收藏    参数longIds
    const val collectDelete = "user-favorites/remove"

    //智能写作
    const val GENERATEOUTLINES = "smartWriting/generateOutlines"
    const val CHECKGENERATETEXT = "smartWriting/checkGenerateText"
    /**
     * Kotlin names are case-sensitive, so GENERATETEXT, GENERATEOUTLINES and GENERATEABSTRACT
     * (smartWriting/) are different endpoints from generateText, generateOutlines and
     * generateAbstract (ai-writing/ and ai-new-writing/) further down.
     */
    const val GENERATETEXT = "smartWriting/generateText"
    /**
     * The check and generate calls in this group are four distinct paths. Nothing in this object
     * ties them into a single request.
     */
    const val CHECKGENERATERESULT = "smartWriting/checkGenerateResult"

    //继续生成文章
    const val continueToGenerateArticle = "smartWriting/continueToGenerateArticle"

    //模版列表
    const val templateList = "smartWriting/templateList"

    //模版内容 AI工具  一键生成标题
    const val generateArticle = "writing-tool/title/writing"

    //内置字典查询
    const val GETCONFIGCONTENTBYNAME = "sysconfig/content"

    //回收站列表
    const val LISTRECYCLE = "document-info/list/recycle"
    //移入回收站
    const val recycleDelete = "document-info/delete/recycle"
    /**
     * This has the same value as recycleDelete just above, so either name sends the request to one
     * endpoint.
     */
    const val DELETEBYID = "document-info/delete/recycle"
    //移动文档
    const val docDelete = "document-info/move/recycle"
    //修改文档名称
    const val docRename = "document-info/rename"
    //文档恢复
    const val docRevert = "document-info/revert"
    //我的文档
    const val getMyDoc = "document-info/query/document"
    //文档分享
    const val docShare = "documentInfo/toShare"
    /**
     * The share pair uses the documentInfo/ spelling, like FILE_LIST and docDetail. SAVE_FILE, the
     * recycle-bin calls and the rename and revert calls use document-info/ with a hyphen instead.
     * Both spellings exist side by side.
     */
    const val docCloseShare = "documentInfo/closeShare"
    //团队成员列表
    const val getCompanyMember = "group-namespace-member/findUsers"
    //创建新的命名空间(空间名)
    const val createSpace = "group-namespace/create"
    //获取命名空间列表
    const val getSpaceList = "group-namespace/find/list"
    //修改命名空间(空间名,命名空间ID)
    const val updateNameSpace = "group-namespace/edit"
    //根据命名空间id删除命名空间
    const val deleteSpace = "group-namespace/remove"
    //退出指定的命名空间
    const val exitSpace = "group-namespace-member/remove"
    //邀请加入共享空间(命名空间ID,邀请成员ID,备注);
    const val addSpaceMember = "group-namespace-member/create"
    //根据成员id和空间id移除成员（只有创建者有）
    const val removeSpaceMember = "group-namespace-member/remove"
    //根据群空间id获取所有的成员
    const val getSpaceMember = "group-namespace-member/member/list"
    //在共享空间下创建文档
    const val createSpaceDoc = "spaceDocument/createDocument"
    //将文件移动到共享空间
    const val moveDocToSpace = "spaceDocument/move"
    //将我的文档拷贝到共享空间，主要是给个人版本拷贝文件到团队的共享空间
    const val copyDocToSpace = "spaceDocument/copy"
    //获取命名空间文档(空间id)
    const val getSpaceDoc = "spaceDocument/findDocumentList"
    //修改命名空间文档名称(文档名称Id和修改的文档名称)
    const val updateSpaceDocName = "spaceDocument/updateDocument"
    //移除命名空间文档(文档id)
    const val removeSpaceDoc = "spaceDocument/remove"


    //搜索栏下方推荐标签
    const val LISTBYTAGTYPE = "smartWriting/listByTagType"
    //素材
    const val TREEBYTAGTYPE = "smartWriting/treeByTagType"
    //文档详情
    const val docDetail = "documentInfo/view"
    // 扣减
    const val AUDIO_TRANS_RECORD_continue = "audio-trans-record/deduct"
    //文档分享详情
    const val docShareDetail = "document/share/generate"
    //导出类型 1word,2pdf  type 请求时加 exportCommentDoc?exportType=
    const val exportCommentDoc = "documentInfo/exportCommentDoc"
    //文档最近新建
    const val documentInfoLatest = "document-info/recommendation/page"
    //更新信息分享
    const val updateDocShare = "document/share/maintain"

    //新思维 --> 问道   搜人名返回
    const val wdQaSearch = "wd/qaSearch"
    //新思维 --> 根据Inspiration返回详情返回归属文章详情和问题列表
    const val WD_ARTICLE_DETAIL = "wd/getArticleDetailNew"
    //新思维 --> 根据Inspiration返回归属文章详情和问题列表
    const val WD_QUESTION_DETAIL = "wd/getQuestionDetailNew"
    //新思维 --> 根据文章id查看详情
    const val getLearningGardenDetail = "smartWriting/learningGardenDetailNew"
    /**
     * Three related paths under smartWriting/ spell the garden segment three ways:
     * learningGardenSearch, learning-garden/home/recommend and learningGarden/getLastWeekAddCount.
     */
    const val learningGardenSearch = "smartWriting/learningGardenSearch"
    const val getHomeRecommend = "smartWriting/learning-garden/home/recommend"
    const val STUDY_COUNT = "smartWriting/learningGarden/getLastWeekAddCount"
    //新思维 --> 获取出处
    const val getKGOutlineList = "wd/getKGOutlineList"
    //新思维 --> 热点问题
    const val getHotQuestions = "wd/getHotQuestions"
    //新思维 --> 搜索热词
    const val getHotwords = "wd/getHotwords"
    //新思维 --> 推荐文章
    const val GET_RECENT_ARTICLES = "wd/getRecentArticles"

    //问道 --> 相关演讲
    const val queryRelatedSpeechList = "wd/queryRelatedSpeechList"
    //问道 --> 相关问题
    const val queryRelatedQuestionList = "wd/queryRelatedQuestionList"
    //问道 --> 相关文章
    const val queryRelatedArticleList = "wd/queryRelatedArticleList"
    //问道 --> 获取演讲分类列表
    const val GET_SPEECH_SCENE_LIST = "wd/getSpeechSceneList"

    //写作  根据id查询写作模版内容
    const val getModelEssay = "smartWriting/materialSearch"
    /**
     * This is identical to getModelEssay above, so either name reaches
     * smartWriting/materialSearch.
     */
    const val METERIALSEARCH = "smartWriting/materialSearch"
    //模版详情
    const val getModelEssayDetail = "smartWriting/materiaDetailNew"
    //素材
    const val getMaterial = "smartWriting/famousQuotesSearch"
    /**
     * getMaterial, getMaterialDetail and FAMOUSQUOTESEARCH further down all hold
     * smartWriting/famousQuotesSearch. List and detail lookups therefore differ only in what is
     * sent with them.
     */
    const val getMaterialDetail = "smartWriting/famousQuotesSearch"
    /**
     * Unlike the two names above, this is a distinct path ending in famousQuotesPay.
     */
    const val materialQuates = "smartWriting/famousQuotesPay"
    //写作，生成摘要
    const val GENERATEABSTRACT = "smartWriting/generateAbstract"
    //写作  ai模版
    const val generateInfo = "ai-new-writing/generate/info"
    //写作  文本  流
    const val generateTextFlow = "ai-new-writing/generate/text"
    //写作  保存
    const val saveTas = "ai-writing/save/task"
    //扣减额度
    const val userModelEssay = "userQuota/deduct"
    //最近学习词典
    const val GET_RECENT_LEARN = "smartWriting/learning/recent/search"
    //清空最近学习词典
    const val CLEAR_RECENT_LEARN = "smartWriting/learning/recent/clean"
    // 保存最近的历史数据
    const val SAVE_CONFIG_RECORD = "config/records/save"


    //提交转写
    const val AUDIO_TRANS_RECORD_manual = "audio/transcription/submit"
    //名言搜索
    const val FAMOUSQUOTESEARCH = "smartWriting/famousQuotesSearch"

    //写作   新文章生成
    const val generateText = "ai-writing/v2/generate/text"

    //创建策划报告
    const val REPORT_SAVE = "report/save"

    //设置：一键登录 上报
    const val ONE_CLICK_LOGIN = "auth/one-click/login"

    const val MERGE_USER = "user/submitUserMerge"
    const val QUERY_MERGE_INFO = "user/queryMergeInfo"

    //查看额度消费明细
    const val CONSUME_QUOTA_INCREASE = "consume/quota/increase"
    /**
     * consume/list sits beside consume/quota/increase and, further down, consume/audio, which is
     * the path for using up recording quota.
     */
    const val CONSUME_LIST = "consume/list"

    //主页 积分数量信息
    const val GET_INTEGRAL_TOTAL = "points/getTotalPoints"
    //主页 积分明细分页接口
    const val GET_INTEGRAL_DETAIL = "points/queryPointDetails"
    // 积分任务列表
    const val GET_TASK_LIST = "task/queryRecommendedTasks"
    // 邀请任务
    const val GET_INVITE_TASK = "task/queryInviteTask"
    // 领取任务积分
    const val GET_TASK_REWARD = "task/receiveReward"
    // 获取未领取奖励和任务接口
    const val GET_UNRECEIVED_REWARD_TASK_SUM = "task/getUnreceivedRewardTaskSum"
    //全部领取
    const val GET_ALL_TASK_REWARD = "task/autoReceiveReward"
    //保存阅读时长
    const val SAVE_READ_TIME = "task/reading"
    //我的页面分享
    const val POP_NEW_SHARE_AWARD = "pop/share/award/v2"
    /**
     * popCompensate and popSave share the pop/ prefix with POP_NEW_SHARE_AWARD, whose path has a
     * v2 segment that these two lack.
     */
    const val popCompensate = "pop/compensate"
    const val popSave = "pop/save"
    //是否显示新年活动
    const val NEW_YEAR_ACTIVE = "active-page-config/new/year/activeList"
    //弹窗配置
    const val GET_POPUP_CONFIG = "popups/list"
    //开始录制
    const val START_RECORD = "audio/start/maintain"
    //bootstrap
    const val BOOTSTRAP = "app/bootstrap"
    //活动横幅
    const val GET_EVENT_BANNER = "activity-adv/list"
    //暂停录制
    const val PAUSE_RECORD = "audio/pause/maintain"
    //结束录制
    const val END_RECORD = "audio/end/maintain"


    /**
     * Receiving a message uses the userMessage/ prefix. Listing, marking read and removing go
     * through message-record/ (USERMESSAGE_LIST, READ, UNREAD, USERMESSAGE_REMOVE).
     */
    const val USERMESSAGE_RECEIVE = "userMessage/receive"
    //默认优惠券
    const val DEFAULT_COUPON = "team/defaultCoupon"
    /**
     * This is another team/ path. The coupon, upgrade-echo, expected-order and current-SKU calls
     * share the same prefix.
     */
    const val SKU_DATA = "team/skuData"
    //用户优惠券
    const val USER_COUPON = "team/userCoupon"
    //升级商品信息回显
    const val ITEM_ECHO = "team/itemEcho"
    const val GET_SUMMARY = "audio/summary"

    const val UPDATE_AUDIO_NAME = "audio/rename"

    const val AUDIO_FILE_MD5_LIST = "audio/list/fileMd5"

    /**
     * This path writes the list summary, while GET_SUMMARY above reads from audio/summary. They
     * are separate endpoints.
     */
    const val UPDATE_AUDIO_SUMMARY = "audio/update/modify/summary"//列表摘要总结

    const val GET_AUDIO_LIST = "audio/list"

    const val GET_AUDIO_DETAIL = "audio/details"

    const val DELETE_AUDIO = "audio/delete"

    /**
     * audio/delete/recycle is separate from audio/delete. RESTORE_AUDIO, at audio/restore/recycle,
     * is the matching restore path for items in the recycle bin.
     */
    const val DELETE_AUDIO_RECYCLE = "audio/delete/recycle"

    const val RESTORE_AUDIO = "audio/restore/recycle" // 回收站恢复

    // 创建录音房
    const val CREATE_ROOM = "audio/create/maintain"

    // 确认录音房
    const val CONFIRM_ROOM = "audio/limited"

    // 下载录音文件
    const val DOWNLOAD_AUDIO = "audio/download"

    // 绑定手机
    const val BIND_PHONE = "user/bindPhone"

    // 上传音频
    const val UPLOAD_AUDIO_FILE = "audio/upload/file"

    // 消耗录音额度
    const val CONSUME_AUDIO_QUOTA = "consume/audio"

    // 实时额度
    const val GET_AUDIO_QUOTA = "user/quota/realtime/quota"

    // 绑定微信
    const val BIND_WECHAT = "wx/bind"

    // 微信登录
    const val WECHAT_LOGIN = "wx/union/login"

    // 解绑微信
    const val UNBIND_WECHAT = "wx/unbind"

    // 校验换绑验证码
    const val CHECK_PHONE = "user/verifyChangeBandCode"

    // 绑定录音设备
    const val BIND_RECORDER_DEVICE = "miaoJiCard/bind"

    // 解绑录音设备
    const val UNBIND_RECORDER_DEVICE = "miaoJiCard/unbind"

    // 获取绑定的录音设备
    const val GET_BOUND_DEVICE = "miaoJiCard/bind/info"

    // 更新设备模式
    const val UPDATE_DEVICE_MODE = "miaoJiCard/mode/update"

    // 更新设备名称
    const val UPDATE_DEVICE_NAME = "miaoJiCard/deviceName/update"

    // 获取消息列表
    const val USERMESSAGE_LIST = "message-record/list"

    /**
     * This shares the ai-writing/v2 prefix with generateText.
     */
    const val v2Check = "ai-writing/v2/check"

    /**
     * This starts the claw-chat/ group: bootstrap, sessions, messages with its history and abort
     * sub-paths, upload, and a quota check.
     */
    const val xinHuaClawBootstrap = "claw-chat/session/bootstrap"
    /**
     * There is no trailing slash here, so any caller that adds a segment after this path must
     * supply the separator itself.
     */
    const val xinHuaClawSessionBase = "claw-chat/sessions"
    const val xinHuaClawMessages = "claw-chat/messages"
    const val xinHuaClawMessagesHistory = "claw-chat/messages/history"
    /**
     * Abort is a sub-path of claw-chat/messages, just as history is on the line above.
     */
    const val xinHuaClawMessagesAbort = "claw-chat/messages/abort"
    const val xinHuaClawUpload = "claw-chat/upload"
    const val xinHuaClawQuota = "claw-chat/check/quota"


    // 单条已读
    const val READ = "message-record/read"

    // 全部已读
    const val UNREAD = "message-record/unRead"

    // 删除消息
    const val USERMESSAGE_REMOVE = "message-record/remove"
    /**
     * Course favourites have their own course/ path, whereas COURSE_FAVORITES_ARTICLE below reuses
     * the generic user-favorites/search.
     */
    const val COURSE_FAVORITES_COURSE = "course/favoritesCourse"
    /**
     * Activating and querying team-edition benefits are two paths under cardGiving/.
     */
    const val activeTeamEditionBenefits = "cardGiving/activeTeamEditionBenefits"
    const val queryTeamEditionBenefits = "cardGiving/queryTeamEditionBenefits"
    //课程详情
    const val COURSE_DETAIL = "course/detail"
    //课程收藏文章
    const val COURSE_FAVORITES_ARTICLE = "user-favorites/search"
    //课程文章
    const val COURSE_ARTICLE_PAGE = "course/articlePage"
    const val COURSE_ARTICLE_DETAIL = "course/articleDetail"
    const val COURSE_ARTICLE_COMMENT = "course/articleComment"
    const val COURSE_ARTICLE_SHARE = "course/articleShare"
    const val COURSE_ARTICLE_PRAISE = "course/articlePraise"
    /**
     * Praise and its cancellation are separate endpoints rather than one toggle. The favourites
     * pair on the next two lines follows the same pattern.
     */
    const val COURSE_ARTICLE_CANCEL_PRAISE = "course/articleCancelPraise"
    const val COURSE_ARTICLE_FAVORITES = "course/articleFavorites"
    const val COURSE_ARTICLE_CANCEL_FAVORITES = "course/articleCancelFavorites"
    /**
     * Three user-data/ paths record sharing, finishing and using content. Each is a separate
     * endpoint.
     */
    const val ADD_SHARE_CONTENT = "user-data/addShareContent"
    const val ADD_FINISH_CONTENT = "user-data/addFinishContent"
    const val ADD_APPLY_CONTENT = "user-data/addUseContent"
    const val COURSE_LEARN_FINISH = "course/learnFinish"
    //——————————————————私人课堂——————————————
    //首页-推荐列表
    const val HOME_RECOMMEND_LIST = "home-recommended/appList"
    //熟人课堂 推荐课程列表
    const val HOME_RECOMMEND_COURSE = "course/homeRecommend"
    //位置行业
    const val regionsQuery = "regions/career/list"
    /**
     * This is the general list under active-page-config/, the same prefix as NEW_YEAR_ACTIVE.
     */
    const val activePageConfigList = "active-page-config/list"

    /*私域*/
    //获取企业成员
    const val findCompanyMemberList = "deptMember/findCompanyMemberList"

    //解除绑定
    const val deptMemberCancel = "deptMember/cancel"
    //生成创建成员数据
    const val deptMemberCreate = "deptMember/create"
    //解绑
    const val deptMemberDelete = "deptMember/delete"
    //再次发送消息
    const val onceMoreSedMessage = "deptMember/onceMoreSedMessage"
    //同意
    const val deptMemberPass = "deptMember/pass"
    //修改角色
    const val deptMemberRoleUpdate = "deptMemberRole/update"
    /**
     * This holds the same value as findCompanyMemberList, so both names reach
     * deptMember/findCompanyMemberList.
     */
    const val deptMemberNotice = "deptMember/findCompanyMemberList"
    //获取私域企业信息
    const val findCompanyInfo = "companyInfo/findCompanyInfo"
    //新的AI接口
    const val generateOutlines = "ai-new-writing/generate/outlines"
    //关键字
    const val generateKeywords = "ai-new-writing/generate/keywords"
    //摘要
    const val generateAbstract = "ai-new-writing/generate/abstract"
    //AI工具
    //扩写
    const val aiExtend = "writing-tool/ai/extend"
    //缩写
    const val aiAbbreviation = "writing-tool/ai/abbreviation"
    //改写
    const val aiRewriting = "writing-tool/ai/rewriting"
    //仿写
    const val aiImitating = "writing-tool/ai/imitating/writing"
    //续写
    const val aiContinued = "writing-tool/ai/continued/writing"
    //大纲
    const val aiOutline = "writing-tool/ai/outline"
    //润色
    const val aiPolishing = "writing-tool/ai/polishing"
    //历史记录
    const val aiHistory = "writing-tool/template/history/all/list"


    //模板
    const val manuscriptDetail = "ai-writing/manuscript/detail"

    //专题
    const val THEMATIC_LIST = "writing-topic/appHome"
    /**
     * The detail path pairs with THEMATIC_LIST under writing-topic/.
     */
    const val THEMATIC_DETAIL = "writing-topic/detail"




    //慧答
    const val talkHistory = "/userBrowseRecord/sessionPage"
    const val wisdomAnswer = "aiQuestionAnswer/sync/answer"
    /**
     * This Flow-named partner of wisdomAnswer is a different path: volcano/answer instead of
     * sync/answer.
     */
    const val wisdomAnswerFlow = "aiQuestionAnswer/volcano/answer"
    const val wisdomAnswerHistory = "/userBrowseRecord/qaPage"
    const val aiQuestionAnswer = "aiQuestionAnswer/quick/content"
    const val touristSave = "tourist/save"

    const val invitationRecord = "user-invitation-record/list"

    const val invitationCode = "user-invitation-record/program/code"

    /**
     * This and the three entries below are separate user-invitation-record/ endpoints: receive,
     * receive/list, not/receive and receive/all.
     */
    const val invitationReceive = "user-invitation-record/receive"

    const val invitationReceiveRecord = "user-invitation-record/receive/list"

    const val getUnReceiveCount = "user-invitation-record/not/receive"

    const val getAllReceive = "user-invitation-record/receive/all"

    //收藏文稿
    const val manuscriptCategory = "ai-writing/manuscript/category"
    const val ORDER_QUOTA_DETAIL = "order/quota/detail"
    /**
     * This is the sixth constant holding user-favorites/search.
     */
    const val userFavorites = "user-favorites/search"

    //活动
    const val getAdslots = "adslots/list"

    //公众号
    const val mobileTool = "mobile/config/tool/list"
    const val newMaterialList = "new-material/list"
    /**
     * getTool shares the adslots/ prefix with getAdslots, adding tool/page.
     */
    const val getTool = "adslots/tool/page"
    /**
     * The home recommendations and search hot words share mobile/config/ with mobileTool, each
     * with its own list path.
     */
    const val homeRecommend = "mobile/config/home/list"
    const val searchHotKey = "mobile/config/keyword/list"

    //会员和额度区别
    const val QUOTACOMPARE_LIST = "quotaCompare/list"
    //权益余量
    const val PROFILE_RIGHTS = "profile/my/rights"
    //升级商品
    const val userCreateTeam = "user/create/team"
    const val userTeam = "user/user/team"
    /**
     * This dictionary source uses sys_dict_data/ with underscores. It is separate from the
     * dictData/ paths in the data-dictionary group, and getTemplateDict adds a template segment.
     */
    const val getPolishDict = "sys_dict_data/list"
    const val getTemplateDict = "sys_dict_data/template/list"
    const val userTeamSwitching = "user/team/switching"


}
