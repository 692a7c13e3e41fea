package com.baidu;

import com.google.gson.annotations.SerializedName;

/**
 * The app that an ad promotes, as the ad server describes it beside the ad ({@code app_info}):
 * its name, package, version and developer, and where its privacy policy and permissions are shown.
 */
public class AppInfo {
    @SerializedName("app_name")
    public String appName;

    @SerializedName("package_name")
    public String packageName;

    @SerializedName("app_version")
    public String appVersion;

    @SerializedName("developer_name")
    public String developerName;

    @SerializedName("privacy_url")
    public String privacyUrl;

    @SerializedName("permission_url")
    public String permissionUrl;

    @Override
    public String toString() {
        return "AppInfo{appName=" + appName + ", packageName=" + packageName + ", appVersion=" + appVersion
                + ", developerName=" + developerName + ", privacyUrl=" + privacyUrl
                + ", permissionUrl=" + permissionUrl + "}";
    }
}
