package com.baidu;

/**
 * The payment parameters that the cashier's order and report steps read and set.
 */
public interface PayParamsSource {
    String getDealId();

    String getNativeAppId();

    String getSceneSource();

    void setDealId(String dealId);

    void setNativeAppId(String nativeAppId);

    void clear2();
}
