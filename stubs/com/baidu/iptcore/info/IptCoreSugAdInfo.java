/*
 * Stand-in for the native input engine's Java data carrier com.baidu.iptcore.info.IptCoreSugAdInfo (the engine
 * library cannot be had). Only what the project's code calls is declared.
 */
package com.baidu.iptcore.info;

/**
 * One sug ad that the engine offers for a trigger position. The stand-in engine holds no such items, so it never fills one.
 */
public class IptCoreSugAdInfo {
    private String appName = "";
    private int price;

    /** The name of the app that the ad offers. */
    public String getAppName() {
        return appName;
    }

    /** The price (cpm) that the ad is offered at. */
    public int getPrice() {
        return price;
    }
}
