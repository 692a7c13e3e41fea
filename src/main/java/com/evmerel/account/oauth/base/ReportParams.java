package com.evmerel.account.oauth.base;

/**
 * @ClassName:ReportParams
 * @Description 账号sdk统计参数
 */
public class ReportParams {
    /**
     * Defaults to "011". The other fields start as zero, false or null.
     */
    public String appid = "011";
    public String appID;    //调用自家sdk的pkg
    public int app_version_code;//调用自家的sdk版本号
    public int appVersionCode;  //调用自家的版本号
    public int authType;    //自家授权type
    public String sdkVersion;   //账号sdk版本
    public boolean isSilentAuth;    //是否进行授权是为true
    public int requestType; //账号sdk请求类型
}
