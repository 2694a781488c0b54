@file:OptIn(ExperimentalStdlibApi::class)

package com.mb.xinhua.app.data.repository

import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.CompanyMemberBean
import com.mb.xinhua.app.data.response.ExpertInfoBean
import com.mb.xinhua.app.data.response.FindCompanyBean
import com.mb.xinhua.app.data.response.FindCompanyMemberListBean
import com.mb.xinhua.app.data.response.MaterialBean
import com.mb.xinhua.app.data.response.ModelEssayBean
import com.mb.xinhua.app.data.response.SpaceBean
import com.mb.xinhua.app.data.response.SpaceMemberBean
import com.mb.xinhua.app.data.response.TokenBean

import kotlin.reflect.typeOf
import kotlin.reflect.javaType

import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 * Every method builds a JSON POST through RxHttp and returns an Await instead of a parsed value,
 * so callers pick the coroutine scope and handle the failure. Each parser is given
 * typeOf<...>().javaType, not a plain class, so generic arguments such as
 * ApiPagerResponse<ModelEssayBean> or List<SpaceBean> reach the parser intact. A raw class would
 * lose them and the list items would not come back as beans. javaType is experimental, which is
 * why the file opts in to ExperimentalStdlibApi. Calls typed Await<Any> only signal success or
 * failure, and their body is not mapped to a bean. Fields set with defaults or fixed values, such
 * as an empty nickName or docType, are still sent, not left out. deptMemberNotice and
 * findCompanyMemberList post to the same path and differ only in accountCode, 3 versus 1.
 * exitSpace and removeSpaceMember also share one path and send the same fields. deptMemberDelete
 * sends its single userId under the key "users", together with operationType 0.
 */
class UserRepository {

