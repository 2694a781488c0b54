package com.mb.xinhua.app.data.response

/**
 * Every property is non-null and has no default, so all thirteen strings and six Int flags must be
 * supplied to construct one.
 */
data class MessageBean(
    /*ID*/
    var id: String,
    /*用户ID*/
    var userId: String,
    /*公司ID*/
    var companyId: String,
    /*创建时间*/
    var createTime: String,
    /*更新时间*/
    var updateTime: String,
    /*消息类型文字*/
    var msgTypeView: String,
    /*信息名称*/
    var messageName: String,
    /*信息内容*/
    var messageContent: String,
    /*转化代码文字*/
    var conversionCode: String,
    /*标题*/
    var title: String,
    /*内容*/
    var content: String,
    /*是否已读文本*/
    var isReadView: String,
    /*备注*/
    var remark: String,

    /*消息类型*/
    var msgType: Int,
    /*是否已读*/
    var isRead: Int,
    /*状态消息*/
    var readStatus: Int,
    /*标识是否删除*/
    var isDeleted: Int,
    /*是否需要处理*/
    var processStatus: Int,
    /*有没有转化代码*/
    var conversionCodeStatus: Int,


    )
