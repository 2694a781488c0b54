/*
 * Sends requests about shared spaces, their members and documents, and company department members,
 * and publishes each result in its own MutableLiveData. Each public method wraps one
 * UserRepository call in rxHttpRequest, awaits that call inside onRequest and stores the result in
 * the matching field, which views observe. No method reads another method's field, and no method
 * needs another to run first. Each request block also sets a numeric loadingType and a requestCode
 * path string alongside onRequest.
 */
package com.mb.xinhua.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ApiPagerResponse
import com.mb.xinhua.app.data.response.CompanyMemberBean
import com.mb.xinhua.app.data.response.CreateSpaceDocBean
import com.mb.xinhua.app.data.response.FindCompanyBean
import com.mb.xinhua.app.data.response.FindCompanyMemberListBean
import com.mb.xinhua.app.data.response.SpaceBean
import com.mb.xinhua.app.data.response.SpaceDocBean
import com.mb.xinhua.app.data.response.SpaceMemberBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class SpaceViewModel : BaseViewModel() {
    /**
     * Every field is a public MutableLiveData. An observer gets the latest stored value when it
     * starts observing, and any code holding the ViewModel can also write to it. Fields typed Any
     * hold whatever the repository returns for a write call, so observers can only treat them as a
     * signal that the call finished unless they cast the value.
     */
    val spaceList = MutableLiveData<List<SpaceBean>>()
    val createSpaceData = MutableLiveData<Any>()
    val updateNameData = MutableLiveData<Any>()
    val deleteSpaceData = MutableLiveData<Any>()
    val exitSpaceData = MutableLiveData<Any>()
    val spaceMemberData = MutableLiveData<List<SpaceMemberBean>>()
    /**
     * Holds the whole paged ApiPagerResponse wrapper rather than a plain list, unlike
     * spaceMemberData, so observers read the items through the wrapper.
     */
    val companyMemberData = MutableLiveData<ApiPagerResponse<CompanyMemberBean>>()
    val addSpaceMemberData = MutableLiveData<Any>()
    val removeSpaceMemberData = MutableLiveData<Any>()
    val copyDocToSpaceData = MutableLiveData<Any>()
    val moveDocToSpaceData = MutableLiveData<Any>()
    val updateSpaceDocNameData = MutableLiveData<Any>()
    val removeSpaceDocData = MutableLiveData<Any>()
    val createSpaceDocData = MutableLiveData<CreateSpaceDocBean>()
    val spaceDocBean = MutableLiveData<List<SpaceDocBean>>()
    val findCompanyInfoData = MutableLiveData<FindCompanyBean>()
    val findCompanyMemberListData = MutableLiveData<ApiPagerResponse<FindCompanyMemberListBean>>()
    val deptMemberRoleUpdateData = MutableLiveData<Any>()
    val deptMemberDeleteData = MutableLiveData<Any>()
    val deptMemberCancelData = MutableLiveData<Any>()
    val deptMemberCreateData = MutableLiveData<Any>()
    val onceMoreSedMessageData = MutableLiveData<Any>()
    val deptMemberPassData = MutableLiveData<Any>()
    /**
     * Has the same wrapper and element type as findCompanyMemberListData but is filled by a
     * different repository call, deptMemberNotice.
     */
    val deptMemberNoticeData =
        MutableLiveData<ApiPagerResponse<FindCompanyMemberListBean>>()

    /**
     * Each call replaces the stored response instead of appending to it.
     */
    fun deptMemberNotice(companyId: String) {
        rxHttpRequest {
            // Because onRequest assigns .value directly, it must run on the main thread, as
            // LiveData's setValue requires. If await() throws, the assignment is skipped and the
            // field keeps its previous value.
            onRequest = {
                deptMemberNoticeData.value = UserRepository.deptMemberNotice(companyId).await()
            }
            loadingType = 0
            // This requestCode is the same string used in findCompanyMemberList, so the two
            // requests carry the same tag even though they call different repository methods.
            requestCode = "deptMember/findCompanyMemberList"
        }
    }

    fun deptMemberPass(companyId: String, id: String) {
        rxHttpRequest {
            onRequest = {
                deptMemberPassData.value = UserRepository.deptMemberPass(companyId, id).await()
            }
            loadingType = 0
            requestCode = "deptMember/pass"
        }
    }

    fun onceMoreSedMessage(companyId: String, id: String) {
        rxHttpRequest {
            onRequest = {
                onceMoreSedMessageData.value = UserRepository.onceMoreSedMessage(companyId, id).await()
            }
            loadingType = 0
            requestCode = "deptMember/onceMoreSedMessage"
        }
    }

    /**
     * phones is a single String passed to the repository unchanged.
     */
    fun deptMemberCreate(companyId: String, phones: String) {
        rxHttpRequest {
            onRequest = {
                deptMemberCreateData.value = UserRepository.deptMemberCreate(companyId, phones).await()
            }
            loadingType = 0
            requestCode = "deptMember/create"
        }
    }

    /**
     * Unlike the other deptMember calls, this one takes only the id, with no companyId.
     */
    fun deptMemberCancel(id: String) {
        rxHttpRequest {
            onRequest = {
                deptMemberCancelData.value = UserRepository.deptMemberCancel(id).await()
            }
            loadingType = 0
            requestCode = "deptMember/cancel"
        }
    }

    fun deptMemberDelete(companyId: String, userId: String) {
        rxHttpRequest {
            onRequest = {
                deptMemberDeleteData.value = UserRepository.deptMemberDelete(companyId, userId).await()
            }
            loadingType = 0
            requestCode = "deptMember/delete"
        }
    }

    /**
     * The parameter order companyId, roleCode, userId is passed to the repository in the same
     * order. Since roleCode and userId are both plain Strings, swapping them at a call site would
     * not fail to compile.
     */
    fun deptMemberRoleUpdate(companyId: String, roleCode: String, userId: String) {
        rxHttpRequest {
            onRequest = {
                deptMemberRoleUpdateData.value =
                    UserRepository.deptMemberRoleUpdate(companyId, roleCode, userId).await()
            }
            loadingType = 0
            requestCode = "deptMemberRole/update"
        }
    }

    fun findCompanyMemberList(companyId: String) {
        rxHttpRequest {
            onRequest = {
                findCompanyMemberListData.value = UserRepository.findCompanyMemberList(companyId).await()
            }
            // This is the only method that uses loadingType 2. Every other method uses 0 or 1.
            loadingType = 2
            requestCode = "deptMember/findCompanyMemberList"
        }
    }

    fun findCompanyInfo(id: String) {
        rxHttpRequest {
            onRequest = {
                findCompanyInfoData.value = UserRepository.findCompanyInfo(id).await()
            }
            loadingType = 0
            requestCode = "companyInfo/findCompanyInfo"
        }
    }

    /**
     * getSpaceList uses loadingType 0, while the create, edit and remove calls right after it use
     * 1.
     */
    fun getSpaceList(companyId: String) {
        rxHttpRequest {
            onRequest = {
                spaceList.value = UserRepository.getSpaceList(companyId).await()
            }
            loadingType = 0
            requestCode = "group-namespace/find/list"
        }
    }

    fun createSpace(companyId: String, name: String) {
        rxHttpRequest {
            onRequest = {
                createSpaceData.value = UserRepository.createSpace(companyId, name).await()
            }
            loadingType = 1
            requestCode = "group-namespace/create"
        }
    }

    /**
     * The arguments go to the repository in the order companyId, name, id. Note that the space id
     * comes last here, after the new name.
     */
    fun updateNameSpace(companyId: String, name: String, id: String) {
        rxHttpRequest {
            onRequest = {
                updateNameData.value = UserRepository.updateNameSpace(companyId, name, id).await()
            }
            loadingType = 1
            requestCode = "group-namespace/edit"
        }
    }

    fun deleteSpace(companyId: String, groupNamespaceId: String) {
        rxHttpRequest {
            onRequest = {
                deleteSpaceData.value = UserRepository.deleteSpace(companyId, groupNamespaceId).await()
            }
            loadingType = 1
            requestCode = "group-namespace/remove"
        }
    }

    /**
     * exitSpace and removeSpaceMember take the same three arguments and share the requestCode
     * "group-namespace-member/remove". They call different repository methods and write to
     * different fields, so observers of exitSpaceData are not notified by removeSpaceMember.
     */
    fun exitSpace(companyId: String, groupNamespaceId: String, users: String) {
        rxHttpRequest {
            onRequest = {
                exitSpaceData.value = UserRepository.exitSpace(companyId, groupNamespaceId, users).await()
            }
            loadingType = 1
            requestCode = "group-namespace-member/remove"
        }
    }

    fun getSpaceMember(companyId: String, groupNamespaceId: String) {
        rxHttpRequest {
            onRequest = {
                spaceMemberData.value = UserRepository.getSpaceMember(companyId, groupNamespaceId).await()
            }
            loadingType = 1
            requestCode = "group-namespace-member/member/list"
        }
    }

    fun getCompanyMember(companyId: String) {
        rxHttpRequest {
            onRequest = {
                companyMemberData.value = UserRepository.getCompanyMember(companyId).await()
            }
            loadingType = 1
            requestCode = "group-namespace-member/findUsers"
        }
    }

    /**
     * users is one String, the same as in exitSpace and removeSpaceMember.
     */
    fun addSpaceMember(companyId: String, groupNamespaceId: String, users: String) {
        rxHttpRequest {
            onRequest = {
                addSpaceMemberData.value =
                    UserRepository.addSpaceMember(companyId, groupNamespaceId, users).await()
            }
            loadingType = 1
            requestCode = "group-namespace-member/create"
        }
    }

    fun removeSpaceMember(companyId: String, groupNamespaceId: String, users: String) {
        rxHttpRequest {
            onRequest = {
                removeSpaceMemberData.value =
                    UserRepository.removeSpaceMember(companyId, groupNamespaceId, users).await()
            }
            loadingType = 1
            requestCode = "group-namespace-member/remove"
        }
    }

    /**
     * docIds comes before groupNamespaceId here, as in moveDocToSpace and removeSpaceDoc. In
     * contrast, getSpaceDoc and createSpaceDoc take groupNamespaceId directly after companyId.
     */
    fun copyDocToSpace(companyId: String, docIds: String, groupNamespaceId: String) {
        rxHttpRequest {
            onRequest = {
                copyDocToSpaceData.value =
                    UserRepository.copyDocToSpace(companyId, docIds, groupNamespaceId).await()
            }
            loadingType = 1
            requestCode = "spaceDocument/copy"
        }
    }

    fun moveDocToSpace(companyId: String, docIds: String, groupNamespaceId: String) {
        rxHttpRequest {
            onRequest = {
                moveDocToSpaceData.value =
                    UserRepository.moveDocToSpace(companyId, docIds, groupNamespaceId).await()
            }
            loadingType = 1
            requestCode = "spaceDocument/move"
        }
    }

    /**
     * This is the only document call without companyId. It identifies the document by id alone.
     */
    fun updateSpaceDocName(id: String, name: String) {
        rxHttpRequest {
            onRequest = {
                updateSpaceDocNameData.value = UserRepository.updateSpaceDocName(id, name).await()
            }
            loadingType = 1
            requestCode = "spaceDocument/updateDocument"
        }
    }

    fun removeSpaceDoc(companyId: String, docIds: String, groupNamespaceId: String) {
        rxHttpRequest {
            onRequest = {
                removeSpaceDocData.value =
                    UserRepository.removeSpaceDoc(companyId, docIds, groupNamespaceId).await()
            }
            loadingType = 1
            requestCode = "spaceDocument/remove"
        }
    }

    /**
     * The result replaces the whole list in spaceDocBean on each call. The name argument is passed
     * after companyId and groupNamespaceId.
     */
    fun getSpaceDoc(companyId: String, groupNamespaceId: String, name: String) {
        rxHttpRequest {
            onRequest = {
                spaceDocBean.value = UserRepository.getSpaceDoc(companyId, groupNamespaceId, name).await()
            }
            loadingType = 0
            requestCode = "spaceDocument/findDocumentList"
        }
    }

    /**
     * This is the only document method whose field is typed: it receives a CreateSpaceDocBean
     * instead of Any.
     */
    fun createSpaceDoc(companyId: String, groupNamespaceId: String) {
        rxHttpRequest {
            onRequest = {
                createSpaceDocData.value = UserRepository.createSpaceDoc(companyId, groupNamespaceId).await()
            }
            loadingType = 1
            requestCode = "spaceDocument/createDocument"
        }
    }
}
