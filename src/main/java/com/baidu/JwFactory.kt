package com.baidu

/**
 * Gives this app's [AdCodeIdConf].
 */
class JwFactory : ValueProvider4<AdCodeIdConf> {
    override fun get(): AdCodeIdConf = object : AdCodeIdConf {
        override val firstPositionPrimaryId = "REWARD_1_PRIMARY_ID_PLACEHOLDER"
        override val firstPositionSecondaryId = "REWARD_1_SECONDARY_ID_PLACEHOLDER"
        override val firstPositionAlternateId = "REWARD_1_ALTERNATE_ID_PLACEHOLDER"
        override val secondPositionPrimaryId = "REWARD_2_PRIMARY_ID_PLACEHOLDER"
        override val secondPositionSecondaryId = "REWARD_2_SECONDARY_ID_PLACEHOLDER"
        override val secondPositionAlternateId = "REWARD_2_ALTERNATE_ID_PLACEHOLDER"
    }
}
