/*
 * Holds a snapshot of the list state read from IptCoreManager's platform environment. update
 * refills the list entries and derives the flag, default and lock summaries from each entry's
 * listType bits. It reads tabs and a filter type only when a bit in the duty info's flash flag is
 * set. copyFrom restores every field from another snapshot, and the getters expose the results.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.info.IptCoreDutyInfo;
import com.baidu.iptcore.info.IptCoreListInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * IPT列表信息
 */
public class IptListState implements MarkerInterface11 {
    public IptListState() {
        AppMethodBeat.i(29891);
        AppMethodBeat.o(29891);
    }

    public static IptListState create() {
        AppMethodBeat.i(29892);
        IptListState instance = new IptListState();
        AppMethodBeat.o(29892);
        return instance;
    }

    public boolean hasFlagTab;
    public boolean hasDefaultTab;
    /**
     * -1 means that no entry carried the lock bit in the last update.
     */
    public int lockIndex = -1;
    public int count;
    public List<IptCoreListInfo> listInfos = new ArrayList<IptCoreListInfo>();
    public byte[] tabs;
    /**
     * -1 unless the last update saw the duty flag bit.
     */
    public int filterType = -1;

    public void update(IptCoreDutyInfo dutyInfo) {
        AppMethodBeat.i(29908);
        count = IptCoreManager.getPlatformEnv().getListCount();
        listInfos.clear();
        // The list is cleared and refilled in index order, so getListInfo(i) matches
        // getListItem(i) from this update.
        for (int index = 0; index < count; index++) {
            IptCoreListInfo coreListInfo = IptCoreManager.getPlatformEnv().getListItem(index);
            listInfos.add(coreListInfo);
        }

        boolean def = false;
        boolean flag = false;
        int lock = -1;

        for (int i = 0; i < count; i++) {
            IptCoreListInfo tab = listInfos.get(i);
            if (tab != null) {
                // A later entry with bit 0x80 overwrites an earlier one, so lockIndex is the last
                // such index. Example: listTypes [0x04, 0xC0] set def from entry 0, then lock 1
                // and flag from entry 1.
                if ((tab.listType() & 0x80) != 0) {
                    lock = i;
                }
                if ((tab.listType() & 0x40) != 0) {
                    flag = true;
                } else if ((tab.listType() & 4) != 0) {
                    def = true;
                }
            }
        }
        hasFlagTab = flag;
        hasDefaultTab = def;
        lockIndex = lock;

        // When the bit is clear, tabs keeps the array from an earlier update; only filterType is
        // reset.
        if ((dutyInfo.flashFlag() & 0x800000L) > 0L) {
            tabs = IptCoreManager.getPlatformEnv().getTabs();
            filterType = dutyInfo.listFilterType();
        } else {
            filterType = -1;
        }
        AppMethodBeat.o(29908);
    }

    public int getLockIndex() {
        return lockIndex;
    }

    public int getFilterType() {
        return filterType;
    }

    public byte[] getTabs() {
        return tabs;
    }

    public boolean hasGroupType() {
        return hasFlagTab;
    }

    public boolean isDefaultTab() {
        return hasDefaultTab;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(29947);
        StringBuilder builder = new StringBuilder();
        // hasFlagTab is not printed, and each list entry is followed by a comma, so two entries
        // print as [a,b,].
        builder.append("IptListState{").append("[").append("cnt=")
                .append(count).append(",isDef=")
                .append(hasDefaultTab).append(",lockIdx=")
                .append(lockIndex)
                .append(",tabs=").append(Arrays.toString(tabs)).append("]");

        builder.append("[");
        for (IptCoreListInfo listInfo : listInfos) {
            builder.append(listInfo).append(",");
        }
        builder.append("]").append(",filterType:" + filterType).append("]").append("}");
        String sb = builder.toString();
        AppMethodBeat.o(29947);
        return sb;
    }

    public int getCount() {
        return count;
    }

    /**
     * 根据索引获取列表信息
     */
    public IptCoreListInfo getListInfo(int index) {
        AppMethodBeat.i(29919);
        // Negative or out-of-range indices return null instead of throwing.
        if (listInfos != null && index >= 0 && index < listInfos.size()) {
            IptCoreListInfo listInfo = listInfos.get(index);
            AppMethodBeat.o(29919);
            return listInfo;
        }
        AppMethodBeat.o(29919);
        return null;
    }

    /**
     * 从快照中恢复状态信息
     *
     * @param other 快照
     */
    public void copyFrom(IptListState other) {
        AppMethodBeat.i(29958);
        hasFlagTab = other.hasFlagTab;
        hasDefaultTab = other.hasDefaultTab;
        lockIndex = other.lockIndex;
        count = other.count;
        listInfos.clear();
        // The entries are copied into this object's own list, so later changes to other's list do
        // not show here, but the entry objects and the tabs array are shared.
        listInfos.addAll(other.listInfos);
        tabs = other.tabs;
        filterType = other.filterType;
        AppMethodBeat.o(29958);
    }
}
