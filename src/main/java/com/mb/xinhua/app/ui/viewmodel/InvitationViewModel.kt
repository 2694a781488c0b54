/*
 * Loads invitation data through UserRepository inside rxHttpRequest blocks and posts each result
 * to its own MutableLiveData for the UI to observe. The two paged lists keep separate page
 * counters that start at 1. A refresh resets a counter, and each load that completes advances it,
 * so calling again with isRefresh false fetches the next page. The other calls are single requests
 * with no paging state.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.ReceiveAllBean
import com.mb.xinhua.app.data.response.ReceiveRecordBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

import java.util.ArrayList

class InvitationViewModel : BaseViewModel() {

    val invitationRecordData = MutableLiveData<ApiPagerResponse<ReceiveRecordBean>>()
    val invitationReceiveData = MutableLiveData<ApiPagerResponse<ReceiveRecordBean>>()
    val receiveData = MutableLiveData<Any>()
    val codeData = MutableLiveData<String>()
    val unReceiveData = MutableLiveData<ArrayList<String>>()
    val allReceiveData = MutableLiveData<ApiPagerResponse<ReceiveAllBean>>()


    /**
     * Next page of invitation records to request; it is incremented only after the awaited result
     * has been assigned.
     */
    private var recordPageIndex = 1

    /**
     * Page counter for receive records, kept separate from recordPageIndex so the two lists page
     * independently.
     */
    private var receivePageIndex = 1


    /**
     * 分页查询邀请记录
     */
    fun pageInvitationRecord(isRefresh: Boolean, loadingXml: Boolean = false) {
        // Refresh restarts at page 1; e.g. after pages 1 and 2 have loaded the counter is 3, and a
        // refresh requests page 1 again.
        if (isRefresh) {
            recordPageIndex = 1
        }
        rxHttpRequest {
            onRequest = {
                invitationRecordData.value = UserRepository.invitationRecord(recordPageIndex).await()
                recordPageIndex++
            }
            loadingType = if (loadingXml) 2 else 0
            requestCode = "user-invitation-record/list"
            refreshRequest = isRefresh
        }
    }

    /**
     * 领取记录
     */
    fun pageExchange(isRefresh: Boolean, loadingXml: Boolean = false) {
        // Same reset rule as pageInvitationRecord, but applied to receivePageIndex.
        if (isRefresh) {
            receivePageIndex = 1
        }
        rxHttpRequest {
            onRequest = {
                invitationReceiveData.value = UserRepository.invitationReceiveRecord(receivePageIndex).await()
                receivePageIndex++
            }
            loadingType = if (loadingXml) 2 else 0
            requestCode = "user-invitation-record/receive/list"
            refreshRequest = isRefresh
        }
    }

    /**
     * Sends all given ids in one request and posts the response unchanged to receiveData.
     */
    fun invitationReceive(ids: ArrayList<String>) {
        rxHttpRequest {
            onRequest = {
                receiveData.value = UserRepository.invitationReceive(ids).await()
            }
            loadingType = 1
            loadingMessage = "领取中..."
            requestCode = "user-invitation-record/receive"
        }
    }

    fun invitationCode() {
        rxHttpRequest {
            onRequest = {
                codeData.value = UserRepository.invitationCode().await()
            }
            loadingType = 1
            requestCode = "user-invitation-record/program/code"
        }
    }

    /**
     * Publishes a list of strings rather than a number, despite the method's name.
     */
    fun getUnReceiveCount() {
        rxHttpRequest {
            onRequest = {
                unReceiveData.value = UserRepository.getUnReceiveCount().await()
            }
            loadingType = 0
            requestCode = "user-invitation-record/not/receive"
        }
    }

    fun getAllReceive() {
        rxHttpRequest {
            onRequest = {
                allReceiveData.value = UserRepository.getAllReceive().await()
            }
            loadingType = 0
            requestCode = "user-invitation-record/receive/all"
        }
    }
}
