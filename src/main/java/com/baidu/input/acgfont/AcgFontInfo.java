package com.baidu.input.acgfont;

/**
 * A font of the font list: its key (the id that the font is applied and stored under: "system"
 * for the system font, "acgfont" for the built-in one), its name, the address of its package and
 * picture, where its package and font file lie, and whether it is installed.
 */
public class AcgFontInfo {
    /** Whether the font's package is on the phone. */
    public enum InstallStatus {
        NO_INSTALL,
        INSTALL
    }

    public String key;
    public String name;
    public String url;
    public String imageUrl;
    public String zipPath;
    public String fontPath;
    private InstallStatus installStatus = InstallStatus.NO_INSTALL;

    public InstallStatus getInstallStatus() {
        return installStatus;
    }

    public void setInstallStatus(InstallStatus installStatus) {
        this.installStatus = installStatus;
    }
}
