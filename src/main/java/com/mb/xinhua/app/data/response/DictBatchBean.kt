/*
 * Pairs two read-only DictBatchChildBean lists, one for step keywords and one for step titles.
 */
package com.mb.xinhua.app.data.response

data class DictBatchBean(
    val ai_generate_step_keyword: List<DictBatchChildBean>,
    val ai_generate_step_title: List<DictBatchChildBean>
)
