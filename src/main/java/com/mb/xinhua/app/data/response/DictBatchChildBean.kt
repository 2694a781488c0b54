package com.mb.xinhua.app.data.response

/**
 * A default-built instance is named "全部" (all); isCanChoose 0 means selectable. Equality includes
 * mutable selected, so toggling it changes hashCode.
 */
data class DictBatchChildBean(
    var id: String = "",//主键 ID
    var dictType: String = "",//字典类型 ID
    var dictCode: String = "",//字典编码
    var dictName: String = "全部",//字典名称
    var dictNameApp: String = "",
    var dictSort: Int = 0,//字典排序(默认为 0 排序)
    var isDefault: Int = 0,//0：非默认，1：默认
    var isDeleted: Int = 0,//是否删除
    var isAdd: Int = 0,//0：否，1：是
    var isEdit: Int = 0,//0：否，1：是
    var createdAt: String = "",//创建日期
    var updatedAt: String = "",//修改日期
    var isCanChoose: Int = 0,//0：可选，1：不可选
    var describeInfo: String = "",//描述
    var controlsType: Int = 0,//控件类型：0:无 1：单选 2：多选
    var isGroup: Int = 0,//是否存在分组：0：无，1：有
    var level: Int = 0,//级别
    var selected: Boolean = false,
    var isKeyword: Boolean = false//是否第一级别的关键字
)
