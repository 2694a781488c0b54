/*
 * Fetches app, user and team data through UserRepository and publishes each result into its own
 * MutableLiveData, which screens observe. Each request method wraps one repository call in
 * rxHttpRequest. Its setOnRequest block awaits the response and assigns it to the matching
 * LiveData, while setLoadingType and setRequestCode set the loading dialog and tag the request.
 * oneClickLogin differs in three ways: it chains two calls, writes the token and user profile into
 * TokenCache and UserInfoCache, and broadcasts a LoginStateMessage on EventBus. It also inspects
 * the activity stack to decide which screen shows the loading dialog.
 */
package com.mb.xinhua.app.ui.viewmodel

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.message.LoginStateMessage
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ActiveBean
import com.mb.xinhua.app.data.response.AppUpdateInformationInfoBean
import com.mb.xinhua.app.data.response.CompensateBean
import com.mb.xinhua.app.data.response.NewYearBean
import com.mb.xinhua.app.data.response.PopConfigBean
import com.mb.xinhua.app.data.response.TokenBean
import com.mb.xinhua.app.data.response.UserInfoBean
import com.mb.xinhua.app.data.response.UserTeamBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.dismissLoadingExt
import com.wc.bot.lib_base.ext.getAllActivity
import com.wc.bot.lib_base.ext.rxHttpRequest
import com.wc.bot.lib_base.ext.showLoadingExt
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class MainViewModel : BaseViewModel() {


    /**
     * Filled by queryUpAppVersion with the response of the request tagged sysconfig/content.
     */
    val queryUpAppVersionInfo = MutableLiveData<AppUpdateInformationInfoBean>()

    //登陆Token 返回信息
    val tokenInfo = MutableLiveData<TokenBean>()

    //用户信息返回
    val userInfo = MutableLiveData<UserInfoBean>()

    //引导
    val guideData = MutableLiveData<Boolean>()

    val editUserInfo = MutableLiveData<Any>()

    val popCompensateData = MutableLiveData<CompensateBean>()

    /**
     * Shares its name with the popSave() method. Kotlin allows this because one is a property and
     * the other a function, and inside that method the bare name resolves to this property.
     */
    val popSave = MutableLiveData<Any>()

    /**
     * Set by queryTeamEditionBenefits; queryDiscountData below follows the same pattern for
     * queryDiscount.
     */
    val queryTeamData = MutableLiveData<Boolean>()

    val queryDiscountData = MutableLiveData<Boolean>()

    val activeTeamData = MutableLiveData<ActiveBean>()

    val codeData = MutableLiveData<String>()

    val userTeamSwitchingInfo = MutableLiveData<Any>()

    val newYearActivityInfo = MutableLiveData<NewYearBean>()

    /**
     * Holds the popup configurations returned for the scene passed to getConfigDialogInfo.
     */
    val popupConfigInfo = MutableLiveData<ArrayList<PopConfigBean>>()

    /**
     * Count set by getUnreceivedRewardTaskSum; observers receive whatever Int the repository
     * returns.
     */
    val unReceiveAwareNumbInfo = MutableLiveData<Int>()

    val userCreateTeamInfo = MutableLiveData<Any>()

    val userTeamInfo = MutableLiveData<ArrayList<UserTeamBean>>()



    /**
     * 查询未领取悬赏任务总数
     */
    fun getUnreceivedRewardTaskSum() {
        rxHttpRequest {
            setOnRequest {
                // The assignment happens only after await() returns, so observers are notified
                // once per completed request.
                unReceiveAwareNumbInfo.value = UserRepository.getUnreceivedRewardTaskSum().await()
            }
            setLoadingType(0)// 请求时是否需要弹出加载窗
            setRequestCode("task/getUnreceivedRewardTaskSum")// 请求唯一标识
        }
    }


    /**
     * 查询弹窗配置列表
     */
    fun getConfigDialogInfo(applicationScene:String) {
        rxHttpRequest {
            setOnRequest {
                // applicationScene is forwarded unchanged, so the published list belongs to that
                // one scene.
                popupConfigInfo.value = UserRepository.getPopupConfig(applicationScene).await()
            }
            setLoadingType(0)// 请求时是否需要弹出加载窗
            setRequestCode("popups/list")// 请求唯一标识
        }
    }

    /**
     * 新年活动列表
     */
    fun newYearActive() {
        rxHttpRequest {
            setOnRequest {
                newYearActivityInfo.value = UserRepository.newYearActive().await()
            }
            setLoadingType(0)// 请求时是否需要弹出加载窗
            setRequestCode("active-page-config/new/year/activeList")// 请求唯一标识
        }
    }


    fun userCreateTeam(name: String) {
        rxHttpRequest {
            setOnRequest {
                // Results typed Any are published as they are; observers must know the concrete
                // type to use them.
                userCreateTeamInfo.value = UserRepository.userCreateTeam(name).await()
            }
            setLoadingType(0)// 请求时是否需要弹出加载窗
            setRequestCode("user/create/team")// 请求唯一标识
        }
    }

    fun userTeamSwitching(companyId: String, type: Int) {
        rxHttpRequest {
            setOnRequest {
                // companyId and type are passed straight to the repository without any checks
                // here.
                userTeamSwitchingInfo.value =
                    UserRepository.userTeamSwitching(companyId, type).await()
            }
            setLoadingType(0)// 请求时是否需要弹出加载窗
            setRequestCode("user/team/switching")// 请求唯一标识
        }
    }

    fun invitationCode() {
        rxHttpRequest {
            setOnRequest {
                codeData.value = UserRepository.invitationCode().await()
            }
            setLoadingType(0)// 请求时是否需要弹出加载窗
            setRequestCode("user-invitation-record/program/code")// 请求唯一标识
        }
    }

    fun queryUpAppVersion() {
        rxHttpRequest {
            setOnRequest {
                queryUpAppVersionInfo.value = UserRepository.queryUpAppVersion().await()
            }
            setLoadingType(0)// 请求时是否需要弹出加载窗
            setRequestCode("sysconfig/content")// 请求唯一标识
        }
    }

    fun popCompensate() {
        rxHttpRequest {
            setOnRequest {
                popCompensateData.value = UserRepository.popCompensate().await()
            }
            setLoadingType(0)// 请求时是否需要弹出加载窗
            setRequestCode("pop/compensate")// 请求唯一标识
        }
    }

    fun queryTeamEditionBenefits() {
        rxHttpRequest {
            setOnRequest {
                queryTeamData.value = UserRepository.queryTeamEditionBenefits().await()
            }
            setLoadingType(0)// 请求时是否需要弹出加载窗
            setRequestCode("cardGiving/queryTeamEditionBenefits")// 请求唯一标识
        }
    }

    //查询用户团队列表
    fun userTeam() {
        rxHttpRequest {
            setOnRequest {
                // Each call replaces the whole team list in userTeamInfo rather than merging with
                // the previous value.
                userTeamInfo.value = UserRepository.userTeam().await()
            }
            setLoadingType(0)// 请求时是否需要弹出加载窗
            setRequestCode("user/user/team")// 请求唯一标识
        }
    }


    fun activeTeamEditionBenefits() {
        rxHttpRequest {
            setOnRequest {
                activeTeamData.value = UserRepository.activeTeamEditionBenefits().await()
            }
            setLoadingType(0)// 请求时是否需要弹出加载窗
            setRequestCode("cardGiving/activeTeamEditionBenefits")// 请求唯一标识
        }
    }

    fun queryDiscount() {
        rxHttpRequest {
            setOnRequest {
                queryDiscountData.value = UserRepository.queryDiscount().await()
            }
            setLoadingType(0)// 请求时是否需要弹出加载窗
            setRequestCode("package/queryDiscount")// 请求唯一标识
        }
    }


    fun popSave() {
        rxHttpRequest {
            setOnRequest {
                popSave.value = UserRepository.popSave().await()
            }
            setLoadingType(0)// 请求时是否需要弹出加载窗
            setRequestCode("pop/compensate")// 请求唯一标识
        }
    }

    /**
     * Exchanges a one-click login token for a session, then loads the user profile. When the top
     * screen is the login page, the loading dialog is placed on a lower activity instead.
     */
    fun oneClickLogin(loginToken: String) {
        // 当前页为一键登录页且其下一页不是主页时，在下一页显示加载框
        val localClassNameLast = (getAllActivity().last() as Activity).localClassName
        if (localClassNameLast.contains("CtLoginActivity")) {
            // Index size - 2 is the activity directly beneath the login page, so at least two
            // activities must be on the list.
            val localClassName =
                (getAllActivity()[getAllActivity().size - 2] as Activity).localClassName
            // No dialog is shown when that activity is MainActivity.
            if (!localClassName.contains("MainActivity")) {
                (getAllActivity()[getAllActivity().size - 2] as AppCompatActivity).showLoadingExt(
                    "正在登录中..."
                )
            }
        }
        rxHttpRequest {
            setOnRequest {
                // The !! on the next line requires this response to be non-null. Otherwise it
                // throws before the token is cached or the user info is requested.
                tokenInfo.value = UserRepository.oneClickLogin(loginToken).await()
                TokenCache.setToken(tokenInfo.value!!.token)
                // Runs only after the token has been cached, so the profile request follows a
                // stored token.
                userInfo.value = UserRepository.getUserInfo().await()
                UserInfoCache.setUserInfo(userInfo.value)
                // Posted after both caches are written, so subscribers reacting to the login event
                // can read the new token and user info. The dialog on the first activity in the
                // list is then dismissed.
                EventBus.getDefault().post(LoginStateMessage(true))
                (getAllActivity()[0] as AppCompatActivity).dismissLoadingExt()
            }
            // Unlike the other requests in this class, type 1 is used here together with the
            // message on the next line.
            setLoadingType(1)// 请求时是否需要弹出加载窗
            setLoadingMessage("一键登录中...")
            setRequestCode("auth/one-click/login")// 请求唯一标识
        }
    }

}
