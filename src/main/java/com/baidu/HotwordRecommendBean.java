/*
 * Gson data model for a hotword recommendation response: a tab name, an Integer qt, fill_data and
 * ssql string lists, a PmData block of four positional strings, and a list of HotwordTag entries.
 * Each HotwordTag carries its own positional strings, prefix, hint, icon, ids and fill list. Every
 * field has @Expose plus its JSON key in @SerializedName, so it is mapped even when Gson excludes
 * fields without @Expose. Each constructor and toString that does work is bracketed by
 * AppMethodBeat.i and AppMethodBeat.o calls that share one id.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class HotwordRecommendBean {
    @Expose
    @SerializedName("fill_data")
    public List<String> fillData;
    /**
     * Unlike the lists, this is never initialised, so it stays null when the response has no
     * pm_data.
     */
    @Expose
    @SerializedName("pm_data")
    public PmData pmData;
    /**
     * Boxed, so a response without qt leaves it null rather than zero.
     */
    @Expose
    @SerializedName("qt")
    public Integer qt;
    @Expose
    @SerializedName("ssql")
    public List<String> ssql;
    @Expose
    @SerializedName("tab_name")
    public String tabName;
    @Expose
    @SerializedName("tags")
    public List<HotwordTag> tags;

    /**
     * Holds the four pos_N strings; any key absent from the JSON stays null.
     */
    public static class PmData {
        @Expose
        @SerializedName("pos_1")
        public String pos1;
        @Expose
        @SerializedName("pos_2")
        public String pos2;
        @Expose
        @SerializedName("pos_3")
        public String pos3;
        @Expose
        @SerializedName("pos_4")
        public String pos4;

        public String getPos1() {
            return this.pos1;
        }

        public String getPos2() {
            return this.pos2;
        }

        public String getPos3() {
            return this.pos3;
        }

        public String getPos4() {
            return this.pos4;
        }

        @Override
        public String toString() {
            AppMethodBeat.i(145531);
            // Prints the fields in the order pos2, pos1, pos4, pos3, not in declaration order.
            String str = "PmData{pos2='" + this.pos2 + '\'' + ", pos1='" + this.pos1 + '\'' + ", pos4='" + this.pos4 + '\'' + ", pos3='" + this.pos3 + '\'' + '}';
            AppMethodBeat.o(145531);
            return str;
        }

        public void setPos1(String pos1) {
            this.pos1 = pos1;
        }

        public void setPos2(String pos2) {
            this.pos2 = pos2;
        }

        public void setPos3(String pos3) {
            this.pos3 = pos3;
        }

        public void setPos4(String pos4) {
            this.pos4 = pos4;
        }
    }

    /**
     * One tag entry. Gson fills it through the no-argument constructor, so fill_data starts as an
     * empty list and stays empty when the key is absent.
     */
    public static class HotwordTag {
        @Expose
        @SerializedName("fill_data")
        public List<String> fillData;
        @Expose
        @SerializedName("hint")
        public String hint;
        @Expose
        @SerializedName("icon")
        public String icon;
        @Expose
        @SerializedName("pos_1")
        public String pos1;
        @Expose
        @SerializedName("pos_2")
        public String pos2;
        @Expose
        @SerializedName("pos_3")
        public String pos3;
        @Expose
        @SerializedName("pos_4")
        public String pos4;
        @Expose
        @SerializedName("prefix")
        public String prefix;
        @Expose
        @SerializedName("prefix_full")
        public String prefixFull;
        @Expose
        @SerializedName("sug_id")
        public String sugId;
        @Expose
        @SerializedName("svc_id")
        public String svcId;

        public HotwordTag() {
            AppMethodBeat.i(145590);
            this.fillData = new ArrayList<>();
            AppMethodBeat.o(145590);
        }

        public List<String> getFillData() {
            return this.fillData;
        }

        public String getHint() {
            return this.hint;
        }

        public String getIcon() {
            return this.icon;
        }

        public String getPos1() {
            return this.pos1;
        }

        public String getPos2() {
            return this.pos2;
        }

        public String getPos3() {
            return this.pos3;
        }

        public String getPos4() {
            return this.pos4;
        }

        public String getPrefix() {
            return this.prefix;
        }

        public String getPrefixFull() {
            return this.prefixFull;
        }

        public String getSugId() {
            return this.sugId;
        }

        public String getSvcId() {
            return this.svcId;
        }

        @Override
        public String toString() {
            AppMethodBeat.i(145591);
            // The output is labelled Tag{...} and lists the fields in their own order, including
            // fillData through the list's toString.
            String str = "Tag{icon='" + this.icon + '\'' + ", svcId='" + this.svcId + '\'' + ", pos2='" + this.pos2 + '\'' + ", pos1='" + this.pos1 + '\'' + ", prefix='" + this.prefix + '\'' + ", pos4='" + this.pos4 + '\'' + ", hint='" + this.hint + '\'' + ", pos3='" + this.pos3 + '\'' + ", sugId='" + this.sugId + '\'' + ", fillData=" + this.fillData + ", prefixFull='" + this.prefixFull + '\'' + '}';
            AppMethodBeat.o(145591);
            return str;
        }
    }

    /**
     * The three lists start empty, so keys absent from the response leave them empty rather than
     * null; pmData, qt and tabName stay null when absent.
     */
    public HotwordRecommendBean() {
        AppMethodBeat.i(141321);
        this.tags = new ArrayList<>();
        this.fillData = new ArrayList<>();
        this.ssql = new ArrayList<>();
        AppMethodBeat.o(141321);
    }

    public List<String> getFillData() {
        return this.fillData;
    }

    public PmData getPmData() {
        return this.pmData;
    }

    public Integer getQt() {
        return this.qt;
    }

    public List<String> getSsql() {
        return this.ssql;
    }

    public List<HotwordTag> getTags() {
        return this.tags;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(141322);
        // The output is labelled CommendatoryHotwordBean{...}; tabName is printed even though it
        // has no getter.
        String str = "CommendatoryHotwordBean{tags=" + this.tags + ", tabName='" + this.tabName + '\'' + ", fillData=" + this.fillData + ", qt=" + this.qt + ", ssql=" + this.ssql + ", pmData=" + this.pmData + '}';
        AppMethodBeat.o(141322);
        return str;
    }
}
