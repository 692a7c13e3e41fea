/*
 * A Gson-mapped language pair for translation: source and target names, their short codes, a
 * selected flag and an int bean type. Equality uses only the two short codes, so beans that differ
 * only in names, selection or type are equal and land in the same hash-based slot. toString prints
 * every field.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Objects;

public class TranslateBean {
    @SerializedName("srcLanguage")
    public String srcLanguage;
    @SerializedName("targetLanguage")
    public String targetLanguage;
    /**
     * The JSON key is isSelected while the field is named selected; setSelected and isSelected
     * write and read it.
     */
    @SerializedName("isSelected")
    public boolean selected;
    @SerializedName("srcLanguageShortHand")
    public String srcLanguageShortHand;
    @SerializedName("targetLanguageShortHand")
    public String targetLanguageShortHand;
    /**
     * Stored and printed, but not part of equals.
     */
    @SerializedName("beanType")
    public int beanType;

    /**
     * selected is not a constructor argument and starts false, though Gson can still set it from
     * JSON.
     */
    public TranslateBean(String srcLanguage, String targetLanguage, String srcLanguageShortHand, String targetLanguageShortHand, int beanType) {
        this.srcLanguage = srcLanguage;
        this.targetLanguage = targetLanguage;
        this.srcLanguageShortHand = srcLanguageShortHand;
        this.targetLanguageShortHand = targetLanguageShortHand;
        this.beanType = beanType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSrcLanguage() {
        return this.srcLanguage;
    }

    public String getSrcLanguageShortHand() {
        return this.srcLanguageShortHand;
    }

    public String getTargetLanguage() {
        return this.targetLanguage;
    }

    public String getTargetLanguageShortHand() {
        return this.targetLanguageShortHand;
    }

    public boolean equals(Object obj) {
        AppMethodBeat.i(65493);
        if (this == obj) {
            AppMethodBeat.o(65493);
            return true;
        } else if (obj == null || TranslateBean.class != obj.getClass()) {
            AppMethodBeat.o(65493);
            return false;
        } else {
            TranslateBean translateBean = (TranslateBean) obj;
            // Both short codes on this bean must be non-null or a NullPointerException is thrown;
            // null codes on the other bean simply compare false.
            boolean same = this.srcLanguageShortHand.equals(translateBean.srcLanguageShortHand) && this.targetLanguageShortHand.equals(translateBean.targetLanguageShortHand);
            AppMethodBeat.o(65493);
            return same;
        }
    }

    public boolean isSelected() {
        return this.selected;
    }

    public int hashCode() {
        AppMethodBeat.i(65502);
        // Hashes only the two shorthand codes, matching equals, so changing selected does not
        // change the hash.
        int hash = Objects.hash(this.srcLanguageShortHand, this.targetLanguageShortHand);
        AppMethodBeat.o(65502);
        return hash;
    }

    public String toString() {
        AppMethodBeat.i(65514);
        // Built from all six fields; a null name prints as the text null.
        String str = "TranslateBean{srcLanguage='" + this.srcLanguage + '\'' + ", targetLanguage='" + this.targetLanguage + '\'' + ", srcLanguageShortHand='" + this.srcLanguageShortHand + '\'' + ", targetLanguageShortHand='" + this.targetLanguageShortHand + '\'' + ", beanType=" + this.beanType + ", isSelected=" + this.selected + '}';
        AppMethodBeat.o(65514);
        return str;
    }

    public int getBeanType() {
        return this.beanType;
    }
}