    //智能写作
    fun getModelEssay(key: String, pageNo: Int = 1, docType: String = "", randomSearch: Boolean = false, pageSize: Int = 20, tag: ArrayList<String> = ArrayList<String>()
    ): Await<ApiPagerResponse<ModelEssayBean>> = RxHttp.postJson("smartWriting/materialSearch")
        .add("searchDoc", key)
        .add("pageNo", pageNo)
        .add("docType", docType)
        .add("randomSearch", randomSearch)
        .add("pageSize", pageSize)
        .add("tag", tag).toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<ModelEssayBean>>().javaType))


    /**
     * Shares the paging and search fields of getModelEssay but posts to a different path, sends no
     * docType, and always adds a fixed "type" of 1 that callers cannot change. pageNo defaults to
     * 1, so the first page is 1, not 0. Each call gets its own new empty tag list, so a caller
     * adding to one list never changes another call's tags. An empty tag list is still sent as an
     * empty JSON array rather than left out.
     */
    fun getMaterial(key: String, pageNo: Int = 1, randomSearch: Boolean = false, pageSize: Int = 20, tag: ArrayList<String> = ArrayList<String>()
    ): Await<ApiPagerResponse<MaterialBean>> = RxHttp.postJson("smartWriting/famousQuotesSearch")
        .add("searchDoc", key)
        .add("pageNo", pageNo)
        .add("randomSearch", randomSearch)
        .add("pageSize", pageSize)
        .add("type",1)
        .add("tag", tag).toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<MaterialBean>>().javaType))

    //专家团队列表
    fun getExpertList(templateType:Int): Await<ArrayList<ExpertInfoBean>>
            = RxHttp.postJson("smartWriting/templateList")
        .add("templateType",templateType).toAwait(BaseRxHttp.wrapResponseParser(typeOf<ArrayList<ExpertInfoBean>>().javaType))

    // 一键登录
    fun oneClickLogin(loginToken: String): Await<TokenBean> =
        RxHttp.postJson("auth/login")
            .add("loginType", 7)
            .add("loginToken", loginToken)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<TokenBean>().javaType))

    //同意新成员申请
    fun deptMemberPass(companyId: String, id: String): Await<Any> =
        RxHttp.postJson("deptMember/pass")
            .add("companyId", companyId)
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //再次发送消息
    fun onceMoreSedMessage(companyId: String, id: String): Await<Any> =
        RxHttp.postJson("deptMember/onceMoreSedMessage")
            .add("companyId", companyId)
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //邀请成员
    fun deptMemberCreate(companyId: String, phones: String): Await<Any> =
        RxHttp.postJson("deptMember/create")
            .add("companyId", companyId)
            .add("phones", phones)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //取消
    fun deptMemberCancel(id: String): Await<Any> =
        RxHttp.postJson("deptMember/cancel")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //删除成员
    fun deptMemberDelete(companyId: String, userId: String): Await<Any> =
        RxHttp.postJson("deptMember/delete")
            .add("companyId", companyId)
            .add("operationType", 0)
            .add("users", userId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //修改成员角色
    fun deptMemberRoleUpdate(companyId: String, roleCode : String ,userId: String): Await<Any> =
        RxHttp.postJson("deptMemberRole/update")
            .add("companyId", companyId)
            .add("roleCode", roleCode)
            .add("userId", userId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //新成员 待同意列表
    fun deptMemberNotice(companyId: String): Await<ApiPagerResponse<FindCompanyMemberListBean>> =
        RxHttp.postJson("deptMember/findCompanyMemberList")
            .add("companyId", companyId)
            .add("nickName", "")
            .add("accountCode", 3)
            .add("roleCode", "0")
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<FindCompanyMemberListBean>>().javaType))

    //成员列表
    fun findCompanyMemberList(companyId: String): Await<ApiPagerResponse<FindCompanyMemberListBean>> =
        RxHttp.postJson("deptMember/findCompanyMemberList")
            .add("companyId", companyId)
            .add("nickName", "")
            .add("accountCode", 1)
            .add("roleCode", "0")
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<FindCompanyMemberListBean>>().javaType))

    //查询团队信息
    fun findCompanyInfo(id: String): Await<FindCompanyBean> =
        RxHttp.postJson("companyInfo/findCompanyInfo")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<FindCompanyBean>().javaType))

    //空间列表
    fun getSpaceList(companyId: String): Await<List<SpaceBean>> =
        RxHttp.postJson("group-namespace/find/list")
            .add("companyId",companyId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<List<SpaceBean>>().javaType))


    //新建空间
    fun createSpace(companyId: String,name:String): Await<Any> =
        RxHttp.postJson("group-namespace/create")
            .add("companyId", companyId)
            .add("name", name)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //修改空间名称
    fun updateNameSpace(companyId: String,name:String,id:String): Await<Any> =
        RxHttp.postJson("group-namespace/edit")
            .add("companyId", companyId)
            .add("name", name)
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //删除空间
    fun deleteSpace(companyId: String,groupNamespaceId:String): Await<Any> =
        RxHttp.postJson("group-namespace/remove")
            .add("companyId", companyId)
            .add("groupNamespaceId", groupNamespaceId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //退出空间
    fun exitSpace(companyId: String,groupNamespaceId:String,users:String): Await<Any> =
        RxHttp.postJson("group-namespace-member/remove")
            .add("companyId", companyId)
            .add("groupNamespaceId", groupNamespaceId)
            .add("users", users)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //获取空间成员
    fun getSpaceMember(companyId: String,groupNamespaceId: String): Await<List<SpaceMemberBean>> =
        RxHttp.postJson("group-namespace-member/member/list")
            .add("companyId",companyId)
            .add("groupNamespaceId",groupNamespaceId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<List<SpaceMemberBean>>().javaType))

    //获取团队中所有成员
    fun getCompanyMember(companyId: String): Await<ApiPagerResponse<CompanyMemberBean>> =
        RxHttp.postJson("group-namespace-member/findUsers")
            .add("companyId",companyId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<ApiPagerResponse<CompanyMemberBean>>().javaType))

    //添加空间成员
    fun addSpaceMember(companyId: String,groupNamespaceId: String, users: String): Await<Any> =
        RxHttp.postJson("group-namespace-member/create")
            .add("companyId",companyId)
            .add("groupNamespaceId",groupNamespaceId)
            .add("users",users)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //删除空间中的成员
    fun removeSpaceMember(companyId: String, groupNamespaceId: String,users : String): Await<Any> =
        RxHttp.postJson("group-namespace-member/remove")
            .add("companyId",companyId)
            .add("groupNamespaceId",groupNamespaceId)
            .add("users",users)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

    //拷贝文档至团队空间
    fun copyDocToSpace(companyId: String, docIds: String,groupNamespaceId: String): Await<Any> =
        RxHttp.postJson("spaceDocument/copy")
            .add("companyId",companyId)
            .add("docIds",docIds)
            .add("groupNamespaceId",groupNamespaceId)
            .toAwait(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))

}
