package com.baidu;

import java.util.List;

/**
 * Device report model. Each field is serialized under the name in its JsonFieldName annotation.
 * All fields are public, so those without a setter can still be assigned directly.
 */
public class DeviceInfo2  {
    @JsonFieldName("accu")
    public String accu;

    @JsonFieldName("lat")
    public String lat;

    @JsonFieldName("lng")
    public String lng;

    /**
     * Int fields default to 0 and string and list fields to null until set.
     */
    @JsonFieldName("coordinateType")
    public int coordinateType;

    @JsonFieldName("ip")
    public String ip;

    @JsonFieldName("brand")
    public String brand;

    @JsonFieldName("model")
    public String model;

    @JsonFieldName("make")
    public String make;

    @JsonFieldName("androidId")
    public String androidId;

    /**
     * The hashed id fields are separate from androidId. setAndroidId leaves them unchanged.
     */
    @JsonFieldName("androidIdUmd5")
    public String androidIdUmd5;

    @JsonFieldName("androidId40Sha1")
    public String androidId40Sha1;

    @JsonFieldName("oaid")
    public String oaid;

    @JsonFieldName("imei")
    public String imei;

    @JsonFieldName("imeiMd5")
    public String imeiMd5;

    @JsonFieldName("imeiSha1")
    public String imeiSha1;

    @JsonFieldName("osType")
    public int osType;

    @JsonFieldName("ua")
    public String ua;

    @JsonFieldName("osVersion")
    public String osVersion;

    @JsonFieldName("imsi")
    public String imsi;

    @JsonFieldName("bssid")
    public String bssid;

    @JsonFieldName("screenWidth")
    public int screenWidth;

    @JsonFieldName("screenHeight")
    public int screenHeight;

    @JsonFieldName("screenType")
    public int screenType;

    @JsonFieldName("operatorType")
    public int operatorType;

    @JsonFieldName("mac")
    public String mac;

    @JsonFieldName("reffer")
    public String reffer;

    @JsonFieldName("checkedApps")
    public List<String> checkedApps;

    @JsonFieldName("connectionType")
    public int connectionType;

    @JsonFieldName("ppi")
    public int ppi;

    @JsonFieldName("deviceType")
    public int deviceType;

    @JsonFieldName("dpi")
    public int dpi;

    public void setOaid(String str) {
        this.oaid = str;
    }

    public void setUa(String str) {
        this.ua = str;
    }

    public void setOsVersion(String str) {
        this.osVersion = str;
    }

    public void setBrand(String str) {
        this.brand = str;
    }

    public void setModel(String str) {
        this.model = str;
    }

    public void setMake(String str) {
        this.make = str;
    }

    public void setAndroidId(String str) {
        this.androidId = str;
    }

    public void setAccu(String str) {
        this.accu = str;
    }

    public void setIp(String str) {
        this.ip = str;
    }

    public void setOsType(int i) {
        this.osType = i;
    }

    public void setConnectionType(int i) {
        this.connectionType = i;
    }

    public void setOperatorType(int i) {
        this.operatorType = i;
    }

    public void setPpi(int i) {
        this.ppi = i;
    }

    public void setDeviceType(int i) {
        this.deviceType = i;
    }

    public void setDpi(int i) {
        this.dpi = i;
    }

    public void setScreenWidth(int i) {
        this.screenWidth = i;
    }

    public void setScreenHeight(int i) {
        this.screenHeight = i;
    }

    public void setScreenType(int i) {
        this.screenType = i;
    }
}
