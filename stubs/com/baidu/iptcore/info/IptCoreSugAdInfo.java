/*
 * Stand-in for the native input engine's Java data carrier com.baidu.iptcore.info.IptCoreSugAdInfo (the engine
 * library cannot be had). Only what the project's code calls is declared.
 */
package com.baidu.iptcore.info;

/**
 * One sug ad that the engine offers for a trigger position. The stand-in engine holds no such items, so it never fills one.
 */
public class IptCoreSugAdInfo {
    /** Name of the promoted app. */
    public String appName;
    /** Version of the promoted app. */
    public String appVersion;
    /** Address of the app's description page. */
    public String descUrl;
    /** Developer of the app. */
    public String developerName;
    /** Address of the app's icon. */
    public String icon;
    /** Address of the app's permission list. */
    public String permissionsUrl;
    /** Address of the app's privacy policy. */
    public String privacyPolicyUrl;
    /** Whether the ad may open the app. */
    public boolean allowAct;
    /** Whether the ad may go through an app market. */
    public boolean allowChannel;
    /** Whether this is fallback data rather than a live ad. */
    public boolean fallbackData;
    /** The price (cpm) that the ad is offered at. */
    public int price;

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDescUrl() {
        return descUrl;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public String getIcon() {
        return icon;
    }

    public String getPermissionsUrl() {
        return permissionsUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public boolean isAllowAct() {
        return allowAct;
    }

    public boolean isAllowChannel() {
        return allowChannel;
    }

    public boolean isFallbackData() {
        return fallbackData;
    }

    /** The price (cpm) that the ad is offered at. */
    public int getPrice() {
        return price;
    }
}
