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

    /** The cell's kind ({@link IptCellInfo#serverType}): 0 one that the user installed, 1 and 2 the ones of places. */
    public int getType() {
        return info == null ? 0 : info.serverType;
    }

    /** Whether the cell is turned off: its words are kept out of the input. */
    public boolean isHidden() {
        return info != null && !info.isOpen;
    }

    /** Whether the cell is one of the places the user has been to or lives in (kinds 1 and 2). */
    public boolean isGeoCell() {
        int type = getType();
        return type == IptCellInfo.CELL_TYPE_HISTORY_LOC || type == IptCellInfo.CELL_TYPE_RESIDENCE;
    }

    /** Which place cell comes first: the place the user lives in before the ones visited. */
    public int getPriority() {
        return getType();
    }

    /** The cell's place in the engine's list (its id, in the order the cells were installed). */
    public int getIndex() {
        return getId();
    }

    /** The number of the cell's words. */
    public int getCount() {
        return info == null ? 0 : info.ciCount;
    }

    public boolean isEnabled() {
        return info != null && info.isOpen;
    }

    /** Turns the cell on or off in this record; saving it hands the state to the engine. */
    public void setEnabled(boolean enabled) {
        if (info != null) {
            info.isOpen = enabled;
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
