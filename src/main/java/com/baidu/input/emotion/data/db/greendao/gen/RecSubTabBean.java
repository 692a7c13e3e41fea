/*
 * A Gson-mapped bean for one recommendation sub-tab, holding its numeric id, name, remote icon,
 * list of EmotionBean items and a locally stored icon path. It satisfies Identifiable by returning
 * the name and the id as a string.
 */
package com.baidu.input.emotion.data.db.greendao.gen;

import com.google.gson.annotations.Expose;
import com.baidu.Identifiable;
import com.google.gson.annotations.SerializedName;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.Serializable;
import java.util.List;

public class RecSubTabBean implements Identifiable, Serializable {
    /**
     * The serial id is fixed so that serialized instances stay readable while the class keeps a
     * compatible shape.
     */
    public static final long serialVersionUID = 6573443689896832449L;

    @Expose
    @SerializedName("id")
    public Integer id;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("icon")
    public String icon;
    @Expose
    @SerializedName("data")
    public List<EmotionBean> data = null;

    /**
     * The local path is exposed and serialized like the remote fields, so it survives a round trip
     * through JSON.
     */
    @Expose
    @SerializedName("iconLocalUrl")
    public String iconLocalUrl;

    public void setIconLocalUrl(String iconLocalUrl) {
        this.iconLocalUrl = iconLocalUrl;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconLocalUrl() {
        return iconLocalUrl;
    }

    public List<EmotionBean> getData() {
        return data;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIdString() {
        AppMethodBeat.i(77332);
        // The boxed id is concatenated into a string, so a missing id yields the text "null"
        // rather than throwing.
        String idString = id + "";
        AppMethodBeat.o(77332);
        return idString;
    }
}
