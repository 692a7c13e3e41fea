package com.baidu;

import com.baidu.iptcore.info.IptCellInfo;

/**
 * A word-library cell as the settings screens show it: wraps the engine's {@link IptCellInfo}
 * and keeps the screen's own state (-1 while an operation on it failed).
 */
public class CellInfo {

    public IptCellInfo info;
    public int state;

    public CellInfo(IptCellInfo info) {
        this.info = info;
    }

    /** Takes the engine's fresh record of this cell; a null record keeps the old one. */
    public void update(IptCellInfo info) {
        if (info != null) {
            this.info = info;
        }
    }

    public int getId() {
        return info == null ? 0 : info.cellId;
    }

    /** The key that the item cache files this cell under: its cell id. */
    public int getKey() {
        return getId();
    }

    public int getServerId() {
        return info == null ? 0 : info.serverId;
    }

    public String getName() {
        return info == null ? null : info.name;
    }

    /** "ver1.ver2.ver3". */
    public String getVersion() {
        return info == null ? "" : info.ver1 + "." + info.ver2 + "." + info.ver3;
    }

    public boolean isEnabled() {
        return info != null && info.isOpen;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
