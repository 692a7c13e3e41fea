/*
 * Holds one shortcut dialog entry as Gson maps it from JSON, with @SerializedName fixing each JSON
 * key. Getters expose most fields, and toShortcutInfo copies the five shortcut fields into a
 * ShortcutBean. equals, hashCode and toString cover all fourteen fields, so two entries are equal
 * only when every field matches.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ShortcutDialogInfo {
    @SerializedName("id")
    public int dialogId;
    @SerializedName("title")
    public String title;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("main_btn_text")
    public String mainBtnText;
    @SerializedName("sub_btn_text")
    public String subBtnText;
    @SerializedName("img")
    public String imageUrl;
    /**
     * rateType and rateTimes have no getters; they are read through the fields and still count in
     * equals, hashCode and toString.
     */
    @SerializedName("rate_type")
    public int rateType;
    @SerializedName("rate_times")
    public int rateTimes;
    @SerializedName("shortcuts_text")
    public String shortcutsText;
    @SerializedName("shortcuts_icon")
    public String shortcutsIcon;
    @SerializedName("link")
    public String link;
    @SerializedName("shortcuts_type")
    public int shortcutType;
    /**
     * priority is only exposed and compared; nothing in this class orders entries by it.
     */
    @SerializedName("priority")
    public int priority;
    /**
     * Passed on to ShortcutBean and compared last in equals.
     */
    @SerializedName("data_version")
    public int dataVersion;

    public final int getDataVersion() {
        return this.dataVersion;
    }

    public final int getDialogId() {
        return this.dialogId;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getMainBtnText() {
        return this.mainBtnText;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final int getShortcutType() {
        return this.shortcutType;
    }

    public final String getShortcutsIcon() {
        return this.shortcutsIcon;
    }

    public final String getShortcutsText() {
        return this.shortcutsText;
    }

    public final String getSubBtnText() {
        return this.subBtnText;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * The argument order is text, icon, type, data version, link; the dialog texts, image, rate
     * fields, priority and id are not carried over.
     */
    public final ShortcutBean toShortcutInfo() {
        AppMethodBeat.i(96488);
        ShortcutBean shortcutBean = new ShortcutBean(this.shortcutsText, this.shortcutsIcon, this.shortcutType, this.dataVersion, this.link);
        AppMethodBeat.o(96488);
        return shortcutBean;
    }

    /**
     * Checks run in field order and stop at the first mismatch; the leading identity check makes
     * x.equals(x) true without reading any field.
     */
    @Override
    public boolean equals(Object other) {
        AppMethodBeat.i(96594);
        if (this == other) {
            AppMethodBeat.o(96594);
            return true;
        }
        if (!(other instanceof ShortcutDialogInfo)) {
            AppMethodBeat.o(96594);
            return false;
        }
        ShortcutDialogInfo shortcutDialogInfo = (ShortcutDialogInfo) other;
        // Integer fields are compared directly with !=, so no boxing is involved.
        if (this.dialogId != shortcutDialogInfo.dialogId) {
            AppMethodBeat.o(96594);
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value.
        if (!Intrinsics.areEqual((Object) this.title, (Object) shortcutDialogInfo.title)) {
            AppMethodBeat.o(96594);
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.subTitle, (Object) shortcutDialogInfo.subTitle)) {
            AppMethodBeat.o(96594);
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.mainBtnText, (Object) shortcutDialogInfo.mainBtnText)) {
            AppMethodBeat.o(96594);
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.subBtnText, (Object) shortcutDialogInfo.subBtnText)) {
            AppMethodBeat.o(96594);
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.imageUrl, (Object) shortcutDialogInfo.imageUrl)) {
            AppMethodBeat.o(96594);
            return false;
        }
        if (this.rateType != shortcutDialogInfo.rateType) {
            AppMethodBeat.o(96594);
            return false;
        }
        if (this.rateTimes != shortcutDialogInfo.rateTimes) {
            AppMethodBeat.o(96594);
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.shortcutsText, (Object) shortcutDialogInfo.shortcutsText)) {
            AppMethodBeat.o(96594);
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.shortcutsIcon, (Object) shortcutDialogInfo.shortcutsIcon)) {
            AppMethodBeat.o(96594);
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.link, (Object) shortcutDialogInfo.link)) {
            AppMethodBeat.o(96594);
            return false;
        }
        if (this.shortcutType != shortcutDialogInfo.shortcutType) {
            AppMethodBeat.o(96594);
            return false;
        }
        if (this.priority != shortcutDialogInfo.priority) {
            AppMethodBeat.o(96594);
            return false;
        }
        // The last comparison is held in locals so the o trace call can run before the result is
        // returned.
        int i = this.dataVersion;
        int i2 = shortcutDialogInfo.dataVersion;
        AppMethodBeat.o(96594);
        return i == i2;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(96579);
        // Each step multiplies the running value by 31 and adds the next field's hash, in the same
        // field order as equals. Integer.hashCode returns the int itself. Example: dialogId 2 and
        // title "a" start at 2 * 31 + 97 = 159.
        int hashCode = (Integer.hashCode(this.dialogId) * 31) + this.title.hashCode();
        String str = this.subTitle;
        // subTitle and imageUrl add 0 when null, which matches equals accepting two null values
        // for them.
        int hashCode2 = (((((hashCode * 31) + (str == null ? 0 : str.hashCode())) * 31) + this.mainBtnText.hashCode()) * 31) + this.subBtnText.hashCode();
        String str2 = this.imageUrl;
        int hashCode3 = (((((((((((((((((hashCode2 * 31) + (str2 != null ? str2.hashCode() : 0)) * 31) + Integer.hashCode(this.rateType)) * 31) + Integer.hashCode(this.rateTimes)) * 31) + this.shortcutsText.hashCode()) * 31) + this.shortcutsIcon.hashCode()) * 31) + this.link.hashCode()) * 31) + Integer.hashCode(this.shortcutType)) * 31) + Integer.hashCode(this.priority)) * 31) + Integer.hashCode(this.dataVersion);
        AppMethodBeat.o(96579);
        return hashCode3;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(96556);
        // Two labels use the JSON keys rather than the field names: id for dialogId and img for
        // imageUrl.
        String str = "ShortcutDialogInfo(id=" + this.dialogId + ", title=" + this.title + ", subTitle=" + this.subTitle + ", mainBtnText=" + this.mainBtnText + ", subBtnText=" + this.subBtnText + ", img=" + this.imageUrl + ", rateType=" + this.rateType + ", rateTimes=" + this.rateTimes + ", shortcutsText=" + this.shortcutsText + ", shortcutsIcon=" + this.shortcutsIcon + ", link=" + this.link + ", shortcutType=" + this.shortcutType + ", priority=" + this.priority + ", dataVersion=" + this.dataVersion + ')';
        AppMethodBeat.o(96556);
        return str;
    }
}
