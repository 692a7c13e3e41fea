package com.baidu.input.privacy.impl

/**
 * 隐私环境枚举类型: the kinds of account information that the privacy screens list.
 */
enum class PrivacyType {
    NickName,
    Name,
    Phone,
    Avatar,
    Gender,
    Birthday,
    Constellation,
    BdAccount,
    City
}
