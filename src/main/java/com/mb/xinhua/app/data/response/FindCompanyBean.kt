/*
 * Holds a company's id, name and two account counts, all four required.
 */
package com.mb.xinhua.app.data.response

data class FindCompanyBean(
    var id: String,
    var name: String,
    var accountCount:Int,
    var useAccountCount:Int

)
