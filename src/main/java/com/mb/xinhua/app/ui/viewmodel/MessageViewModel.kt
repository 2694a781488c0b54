/*
 * Loads the user's message list page by page and sends the read, receive and remove actions. Each
 * goes through rxHttpRequest and stores its response in its own LiveData for the page to observe.
 * The list keeps its own pageIndex: a refresh resets it to 1, and it moves on only after a page is
 * written. The action calls never touch the page counter.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.MessageBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

/**
 * 消息通知
 */
class MessageViewModel : BaseViewModel() {

    val userMessageListData = MutableLiveData<ApiPagerResponse<MessageBean>>()
    /**
     * Typed as Any, so these carry whatever the repository returns for the receive, remove and
     * read actions.
     */
    val userMessageReceiveData = MutableLiveData<Any>()
    val userMessageRemoveData = MutableLiveData<Any>()
    val readData = MutableLiveData<Any>()

    //页码
    var pageIndex = 1

    /**
     * 消息列表
     */
    fun userMessageList(isRefresh: Boolean, loadingXml: Boolean = false) {
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest {
            // pageIndex advances only after a page arrives, so a failed load retries the same page.
            onRequest = {
                userMessageListData.value = UserRepository.userMessageList(pageIndex, 20).await()
                pageIndex++
            }
            // 2: loading layout, 0: no loading
            loadingType = if (loadingXml) 2 else 0
            requestCode = "message-record/list"
            refreshRequest = isRefresh
        }
    }

    /**
     * 设置已读
     */
    fun read(ids: ArrayList<String>) {
        rxHttpRequest {
            onRequest = {
                readData.value = UserRepository.read(ids).await()
            }
            loadingType = 0
            requestCode = "message-record/read"
        }
    }

    /**
     * 领取消息中的兑换码
     */
    fun userMessageReceive(id: String) {
        rxHttpRequest {
            onRequest = {
                userMessageReceiveData.value = UserRepository.userMessageReceive(id).await()
            }
            // Receive and remove use loadingType 1, read uses 0, and the list chooses between 0
            // and 2.
            loadingType = 1
            requestCode = "userMessage/receive"
        }
    }

    /**
     * 删除消息
     */
    fun userMessageRemove(id: String) {
        rxHttpRequest {
            onRequest = {
                userMessageRemoveData.value = UserRepository.userMessageRemove(id).await()
            }
            loadingType = 1
            requestCode = "message-record/remove"
        }
    }
}
