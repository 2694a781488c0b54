/*
 * Awaits the tag list for the fixed arguments 1, 1, 0 into fadingTag.
 */
package com.mb.xinhua.app.ui.viewmodel

import com.mb.xinhua.app.data.repository.UserRepository

/**
 *  @Description :标签列表
 *
 */
internal suspend fun SearchViewModel.loadFadingTag(){
    fadingTag.value = UserRepository.listByTagType(1, 1, 0).await()

}
