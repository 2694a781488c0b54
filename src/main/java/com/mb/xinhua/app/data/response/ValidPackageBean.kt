/*
 * Wraps a mutable list of ValidPackageInfos, which has no default and must always be supplied.
 */
package com.mb.xinhua.app.data.response

import java.util.ArrayList

data class ValidPackageBean (
    var validPackageInfos : ArrayList<ValidPackageInfos>
)
