/*
 * Holds one user's membership rights: type, expiry, standard and advanced quotas with remaining
 * counts, and a value-added flag.
 */
package com.mb.xinhua.app.data.response

/**
 * Every field is a read-only val, so changed counts need a new instance, for example through
 * copy().
 */
data class ProfileRightBean(
    val userId: String,
    val memberTypeId: Int,
    val expireTime: String,
    val standardQuota: Int,
    val standardQuotaRemain: Int,
    val standardDosageQuota: Int,
    val standardDosageQuotaRemain: Int,
    val advancedQuota: Int,
    val advancedQuotaRemain: Int,
    val advancedDosageQuota: Int,
    val advancedDosageQuotaRemain: Int,
    val valueAddedExtra: Boolean
)
