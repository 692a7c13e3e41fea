package com.baidu;

/**
 * What the app tells the share module about itself (set once through
 * {@link AppSdkManager#setProvider}): which share paths it may use, the thumbnail that shares
 * carry, and how its files are handed to other apps.
 */
public interface SdkProvider {

    /** Whether the QQ SDK may be used for QQ shares. */
    boolean isQqAvailable();

    /** Whether shares to the second platform go through the app's own (native) share path. */
    boolean isNativeShareEnabled();

    /** The drawable id of the thumbnail that shares carry; 0 for none. */
    int getShareThumbResId();

    /** The app's own way to make content Uris for its files; null to use the FileProvider. */
    FileUriProvider getFileUriProvider();

    /** The authority of the app's FileProvider. */
    String getFileProviderAuthority();
}
