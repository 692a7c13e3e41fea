package com.baidu

import com.baidu.input.imemember.api.enums.ProductSourceEnum

/**
 * The member module of this build: no member service is reachable and no user holds a
 * membership, so no products are offered beside a locked resource: neither
 * callback is answered (the returning-member offer is `VipProductController`'s).
 */
class MemberProductModule : ImeMemberModule {
    override fun loadProducts(
        source: ProductSourceEnum,
        onCache: (ImeMemberProducts) -> Unit,
        onRemote: (ImeMemberProducts) -> Unit
    ) {
    }
}
