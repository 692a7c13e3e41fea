/*
 * Builds cashier endpoint URLs by appending fixed paths to baseUrl(). baseUrl() picks one of two
 * hosts from CashierEnv.getEnvironment() each time it is called. Methods taking isIME choose
 * between a path under /cashier/sdk and the plain /cashier path, while the others always return
 * one fixed path. stripBaseUrl turns a full URL back into its path. Every method brackets its work
 * with AppMethodBeat.i and AppMethodBeat.o carrying the same id number.
 */
package com.baidu;

import com.baidu.Preconditions4;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.text.StringsKt;

/**
 * Cashier API urls.
 */
public final class CashierUrls {
    public static final String baseUrl() {
        AppMethodBeat.i(15588);
        // Only environment 1 selects the second host; every other value selects the first. Nothing
        // is cached, so a change of environment affects the next URL built.
        String str = CashierEnv.getEnvironment() != 1 ? "https://trade-sandbox.example/sandbox/tradegateway" :
                "https://etrade-api.example";
        AppMethodBeat.o(15588);
        return str;
    }

    /**
     * 计算支付信息
     *
     * @param isIME true-使用输入法网关
     * @return calcMoney请求的url
     */
    public static final String calcMoneyUrl(boolean isIME) {
        AppMethodBeat.i(15601);
        String str;
        // true gives baseUrl() + /cashier/sdk/calcMoney and false gives baseUrl() +
        // /cashier/calcMoney; every other isIME method splits the same way.
        if (isIME) {
            str = baseUrl() + "/cashier/sdk/calcMoney";
        } else {
            str = baseUrl() + "/cashier/calcMoney";
        }
        AppMethodBeat.o(15601);
        return str;
    }

    /**
     * 获取全部支付渠道信息
     *
     * @param isIME true-使用输入法网关
     * @return channelAllInfo请求的url
     */
    public static final String channelAllInfoUrl(boolean isIME) {
        AppMethodBeat.i(15593);
        String str;
        if (isIME) {
            str = baseUrl() + "/cashier/sdk/channelAllInfo";
        } else {
            str = baseUrl() + "/cashier/channelAllInfo";
        }
        AppMethodBeat.o(15593);
        return str;
    }

    /**
     * 获取内部渠道信息
     *
     * @param isIME true-使用输入法网关
     * @return innerChannelAllInfo请求的url
     */
    public static final String innerChannelAllInfoUrl(boolean isIME) {
        AppMethodBeat.i(15594);
        String str;
        if (isIME) {
            str = baseUrl() + "/cashier/sdk/innerChannelAllInfo";
        } else {
            str = baseUrl() + "/cashier/innerChannelAllInfo";
        }
        AppMethodBeat.o(15594);
        return str;
    }

    /**
     * 拉起支付
     *
     * @return launchPayment请求的url
     */
    public static final String launchPaymentUrl() {
        AppMethodBeat.i(15595);
        // There is no isIME choice here; the sdk path is always used.
        String str = baseUrl() + "/cashier/sdk/launchpayment";
        AppMethodBeat.o(15595);
        return str;
    }

    /**
     * 支付
     *
     * @return pay请求的url
     */
    public static final String payUrl() {
        AppMethodBeat.i(15596);
        // Always the plain cashier path, with no sdk variant.
        String str = baseUrl() + "/cashier/pay";
        AppMethodBeat.o(15596);
        return str;
    }

    /**
     * H5-查询订单状态
     *
     * @return sdkAdaptH5QueryPay请求的url
     */
    public static final String sdkAdaptH5QueryPayUrl() {
        AppMethodBeat.i(15597);
        // Always the plain cashier path, with no sdk variant.
        String str = baseUrl() + "/cashier/sdkAdaptH5QueryPay";
        AppMethodBeat.o(15597);
        return str;
    }

    /**
     * 判断是否引导签约
     *
     * @param isIME true-使用输入法网关
     * @return judgeGuideSign请求的url
     */
    public static final String judgeGuideSignUrl(boolean isIME) {
        AppMethodBeat.i(15598);
        String str;
        if (isIME) {
            str = baseUrl() + "/cashier/sdk/agreement/judgeGuideSign";
        } else {
            str = baseUrl() + "/cashier/agreement/judgeGuideSign";
        }
        AppMethodBeat.o(15598);
        return str;
    }

