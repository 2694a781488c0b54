package com.mb.xinhua.app.data.response

/**
 * @desc My team information bean class
 *
 */
data class UserTeamBean(
    var id:String,
    var deptId:String,
    var companyId:String,
    var companyName:String,
    var roleCode:Int,
    var type:Int,
    var viewType:String,
    var remark:String
)
