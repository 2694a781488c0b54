/*
 * Fetches the data behind a user profile area (account, quota, teams, points, tasks, banners,
 * config text, feedback) and hands each result to observers through one LiveData per request. Each
 * public method calls rxHttpRequest with an onRequest block, a loadingType and a requestCode
 * string. The block either awaits a UserRepository call and assigns the result to its LiveData
 * directly, or calls a same-named helper such as loadUserInfo. The only state besides the LiveData
 * is pageIndex, which the paged point-detail loader reads and which getIntegralDetail resets on
 * refresh.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.mb.xinhua.app.data.repository.UserRepository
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

class MineViewModel : BaseViewModel() {


    val userInfo = MutableLiveData<UserInfoBean>()
    val userExtInfo = MutableLiveData<UserExtInfoBean>()
    val weChatQRCodeInfo = MutableLiveData<String>()
    val taskRuleInfo = MutableLiveData<String>()
    val userQuotaByUserIdInfo = MutableLiveData<UserQuotaByUserIdBean>()
    /**
     * The Any-typed holders (unregister, exchange code, logout, team switching, team creation,
     * perfect activity, task reward, feedback) carry whatever the call returns untyped, so
     * observers mostly use them as a signal that the request finished.
     */
    val unRegisterData = MutableLiveData<Any>()
    val exchangeCodeData = MutableLiveData<Any>()
    val userQuotaMergeRechargeDetailsInfo = MutableLiveData<RechargeDetailBean>()
    val logoutData = MutableLiveData<Any>()
    val userTeamSwitchingInfo = MutableLiveData<Any>()
    val queryUpAppLinkData = MutableLiveData<MineLinkBean>()
    /**
     * Holds an Int count for the unread-messages request that unRead triggers.
     */
    val unReadData = MutableLiveData<Int>()
    val popShareAwardData = MutableLiveData<ShareGetBean>()
    val getICPData = MutableLiveData<ICPBean>()
    val userTeamInfo = MutableLiveData<ArrayList<UserTeamBean>>()
    val userCreateTeamInfo = MutableLiveData<Any>()
    val userPerfectActivityData = MutableLiveData<Any>()
    /**
     * A Long total, so large point balances do not overflow an Int.
     */
    val integralTotalInfo = MutableLiveData<Long>()
    val taskListInfo = MutableLiveData<ApiPagerResponse<TaskInfoBean>>()
    val integralDetailInfo = MutableLiveData<ApiPagerResponse<IntegralDetailBean>>()
    val inviteTaskInfo = MutableLiveData<InviteTaskBean>()
    val taskRewardInfo = MutableLiveData<Any>()
    val eventBannerInfo = MutableLiveData<ArrayList<EventBannerBean>>()
    val audioQuotaInfo = MutableLiveData<RechargeVoList>()
    /**
     * Mutable page cursor starting at 1 and shared across calls. It is a var, while every other
     * field is a read-only LiveData reference. Two overlapping point-detail loads would both see
     * the same value, because nothing here guards it.
     */
    var pageIndex = 1
    val popNewShareAwardData = MutableLiveData<ShareGetBean>()
    fun popNewShareAward() {
        // The same pattern repeats in every method: the onRequest lambda does the work,
        // loadingType picks the loading style, and requestCode labels the request. Here the lambda
        // only calls loadNewShareAward, so popNewShareAwardData is not assigned in this method.
        rxHttpRequest {
            onRequest = {
                loadNewShareAward()
            }
            loadingType = 0
            requestCode = "pop/share/award/v2"
        }
    }
    fun userPerfectActivity() {
        rxHttpRequest {
            onRequest = {
                userPerfectActivityData.value = UserRepository.userPerfectActivity().await()
            }
            loadingType = 0
            requestCode = "user/perfect/activity"
        }
    }
    fun queryUpAppLink() {
        rxHttpRequest {
            onRequest = {
                loadUpAppLink()
            }
            loadingType = 0
            requestCode = "sysconfig/content"
        }
    }
    fun userQuotaByUserId() {
        rxHttpRequest {
            onRequest = {
                userQuotaByUserIdInfo.value = UserRepository.userQuotaByUserId().await()
            }
            loadingType = 0
            requestCode = "user/quota/balance"

        }
    }
    fun userTeamSwitching(companyId: String,type: Int
                           ) {
        rxHttpRequest {
            onRequest = {
                userTeamSwitchingInfo.value = UserRepository.userTeamSwitching(companyId,type).await()
            }
            loadingType = 0
            requestCode = "user/team/switching"
        }
    }
    fun userTeam(
    ) {
        rxHttpRequest {
            onRequest = {
                userTeamInfo.value = UserRepository.userTeam().await()
            }
            loadingType = 0
            requestCode = "user/user/team"
        }
    }
    fun userCreateTeam(
            name: String
    ) {
        rxHttpRequest {
            onRequest = {
                userCreateTeamInfo.value = UserRepository.userCreateTeam(name).await()
            }
            loadingType = 0
            requestCode = "user/create/team"
        }
    }
    fun userQuotaMergeRechargeDetails(
    ) {
        rxHttpRequest {
            onRequest = {
                userQuotaMergeRechargeDetailsInfo.value = UserRepository.userQuotaMergeRechargeDetails().await()
            }
            loadingType = 0
            requestCode = "user/quota/merge/rechargeDetails"
        }
    }
    fun getWeChatQRCode() {
        rxHttpRequest {
            onRequest = {
                loadWeChatQRCode()
            }
            loadingType = 0
            // The link, QR code, task rule and ICP methods all use the requestCode
            // "sysconfig/content" and differ only in their helper function.
            requestCode = "sysconfig/content"
        }
    }
    fun getTaskRule() {
        rxHttpRequest {
            onRequest = {
                loadTaskRule()
            }
            loadingType = 0
            requestCode = "sysconfig/content"
        }
    }
    fun requestUserInfo() {
        rxHttpRequest {
            onRequest = {
                loadUserInfo()
            }
            loadingType = 0
            requestCode = "user/info"
        }
    }


    fun requestUserExtInfo() {
        rxHttpRequest {
            onRequest = {
                loadUserExtInfo()
            }
            loadingType = 0
            requestCode = "user/ext/info"
        }
    }
    fun unregister() {
        rxHttpRequest {
            onRequest = {
                unRegisterData.value = UserRepository.unRegister().await()
            }
            loadingType = 0
            requestCode = "auth/unregister"
        }
    }
    fun exchangeCode(exchangeCode: String) {
        rxHttpRequest {
            onRequest = {
                exchangeCodeRequest(exchangeCode)
            }
            loadingType = 0
            requestCode = "conversion-code/exchange"
        }
    }
    fun unRead() {
        rxHttpRequest {
            onRequest = {
                loadUnRead()
            }
            loadingType = 0
            requestCode = "message-record/unRead"
        }
    }
    fun logout() {
        rxHttpRequest {
            onRequest = {
                requestLogout()
            }
            loadingType = 0
            requestCode = "auth/logout"
        }
    }
    fun getIntegralTotal() {
        rxHttpRequest {
            onRequest = {
                integralTotalRequest()
            }
            loadingType = 0
            requestCode = "points/getTotalPoints"
        }
    }
    /**
     * Paged loader for point details, 10 items per page, driven by the shared pageIndex. A refresh
     * resets it to 1. Any other call fetches whatever page pageIndex already holds.
     */
    fun getIntegralDetail(isRefresh: Boolean, loadingXml: Boolean = false) {
        // Resetting before building the request means the request object reads page 1. For
        // example, after pages 1 to 3 have loaded, pageIndex may hold 4, and a pull-to-refresh
        // sets it back to 1 first.
        if (isRefresh) {
            pageIndex = 1
        }
        // Unlike the other methods, this passes a request object rather than a configuration
        // lambda. Passing this lets that object read pageIndex and write integralDetailInfo.
        // isRefresh is forwarded, so the object can tell a fresh first page from an appended one.
        rxHttpRequest(IntegralDetailRequest(loadingXml, isRefresh, this))
    }
    /**
     * Paging here comes entirely from the caller's pageNo and pageSize and does not touch
     * pageIndex. changeCount is forwarded to taskListRequest as is.
     */
    fun getTaskList(pageNo: Int, pageSize: Int, changeCount: Int) {
        rxHttpRequest {
            onRequest = {
                taskListRequest(pageNo, pageSize, changeCount)
            }
            loadingType = 0
            requestCode = "points/getTotalPoints"
        }
    }
    fun getInviteTask() {
        rxHttpRequest {
            onRequest = {
                inviteTaskRequest()
            }
            loadingType = 0
            requestCode = "task/queryInviteTask"
        }
    }
    /**
     * taskId selects which task's reward is claimed. The outcome lands in taskRewardInfo only
     * through loadTaskReward.
     */
    fun getTaskReward(taskId: String) {
        rxHttpRequest {
            onRequest = {
                loadTaskReward(taskId)
            }
            loadingType = 0
            requestCode = "task/receiveReward"
        }
    }
    fun getEventBanner() {
        rxHttpRequest {
            onRequest = {
                eventBannerRequest()
            }
            loadingType = 0
            requestCode = "activity-adv/list"
        }
    }
    fun getAudioQuota() {
        rxHttpRequest {
            onRequest = {
                audioQuotaRequest()
            }
            loadingType = 0
            requestCode = "user/quota/realtime/quota"
        }
    }

    fun getICP() {
        rxHttpRequest {
            onRequest = {
                icpRequest()
            }
            loadingType = 0
            requestCode = "sysconfig/content"
        }
    }

    /**
     * Declared next to reportSave, the only method that uses it.
     */
    val reportSaveData = MutableLiveData<Any>()

    //意见反馈
    fun reportSave(phone: String, content: String, pictures: String) {
        rxHttpRequest {
            onRequest = {
                reportSaveData.value = UserRepository.reportSave(phone, content, pictures).await()
            }
            // This is the only request with loadingType 1 and a loadingMessage. Every other method
            // uses 0 and sets no message.
            loadingType = 1
            loadingMessage = "提交中..."
            // phone, content and pictures go to reportSave unvalidated. pictures is a single
            // String, so any several-image encoding is up to the caller.
            requestCode = "report/save"
        }
    }
}
