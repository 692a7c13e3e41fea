/*
 * Five int constants named for the ways a UnionPay payment can end as cancelled; their values are
 * fixed here and not computed.
 */
package com.baidu;

public final class UnionPayCancelCodes {
    public static final int union_pay_backpress_cancel = 2131889838;
    public static final int union_pay_on_result_cancel = 2131889839;
    public static final int union_pay_onresume_cancel = 2131889840;
    public static final int union_pay_ontouch_cancel = 2131889841;
    public static final int union_pay_result_data_null_cancel = 2131889842;
}
