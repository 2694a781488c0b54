/*
 * Describes one package by id, numeric type, name and two time strings, plus its mutable
 * QuotaInfos list.
 */
package com.mb.xinhua.app.data.response

import java.util.ArrayList

data class  ValidPackageInfos(
    var id :String,
    var type :Int,
    var name :String,
    var validityPeriod :String,
    var expiresTime :String,
    var quotaInfos :ArrayList<QuotaInfos>
)
