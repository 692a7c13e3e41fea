/*
 * A serializable bean for a recommended sticker package, mapped from JSON keys onto a uid, an int
 * flag and a list of EmotionBean entries. It implements Identifiable with the uid as its id and a
 * fixed name.
 */
package com.baidu.input.emotion.type.tietu.bean;

import com.baidu.Identifiable;
import com.google.gson.annotations.SerializedName;
import com.baidu.input.emotion.data.db.greendao.gen.EmotionBean;

import java.io.Serializable;
import java.util.List;

public class RecommendPkgInfo implements Serializable, Identifiable {

    @SerializedName("uid")
    public String uid;
    @SerializedName("is_inside_pkg_info")
    public int isInsidePkgInfo;
    @SerializedName("tietu_info_list")
    public List<EmotionBean> tietuInfos;

    public void setIsInsidePkgInfo(int isInsidePkgInfo) {
        this.isInsidePkgInfo = isInsidePkgInfo;
    }

    public List<EmotionBean> getTietuInfos() {
        return tietuInfos;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String getIdString() {
        // The uid serves as the identity and may be null when the JSON omitted it.
        return uid;
    }

    public void setTietuInfos(List<EmotionBean> tietuInfos) {
        this.tietuInfos = tietuInfos;
    }

    @Override
    public String getName() {
        // Every instance reports the same constant name, so the name cannot tell two packages
        // apart.
        return "recommend";
    }
}
