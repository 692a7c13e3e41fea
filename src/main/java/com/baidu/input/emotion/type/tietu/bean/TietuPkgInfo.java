package com.baidu.input.emotion.type.tietu.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A sticker pack's info.ini: its uid, icon, name, flag and stickers.
 */
public class TietuPkgInfo {
    @SerializedName("Uid")
    public String mUID;
    @SerializedName("Icon")
    public String mIcon;
    @SerializedName("Name")
    public String mName;
    @SerializedName("Flag")
    public int mFlag;
    @SerializedName("Emoji")
    public List<TietuInfo> mTietuInfos;
}
