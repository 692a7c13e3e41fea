package com.baidu.input.ime.params.scene;

/**
 * One stored scene file of a skin: its path (the key), the token of the skin that owns it, the
 * time it was last used in milliseconds, and its type.
 */
public class SceneFileInfo {
    private String pathKey;
    private String skinToken;
    private long time;
    private int type;

    public String getPathKey() {
        return pathKey;
    }

    public void setPathKey(String pathKey) {
        this.pathKey = pathKey;
    }

    public String getSkinToken() {
        return skinToken;
    }

    public void setSkinToken(String skinToken) {
        this.skinToken = skinToken;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
