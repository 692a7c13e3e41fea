/*
 * Gson data holder for a module entry. sdkversion is read from the sdk_version key and
 * showUpdating from is_tips, while the other fields match their own names.
 */
package com.baidu.input.network.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.gson.annotations.SerializedName;

public class ARModuleBean {
    public int id;
    public String name;
    @SerializedName("sdk_version")
    public String sdkversion;
    public String file;
    public String md5;
    public int version;
    /**
     * This field is still read from is_tips but is left out of toString.
     */
    @Deprecated
    @SerializedName("is_tips")
    public int showUpdating;

    @Override
    public String toString() {
        AppMethodBeat.i(144911);
        String str = "ARModuleBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", sdkversion='" + sdkversion + '\'' +
                ", file='" + file + '\'' +
                ", md5='" + md5 + '\'' +
                ", version=" + version +
                '}';
        AppMethodBeat.o(144911);
        return str;
    }
}