    /**
     * 引导申请签约
     *
     * @param isIME true-使用输入法网关
     * @return guideApplySignV2请求的url
     */
    public static final String guideApplySignUrl(boolean isIME) {
        AppMethodBeat.i(15599);
        String str;
        if (isIME) {
            str = baseUrl() + "/cashier/sdk/agreement/guideApplySignV2";
        } else {
            str = baseUrl() + "/cashier/agreement/guideApplySignV2";
        }
        AppMethodBeat.o(15599);
        return str;
    }

    /**
     * 拉取订单状态
     *
     * @param isIME true-使用输入法网关
     * @return orderInfo请求的url
     */
    public static final String orderInfoUrl(boolean isIME) {
        AppMethodBeat.i(15600);
        String str;
        if (isIME) {
            str = baseUrl() + "/cashier/sdk/order/orderInfo";
        } else {
            str = baseUrl() + "/cashier/order/orderInfo";
        }
        AppMethodBeat.o(15600);
        return str;
    }

    /**
     * 申请签约
     *
     * @return applySign请求的url
     */
    public static final String applySignUrl() {
        AppMethodBeat.i(15616);
        // Always the sdk agreement path, whereas judgeGuideSignUrl and guideApplySignUrl offer
        // both variants.
        String str = baseUrl() + "/cashier/sdk/agreement/applySign";
        AppMethodBeat.o(15616);
        return str;
    }

    /**
     * @return appSchema请求的url
     */
    public static final String appSchemaUrl() {
        AppMethodBeat.i(15614);
        // Sdk path only, whereas drmbReqCodeUrl and drmbPayUrl offer both variants.
        String str = baseUrl() + "/cashier/sdk/drmb/appSchema";
        AppMethodBeat.o(15614);
        return str;
    }

    /**
     * @param isIME true-使用输入法网关
     * @return reqCode请求的url
     */
    public static final String drmbReqCodeUrl(boolean isIME) {
        AppMethodBeat.i(15609);
        String str;
        if (isIME) {
            str = baseUrl() + "/cashier/sdk/drmb/reqCode";
        } else {
            str = baseUrl() + "/cashier/drmb/reqCode";
        }
        AppMethodBeat.o(15609);
        return str;
    }

    /**
     * @param isIME true-使用输入法网关
     * @return drmbPay请求的url
     */
    public static final String drmbPayUrl(boolean isIME) {
        AppMethodBeat.i(15610);
        String str;
        if (isIME) {
            str = baseUrl() + "/cashier/sdk/drmb/drmbPay";
        } else {
            str = baseUrl() + "/cashier/drmb/drmbPay";
        }
        AppMethodBeat.o(15610);
        return str;
    }

    /**
     * 开通运营商话费支付签约
     *
     * @return openOperatePlatSign请求的url
     */
    public static final String operatePlatSignUrl() {
        AppMethodBeat.i(15617);
        // Sits under /settings rather than /cashier, on the same host.
        String str = baseUrl() + "/settings/openOperatePlatSign";
        AppMethodBeat.o(15617);
        return str;
    }

    /**
     * get url without base url prefix
     *
     * @param url String
     * @return String
     */
    public static final String stripBaseUrl(String url) {
        AppMethodBeat.i(15618);
        // Null is rejected by Preconditions4 before any other check.
        Preconditions4.checkParameterNotNull(url, "url");
        String str;
        // Blank input is returned unchanged. So is any url that fails the StringsKt check against
        // baseUrl(), such as one built while the other environment was active.
        if (!StringUtils7.isBlank((CharSequence) url) && StringsKt.a((CharSequence) url, (CharSequence)
                baseUrl(), false, 2, (Object) null)) {
            // The baseUrl() text is replaced by an empty string, so when the check passes for
            // payUrl() the result is /cashier/pay.
            str = StringUtils7.replace(url, baseUrl(), "", false, 4, (Object) null);
            AppMethodBeat.o(15618);
            return str;
        }
        AppMethodBeat.o(15618);
        return url;
    }
}
