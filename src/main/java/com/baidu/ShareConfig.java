package com.baidu;

/**
 * What the app tells the share module about itself (handed on by AppSdkManager.setProvider): the
 * WeChat app id, whether sharing through the SDKs is on, the app's package, its file provider's
 * authority and how content Uris are made for its files, and the SDK level it targets.
 */
public class ShareConfig implements SdkProvider {
    public String wechatAppId;
    public boolean enabled;
    public String packageName;
    public String fileProviderAuthority;
    public FileUriProvider uriProvider;
    public int targetSdkVersion;

    public static ShareConfig create() {
        return new ShareConfig();
    }

    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setFileProviderAuthority(String fileProviderAuthority) {
        this.fileProviderAuthority = fileProviderAuthority;
    }

    public void setUriProvider(FileUriProvider uriProvider) {
        this.uriProvider = uriProvider;
    }

    public void setTargetSdkVersion(int targetSdkVersion) {
        this.targetSdkVersion = targetSdkVersion;
    }

    /** The QQ SDK is used while sharing through the SDKs is on. */
    @Override
    public boolean isQqAvailable() {
        return enabled;
    }

    /** Without a WeChat app id the WeChat SDK can't be used, and shares go the app's own way. */
    @Override
    public boolean isNativeShareEnabled() {
        return !enabled || wechatAppId == null || wechatAppId.isEmpty();
    }

    /** The app gives shares no thumbnail of its own. */
    @Override
    public int getShareThumbResId() {
        return 0;
    }

    @Override
    public FileUriProvider getFileUriProvider() {
        return uriProvider;
    }

    @Override
    public String getFileProviderAuthority() {
        return fileProviderAuthority;
    }
}
