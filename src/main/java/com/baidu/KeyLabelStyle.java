package com.baidu;

/**
 * How the keymap draws key labels: whether a key's vertical pair of letters is drawn split in two
 * rows, whether letter labels go upper case, whether slash pairs are joined into one label,
 * whether symbols are drawn enlarged and whether keys show their overlay icon.
 */
public final class KeyLabelStyle {
    private boolean splitVerticalLabels;
    private boolean upperCase;
    private boolean joinSlashLabels;
    private boolean enlargeSymbols;
    private boolean showOverlayIcon;

    public boolean splitsVerticalLabels() {
        return splitVerticalLabels;
    }

    public void setSplitVerticalLabels(boolean splitVerticalLabels) {
        this.splitVerticalLabels = splitVerticalLabels;
    }

    public boolean isUpperCase() {
        return upperCase;
    }

    public void setUpperCase(boolean upperCase) {
        this.upperCase = upperCase;
    }

    public boolean joinsSlashLabels() {
        return joinSlashLabels;
    }

    public void setJoinSlashLabels(boolean joinSlashLabels) {
        this.joinSlashLabels = joinSlashLabels;
    }

    public boolean enlargesSymbols() {
        return enlargeSymbols;
    }

    public void setEnlargeSymbols(boolean enlargeSymbols) {
        this.enlargeSymbols = enlargeSymbols;
    }

    public boolean showsOverlayIcon() {
        return showOverlayIcon;
    }

    public void setShowOverlayIcon(boolean showOverlayIcon) {
        this.showOverlayIcon = showOverlayIcon;
    }
}
