package com.baidu.input.imemember.api.enums

/** The kinds of goods the member shop sells: memberships and energy (the AI features' credit). */
enum class ProductTypeEnum(val value: Int) {
    MEMBER(1),
    ENERGY(2)
}
