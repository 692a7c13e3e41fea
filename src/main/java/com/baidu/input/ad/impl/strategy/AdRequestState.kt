package com.baidu.input.ad.impl.strategy

/**
 * The states of one ad request, by [code] as the statistics send them.
 */
enum class AdRequestState(val code: Int) {
    NOT_START(0),
    LOADING(1),
    LOAD_SUCCESS(2),
    BID_SUCCESS(3),
    START_SHOW(4),
    SHOW_SUCCESS(5),
    SHOW_FAILED(6),
    SHOW_FAILED_AFTER_SHOW_SUCCESS(7),
    ALL_LOAD_FAILED(8),
    TIMEOUT_FAILED(9),
}
