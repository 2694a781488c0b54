package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.EventBannerBean
import com.mb.xinhua.app.data.response.ICPBean
import com.mb.xinhua.app.data.response.IntegralDetailBean
import com.mb.xinhua.app.data.response.InviteTaskBean
import com.mb.xinhua.app.data.response.MineLinkBean
import com.mb.xinhua.app.data.response.RechargeDetailBean
import com.mb.xinhua.app.data.response.RechargeVoList
import com.mb.xinhua.app.data.response.ShareGetBean
import com.mb.xinhua.app.data.response.TaskInfoBean
import com.mb.xinhua.app.data.response.UserExtInfoBean
import com.mb.xinhua.app.data.response.UserInfoBean
import com.mb.xinhua.app.data.response.UserQuotaByUserIdBean
import com.mb.xinhua.app.data.response.UserTeamBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

import java.util.ArrayList

/**
 * ViewModel for the mine screen. Each method sends one request through rxHttpRequest and tags it
 * with a requestCode string.
 */
class MineViewModel : BaseViewModel() {


    val userInfo = MutableLiveData<UserInfoBean>()
    val userExtInfo = MutableLiveData<UserExtInfoBean>()
    val weChatQRCodeInfo = MutableLiveData<String>()
    val taskRuleInfo = MutableLiveData<String>()
    val userQuotaByUserIdInfo = MutableLiveData<UserQuotaByUserIdBean>()
    val unRegisterData = MutableLiveData<Any>()
    val exchangeCodeData = MutableLiveData<Any>()
    val userQuotaMergeRechargeDetailsInfo = MutableLiveData<RechargeDetailBean>()
    val logoutData = MutableLiveData<Any>()
    val userTeamSwitchingInfo = MutableLiveData<Any>()
    val queryUpAppLinkData = MutableLiveData<MineLinkBean>()
    val unReadData = MutableLiveData<Int>()
    val popShareAwardData = MutableLiveData<ShareGetBean>()
    val getICPData = MutableLiveData<ICPBean>()
    val userTeamInfo = MutableLiveData<ArrayList<UserTeamBean>>()
    val userCreateTeamInfo = MutableLiveData<Any>()
    val userPerfectActivityData = MutableLiveData<Any>()
    val integralTotalInfo = MutableLiveData<Long>()
    val taskListInfo = MutableLiveData<ApiPagerResponse<TaskInfoBean>>()
    val integralDetailInfo = MutableLiveData<ApiPagerResponse<IntegralDetailBean>>()
    val inviteTaskInfo = MutableLiveData<InviteTaskBean>()
    val taskRewardInfo = MutableLiveData<Any>()
    val eventBannerInfo = MutableLiveData<ArrayList<EventBannerBean>>()
    val audioQuotaInfo = MutableLiveData<RechargeVoList>()
    /**
     * Page cursor used only by getIntegralDetail. getTaskList takes its page number as an argument
     * and never touches this.
     */
    var pageIndex = 1
    val popNewShareAwardData = MutableLiveData<ShareGetBean>()
    /**
     * The requestCode carries a v2 suffix, which keeps it distinct from other share-award tags.
     */
    fun popNewShareAward() {
        rxHttpRequest<ShareGetBean> {
            onRequest = {
                it.popNewShareAward()
            }
            loadingType = 0
            requestCode = "pop/share/award/v2"
        }
    }
    fun userPerfectActivity() {
        rxHttpRequest<Any> {
            onRequest = {
                it.userPerfectActivity()
            }
            loadingType = 0
            requestCode = "user/perfect/activity"
        }
    }
    fun queryUpAppLink() {
        rxHttpRequest<MineLinkBean> {
            onRequest = {
                it.queryUpAppLink()
            }
            loadingType = 0
            requestCode = "sysconfig/content"
        }
    }
    fun userQuotaByUserId() {
        rxHttpRequest<UserQuotaByUserIdBean> {
            onRequest = {
                it.userQuotaByUserId()
            }
            loadingType = 0
            requestCode = "user/quota/balance"

        }
    }
    fun userTeamSwitching(companyId: String,type: Int
                           ) {
        rxHttpRequest<Any> {
            onRequest = {
                it.userTeamSwitching(companyId,type)
            }
            loadingType = 0
            requestCode = "user/team/switching"
        }
    }
    fun userTeam(
    ) {
        rxHttpRequest<ArrayList<UserTeamBean>> {
            onRequest = {
                it.userTeam()
            }
            loadingType = 0
            requestCode = "user/user/team"
        }
    }
    /**
     * The team name is forwarded as given, with no length or empty check here.
     */
    fun userCreateTeam(
            name: String
    ) {
        rxHttpRequest<Any> {
            onRequest = {
                it.userCreateTeam(name)
            }
            loadingType = 0
            requestCode = "user/create/team"
        }
    }
    fun userQuotaMergeRechargeDetails(
    ) {
        rxHttpRequest<RechargeDetailBean> {
            onRequest = {
                it.userQuotaMergeRechargeDetails()
            }
            loadingType = 0
            requestCode = "user/quota/merge/rechargeDetails"
        }
    }
    fun getWeChatQRCode() {
        rxHttpRequest<String> {
            onRequest = {
                it.getWeChatQRCode()
            }
            loadingType = 0
            requestCode = "sysconfig/content"
        }
    }
    fun getTaskRule() {
        rxHttpRequest<String> {
            onRequest = {
                it.getTaskRule()
            }
            loadingType = 0
            requestCode = "sysconfig/content"
        }
    }
    fun getUserInfo_2() {
        rxHttpRequest<UserInfoBean> {
            onRequest = {
                it.getUserInfo()
            }
            loadingType = 0
            requestCode = "user/info"
        }
    }


