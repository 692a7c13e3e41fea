package com.vivo.upgradelibrary.upmode.appdialog;

import com.vivo.upgradelibrary.common.bean.PushUpdateInfo;

import java.util.List;

/**
 * What the upgrade server answered about a new version of an app: the request status, the
 * version and package, where to download the full apk (or a patch, or a padding file) with its
 * size and SHA-256, the upgrade level and the silent-install rules. The request chain fills it
 * and the upgrade modes read it.
 */
public class AppUpdateInfo {

    /** Status of the check: 200 nothing new, 210 an update, 300 server failure, and others. */
    public int stat;
    public String msg;
    /** The package name the server sent (field "pkgName"). */
    public String filename;
    public int vercode;
    public String vername;
    public String durl;
    public String patch;
    public int patchSize;
    public String padding;
    public int paddingSize;
    public String paddingSha256;
    public int size;
    /** The upgrade level in force; {@link #originalLevel} keeps the one the server sent. */
    public int level;
    public int originalLevel;
    public String description;
    public int showSilentGuide;
    public int showAppstoreGuide = 1;
    public boolean isInstallOptimal;
    public int appstoreUpdate;
    public int allowSiUpdate;
    public int directDownload;
    public int silentUpgradeNetConfig;
    public int silentDownUpgradeReason;
    public boolean userMode;
    public int modeFlag;
    public boolean needUpdate;
    public boolean willShowDialog;
    public long requestTime;
    public long truncateTime;
    public PatchProperty patchProperties;
    public PaddingProperty paddingProperty;
    public SilentInstallConfig sic;
    /** The push that asked for this light upgrade, when one did. */
    public PushUpdateInfo mPushUpdateInfo;

    private String sha256;
    private String patchSha256;
    private String thParam;
    private boolean jumpToStore;

    /** A new, empty info of the same kind, for the next answer. */
    public AppUpdateInfo newInstance() {
        return new AppUpdateInfo();
    }

    public String getPkgName() {
        return filename;
    }

    public String getSha256() {
        return sha256;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }

    public String getPatchSha256() {
        return patchSha256;
    }

    public void setPatchSha256(String patchSha256) {
        this.patchSha256 = patchSha256;
    }

    /** Parameters handed to the app store when the update goes through it. */
    public String getThParam() {
        return thParam;
    }

    public void setThParam(String thParam) {
        this.thParam = thParam;
    }

    public boolean isJumpToStore() {
        return jumpToStore;
    }

    public void setJumpToStore(boolean jumpToStore) {
        this.jumpToStore = jumpToStore;
    }

    /** The patch format version, or "0" when the update is no patch. */
    public String getPatchVersion() {
        PatchProperty property = patchProperties;
        return property == null || property.patchVersion == null ? "0" : property.patchVersion;
    }

    /** Size of what is downloaded: the patch when there is one, else the whole apk. */
    public long getRealSize() {
        return patchProperties != null && patchSize > 0 ? patchSize : size;
    }

    @Override
    public String toString() {
        return "AppUpdateInfo{stat=" + stat + ", msg=" + msg + ", pkg=" + filename + ", vercode=" + vercode
                + ", vername=" + vername + ", level=" + level + ", originalLevel=" + originalLevel
                + ", size=" + size + ", patch=" + patch + ", patchSize=" + patchSize + ", padding=" + padding
                + ", needUpdate=" + needUpdate + ", willShowDialog=" + willShowDialog + "}";
    }

    /** What a patch file name tells: its format version and the versions it goes from and to. */
    public static class PatchProperty {
        public String patchVersion;
        public long newVersionCode;
        public long oldVersionCode;
    }

    /** What a padding file name tells: its size and the checksums to verify against. */
    public static class PaddingProperty {
        public long paddingSize;
        public long paddingSha256;
        public long patchSha256;
    }

    /** When a silent install may run. */
    public static class SilentInstallConfig {
        /** Whether installing needs the conditions (idle, charging, ...) to hold; true by default. */
        public Boolean condition = Boolean.TRUE;
        public int regainCount;
        public int regainTime;
        public List<InstallTime> insTime;

        /** One install window. */
        public static class InstallTime {
            public int insTiming;
            public int insExtra;
        }
    }
}
