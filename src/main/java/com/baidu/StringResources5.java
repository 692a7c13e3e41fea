/*
 * Holds int constants, one per string resource, for code to pass wherever a string resource id is
 * expected. Every field is static final and set from a literal, so Java inlines each value into
 * the code that reads it; changing a value here does not reach callers until they are rebuilt.
 * Callers that hand these numbers to resource lookups get whatever string the resource table holds
 * under that number. No instance is ever needed.
 */
package com.baidu;

public final class StringResources5 {
    public static final int app_name = 2131886287;
    public static final int calculate_price_default_error = 2131886556;
    public static final int commission = 2131886657;
    public static final int common_error_tips = 2131886660;
    public static final int coupon_calculate_error = 2131886685;
    public static final int finish = 2131887056;
    public static final int finish_already = 2131887057;
    public static final int get_channel_fail = 2131887232;
    public static final int host_market_calculate_error = 2131887279;
    public static final int installment_total = 2131887414;
    public static final int open_channel_list = 2131888043;
    public static final int order_tracking = 2131888051;
    public static final int pay_confirm = 2131888103;
    public static final int pay_confirm_sub_text = 2131888104;
    public static final int pay_fail_please_tran_again = 2131888110;
    public static final int pay_failed = 2131888111;
    public static final int pay_failed_sub_text = 2131888112;
    public static final int pay_first_interface_fail = 2131888113;
    public static final int pay_meet_problems = 2131888117;
    public static final int pay_second_interface_fail = 2131888119;
    public static final int paying = 2131888122;
    public static final int paying_4_no_pwd = 2131888123;
    public static final int poly_error_tips = 2131888236;
    public static final int poly_fast_pay_loading = 2131888237;
    public static final int poly_sign_dialog_content = 2131888238;
    public static final int poly_sign_dialog_title = 2131888239;
    public static final int poly_sign_success_know = 2131888240;
    public static final int poly_sign_success_tip = 2131888241;
    public static final int poly_sign_tip = 2131888242;
    public static final int repayment = 2131888920;
    public static final int user_know = 2131889909;
    public static final int wechat_not_available = 2131890198;
    public static final int wx_h5_trade_fail = 2131890222;
}
