package com.mb.xinhua.app.data.response

/**
 * 获取区域服务器返回信息
 */
data class RegionsQueryBean (
    //区域数组
    var regionsList : ArrayList<RegionsList>,
    //工作数组
    var workList : ArrayList<WorkList>
)
