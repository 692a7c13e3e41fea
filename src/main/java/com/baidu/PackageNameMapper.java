package com.baidu;

/**
 * The app package behind each share platform number: 1 WeChat (chat), 2 WeChat moments, 3 QQ,
 * 4 QZone, 5 Weibo. Platform 6 ("more") and unknown numbers have no package (null).
 */
public final class PackageNameMapper {

    private PackageNameMapper() {
    }

    public static String getPackageName(int platform) {
        switch (platform) {
            case 1:
            case 2:
                return "com.tencent.mm";
            case 3:
                return "com.tencent.mobileqq";
            case 4:
                return "com.qzone";
            case 5:
                return "com.sina.weibo";
            default:
                return null;
        }
    }
}