    fun getUserExtInfo_2() {
        rxHttpRequest<UserExtInfoBean> {
            onRequest = {
                it.getUserExtInfo()
            }
            loadingType = 0
            requestCode = "user/ext/info"
        }
    }
    fun unregister() {
        rxHttpRequest<Any> {
            onRequest = {
                it.unregister()
            }
            loadingType = 0
            requestCode = "auth/unregister"
        }
    }
    /**
     * The code is forwarded as given. An empty string is not checked here.
     */
    fun exchangeCode(exchangeCode: String) {
        rxHttpRequest<Any> {
            onRequest = {
                it.exchangeCode(exchangeCode)
            }
            loadingType = 0
            requestCode = "conversion-code/exchange"
        }
    }
    fun unRead() {
        rxHttpRequest<Int> {
            onRequest = {
                it.unRead()
            }
            loadingType = 0
            requestCode = "message-record/unRead"
        }
    }
    fun logout() {
        rxHttpRequest<Any> {
            onRequest = {
                it.logout()
            }
            loadingType = 0
            requestCode = "auth/logout"
        }
    }
    fun getIntegralTotal() {
        rxHttpRequest<Long> {
            onRequest = {
                it.getIntegralTotal()
            }
            loadingType = 0
            requestCode = "points/getTotalPoints"
        }
    }
    /**
     * Paged loader for point details, 20 items per page, driven by the shared pageIndex. A refresh
     * resets it to 1. Any other call fetches whatever page pageIndex already holds.
     */
    fun getIntegralDetail(isRefresh: Boolean, loadingXml: Boolean = false) {
        // The reset happens before the request is built, so onRequest reads page 1 on refresh.
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest<ApiPagerResponse<IntegralDetailBean>> {
            onRequest = {
                it.getIntegralDetail(20, pageIndex)
            }
            isRecyclerView = true
            // Advances pageIndex first and then re-enters with isRefresh false. After page 1 this
            // asks for page 2, then page 3, and so on.
            requestLoadMore = {
                pageIndex += 1
                getIntegralDetail(false, false)
            }
            // Re-enters with isRefresh true, so paging restarts at page 1.
            requestRefresh = {
                getIntegralDetail(true, false)
            }
            // Only the caller's own call can choose loadingType 1. The refresh and load-more
            // callbacks always pass false, so they use 0.
            loadingType = if (loadingXml) 1 else 0
        }
    }
    /**
     * pageNo, pageSize and changeCount are passed through unchanged. This method keeps no paging
     * state of its own.
     */
    fun getTaskList(pageNo: Int, pageSize: Int, changeCount: Int) {
        rxHttpRequest<ApiPagerResponse<TaskInfoBean>> {
            onRequest = {
                it.getTaskList(pageNo, pageSize, changeCount)
            }
            loadingType = 0
            // Uses the same requestCode string as getIntegralTotal.
            requestCode = "points/getTotalPoints"
        }
    }
    fun getInviteTask() {
        rxHttpRequest<InviteTaskBean> {
            onRequest = {
                it.getInviteTask()
            }
            loadingType = 0
            requestCode = "task/queryInviteTask"
        }
    }
    fun getTaskReward(taskId: String) {
        rxHttpRequest<Any> {
            onRequest = {
                it.getTaskReward(taskId)
            }
            loadingType = 0
            requestCode = "task/receiveReward"
        }
    }
    fun getEventBanner() {
        rxHttpRequest<ArrayList<EventBannerBean>> {
            onRequest = {
                it.getEventBanner()
            }
            loadingType = 0
            requestCode = "activity-adv/list"
        }
    }
    fun getAudioQuota() {
        rxHttpRequest<RechargeVoList> {
            onRequest = {
                it.getAudioQuota()
            }
            loadingType = 0
            requestCode = "user/quota/realtime/quota"
        }
    }

    fun getICP() {
        rxHttpRequest<ICPBean> {
            onRequest = {
                it.getICP()
            }
            loadingType = 0
            // Uses the same requestCode as queryUpAppLink, getWeChatQRCode and getTaskRule, so
            // that tag alone does not tell these four results apart.
            requestCode = "sysconfig/content"
        }
    }
}
