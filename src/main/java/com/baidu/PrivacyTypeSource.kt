package com.baidu

import com.baidu.input.privacy.impl.PrivacyType

/**
 * The kinds of account information that the account info page lists, in its order.
 */
object PrivacyTypeSource {
    fun privacyTypes(): List<PrivacyType> = PrivacyType.values().toList()
}
