/*
 * Keyboard skin description whose fields Gson maps by their serialized names. The constructor sets
 * five fields and leaves isGif, iconPath and isLocal at false or null.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class KeyboardSkinInfo {
    @SerializedName("type")
    public int type;
    @SerializedName("path")
    public String path;
    @SerializedName("maskPath")
    public String maskPath;
    @SerializedName("groupId")
    public String groupId;
    @SerializedName("isGif")
    public boolean isGif;
    @SerializedName("keyboardColor")
    public long keyboardColor;
    @SerializedName("iconPath")
    public String iconPath;
    @SerializedName("isLocal")
    public boolean isLocal;

    public KeyboardSkinInfo(int type, String path, String maskPath, int keyboardColor, String groupId) {
        AppMethodBeat.i(90704);
        this.type = type;
        this.path = path;
        this.maskPath = maskPath;
        this.keyboardColor = keyboardColor;
        this.groupId = groupId;
        AppMethodBeat.o(90704);
    }

    /**
     * The int colour widens into the long field with sign extension, so this cast returns the
     * original value. 0xFFFF0000 is stored as 0xFFFFFFFFFFFF0000 and comes back as 0xFFFF0000, and
     * a Gson value of 4294901760 also casts to 0xFFFF0000.
     */
    public int getKeyboardColorAsInt() {
        return (int) keyboardColor;
    }

    public String getMaskPath() {
        return maskPath;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public boolean isLocal() {
        return isLocal;
    }
}
