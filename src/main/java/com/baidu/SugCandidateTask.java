package com.baidu;

import android.text.TextUtils;

import com.baidu.iptcore.info.IptCoreCandInfo;

/**
 * A cloud suggestion offered in the toolbar popup: its title is the suggestion's text, and a
 * click hands the suggestion at its index back to the engine (which then commits it).
 */
public class SugCandidateTask implements ClickableMenuItem {
    public final IptCoreCandInfo candInfo;
    /** Index of the suggestion in the engine's suggestion list. */
    public final int index;

    public SugCandidateTask(IptCoreCandInfo candInfo, int index) {
        this.candInfo = candInfo;
        this.index = index;
    }

    /** Enabled when there is a suggestion with text. */
    @Override
    public boolean isEnabled() {
        return candInfo != null && !TextUtils.isEmpty(candInfo.uni());
    }

    @Override
    public String getTitle() {
        return candInfo == null ? "" : candInfo.uni();
    }

    @Override
    public void onClick() {
        ImePad pad = IptCoreManager.getPlatformEnv();
        if (pad != null && isEnabled()) {
            pad.actSugClick(index);
        }
    }
}
