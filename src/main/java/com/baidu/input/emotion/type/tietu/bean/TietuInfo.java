package com.baidu.input.emotion.type.tietu.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One sticker of a sticker pack's info.ini ("Emoji" array): its name, candidate word, type, size
 * and short description.
 */
public class TietuInfo {
    @SerializedName("Name")
    public String name;
    @SerializedName("Cand")
    public String cand;
    @SerializedName("Type")
    public int type;
    @SerializedName("Size")
    public String size;
    @SerializedName("Des")
    public String des;
}
