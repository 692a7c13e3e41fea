package com.baidu

/**
 * The ad slot codes that the host app gives for the two reward video positions (10001 and 10002):
 * each has a primary code, and a secondary one with an alternate in its place while the ad test
 * mode is on.
 */
interface AdCodeIdConf {
    val firstPositionPrimaryId: String
    val firstPositionSecondaryId: String
    val firstPositionAlternateId: String
    val secondPositionPrimaryId: String
    val secondPositionSecondaryId: String
    val secondPositionAlternateId: String
}
