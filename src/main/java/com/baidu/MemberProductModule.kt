package com.baidu

import com.baidu.input.imemember.api.enums.ProductSourceEnum

/**
 * The member module of this build: no member service is reachable and no user holds a
 * membership, so no products are offered beside a locked resource (neither callback is answered)
 * and no user qualifies for the returning-member offer.
 */
class MemberProductModule : ImeMemberModule, FeedbackVipChecker {
    override fun loadProducts(
        source: ProductSourceEnum,
        onCache: (ImeMemberProducts) -> Unit,
        onRemote: (ImeMemberProducts) -> Unit
    ) {
    }

    override fun check(
        productIds: MutableList<Int>,
        expireWithinXDays: Int,
        expireWithinYDays: Int,
        expiredForXDays: Int,
        expiredForYDays: Int
    ): Boolean = false
}
