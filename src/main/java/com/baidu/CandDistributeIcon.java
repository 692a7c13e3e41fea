/*
 * Plain data holder for one icon configuration entry, filled by Gson from JSON whose keys are
 * given by each field's SerializedName. Most fields are exposed unchanged through getters. isGame,
 * isSkin and isOpenThirdApp turn the raw numeric codes into booleans. Two instances are equal
 * exactly when their confId matches, so sets and maps keep one entry per configuration id no
 * matter what the other fields hold.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.cand.business.CandDistributeIconTypeEnum;

import java.util.Objects;

public final class CandDistributeIcon {
    /**
     * confId is the only field that equals and hashCode read, so it is the identity of an entry.
     */
    @SerializedName("conf_id")
    public int confId;
    @SerializedName("new_inst_icon_vis")
    public int displayForNewInstallation;
    @SerializedName("up_inst_icon_vis")
    public int displayForOverlayInstallation;
    @SerializedName("toolbar_pos")
    public int position;
    @SerializedName("toolbar_pos_latest")
    public int displayInLastPos;
    @SerializedName("r_icon")
    public String replaceIconName;
    @SerializedName("r_dot_tip")
    public int displayRedDot;
    @SerializedName("schema_url")
    public String schemaUrl;
    /**
     * Raw type code, compared by isGame and isSkin with the values of CandDistributeIconTypeEnum.
     */
    @SerializedName("conf_type")
    public int type;
    @SerializedName("update_time")
    public long updatedTime;
    @SerializedName("icon_title")
    public String name;
    @SerializedName("icon_url")
    public String iconUrl;
    /**
     * Boxed rather than int, so a missing JSON key leaves it null instead of 0. isOpenThirdApp
     * treats null as false.
     */
    @SerializedName("is_third_app")
    public Integer openThirdApp;
    @SerializedName("third_app_name1")
    public String majorThirdAppPkgName;
    @SerializedName("third_app_schema_url1")
    public String majorThirdAppSchemaUrl;
    @SerializedName("third_app_name2")
    public String minorThirdAppPkgName;
    @SerializedName("third_app_schema_url2")
    public String minorThirdAppSchemaUrl;
    @SerializedName("third_app_schema_url_default")
    public String defaultThirdAppSchemaUrl;

    public final int getConfId() {
        return this.confId;
    }

    public final int getDisplayForNewInstallation() {
        return this.displayForNewInstallation;
    }

    public final int getDisplayForOverlayInstallation() {
        return this.displayForOverlayInstallation;
    }

    public final String getMajorThirdAppSchemaUrl() {
        return this.majorThirdAppSchemaUrl;
    }

    public final String getMinorThirdAppSchemaUrl() {
        return this.minorThirdAppSchemaUrl;
    }

    public final String getDefaultThirdAppSchemaUrl() {
        return this.defaultThirdAppSchemaUrl;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int getDisplayInLastPos() {
        return this.displayInLastPos;
    }

    public final String getReplaceIconName() {
        return this.replaceIconName;
    }

    public final int getDisplayRedDot() {
        return this.displayRedDot;
    }

    public final String getSchemaUrl() {
        return this.schemaUrl;
    }

    public final int getType() {
        return this.type;
    }

    public final String getName() {
        return this.name;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    /**
     * True only when type equals GAME's value. For example, if GAME's value is 2, a type of 2
     * gives true and any other type gives false.
     */
    public final boolean isGame() {
        AppMethodBeat.i(151764);
        boolean z = this.type == CandDistributeIconTypeEnum.GAME.getValue();
        AppMethodBeat.o(151764);
        return z;
    }

    public final boolean isSkin() {
        AppMethodBeat.i(151765);
        boolean z = this.type == CandDistributeIconTypeEnum.SKIN.getValue();
        AppMethodBeat.o(151765);
        return z;
    }

    public final String getMajorThirdAppPkgName() {
        return this.majorThirdAppPkgName;
    }

    public final String getMinorThirdAppPkgName() {
        return this.minorThirdAppPkgName;
    }

    /**
     * Only the exact value 1 counts as true. A value of null, 0 or 2 all give false.
     */
    public final boolean isOpenThirdApp() {
        AppMethodBeat.i(151766);
        Integer num = this.openThirdApp;
        boolean z = num != null && num.intValue() == 1;
        AppMethodBeat.o(151766);
        return z;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Only the class and confId are compared. Two entries with the same confId but different
        // URLs or names are still equal. Since the class is final, the instanceof test cannot
        // match a subclass.
        if (!(obj instanceof CandDistributeIcon) || this.confId != ((CandDistributeIcon) obj).confId) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        AppMethodBeat.i(151767);
        // Hashes confId together with the class object, so equal confIds always give equal hashes,
        // which keeps hashCode consistent with equals.
        int hash = Objects.hash(Integer.valueOf(this.confId), CandDistributeIcon.class);
        AppMethodBeat.o(151767);
        return hash;
    }

    @Override // java.lang.Object
    public String toString() {
        AppMethodBeat.i(151770);
        // Lists every field in declaration order, including updatedTime, which has no getter.
        StringBuilder sb = new StringBuilder();
        sb.append("CandDistributeIcon(confId=");
        sb.append(this.confId);
        sb.append(", displayForNewInstallation=");
        sb.append(this.displayForNewInstallation);
        sb.append(", displayForOverlayInstallation=");
        sb.append(this.displayForOverlayInstallation);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", displayInLastPos=");
        sb.append(this.displayInLastPos);
        sb.append(", replaceIconName=");
        sb.append(this.replaceIconName);
        sb.append(", displayRedDot=");
        sb.append(this.displayRedDot);
        sb.append(", schemaUrl=");
        sb.append(this.schemaUrl);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", updatedTime=");
        sb.append(this.updatedTime);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", iconUrl=");
        sb.append(this.iconUrl);
        sb.append(", openThirdApp=");
        sb.append(this.openThirdApp);
        sb.append(", majorThirdAppPkgName=");
        sb.append(this.majorThirdAppPkgName);
        sb.append(", majorThirdAppSchemaUrl=");
        sb.append(this.majorThirdAppSchemaUrl);
        sb.append(", minorThirdAppPkgName=");
        sb.append(this.minorThirdAppPkgName);
        sb.append(", minorThirdAppSchemaUrl=");
        sb.append(this.minorThirdAppSchemaUrl);
        sb.append(", defaultThirdAppSchemaUrl=");
        sb.append(this.defaultThirdAppSchemaUrl);
        sb.append(")");
        String sb2 = sb.toString();
        AppMethodBeat.o(151770);
        return sb2;
    }
}
