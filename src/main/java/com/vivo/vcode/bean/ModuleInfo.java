/*
 * Describes one module by id, version code, version name, package name and change type, and
 * carries it between processes as a Parcelable. Writing and reading use the same fixed field
 * order. Equality and hashing look only at module id and version code, so two entries that differ
 * only in version name, package or type count as the same module.
 */
package com.vivo.vcode.bean;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Keep;
import android.text.TextUtils;

@Keep
public class ModuleInfo implements Parcelable {
    private String moduleId;
    private String versionCode; // 版本号
    private String versionName; // 版本名称
    private String pkgName;
    /**
     * Holds one of the TYPE_ constants below by convention. Neither the constructor nor setType
     * checks the range, so any int is stored as given.
     */
    private int type; // 模块改动类型

    /**
     * 改动类型，NO_NET：非联网功能组件，NET：联网功能组件
     */
    public static final int TYPE_NET = 1; // 联网功能性能组件
    public static final int TYPE_NO_NET = 2; // 非联网功能性能组件
    public static final int TYPE_FRAMEWORK = 3; // 框架层组件
    public static final int TYPE_NATIVE = 4; // Native层级组件
    public static final int TYPE_KERNEL = 5; // Linux内核层级组件

    public ModuleInfo(String moduleId, String versionCode, String versionName, String pkgName, int type) {
        this.moduleId = moduleId;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.pkgName = pkgName;
        this.type = type;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a field on
     * one side without the other shifts every later value.
     */
    protected ModuleInfo(Parcel in) {
        moduleId = in.readString();
        versionCode = in.readString();
        versionName = in.readString();
        pkgName = in.readString();
        type = in.readInt();
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which matches writeToParcel writing
        // only strings and an int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(moduleId);
        dest.writeString(versionCode);
        dest.writeString(versionName);
        dest.writeString(pkgName);
        dest.writeInt(type);
    }

    public static final Creator<ModuleInfo> CREATOR = new Creator<ModuleInfo>() {
        @Override
        public ModuleInfo createFromParcel(Parcel in) {
            return new ModuleInfo(in);
        }

        @Override
        public ModuleInfo[] newArray(int size) {
            return new ModuleInfo[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof ModuleInfo) {
            ModuleInfo moduleInfo = (ModuleInfo) obj;
            result = TextUtils.equals(moduleId, moduleInfo.moduleId)
                    && TextUtils.equals(versionCode, moduleInfo.versionCode);
            return result;
        }
        // Any argument that is not a ModuleInfo falls back to Object identity, which can only give
        // false here.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, counting null as 0; for example a null
        // moduleId and versionCode "1" give 31 * 0 + "1".hashCode() = 49.
        int result = moduleId == null ? 0 : moduleId.hashCode();
        result = 31 * result + (versionCode == null ? 0 : versionCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ModuleInfo[moduleId = " + moduleId + ", vc = " + versionCode + ", vn = " + versionName + ", pkgName = " + pkgName + ", type = " + type;
    }
}
