package com.baidu;

import com.baidu.input.shop.repository.skin.model.SkinLocalInfo;

/**
 * One row of the local skin list: the skin, whether it is checked in edit mode, and whether it is
 * the skin in use.
 */
public final class SkinItemData {
    private final SkinLocalInfo skinLocalInfo;
    private boolean checked;
    private final boolean using;

    public SkinItemData(SkinLocalInfo skinLocalInfo, boolean checked, boolean using) {
        this.skinLocalInfo = skinLocalInfo;
        this.checked = checked;
        this.using = using;
    }

    public SkinLocalInfo getSkinLocalInfo() {
        return skinLocalInfo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** Whether this is the skin currently in use. */
    public boolean isUsing() {
        return using;
    }
}
