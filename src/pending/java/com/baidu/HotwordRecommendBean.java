package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class HotwordRecommendBean {
    @JsonExpose
    @JsonName("fill_data")
    public List<String> fillData;
    @JsonExpose
    @JsonName("pm_data")
    public PmData pmData;
    /**
     * Boxed, so a missing "qt" stays null rather than becoming 0.
     */
    @JsonExpose
    @JsonName("qt")
    public Integer qt;
    @JsonExpose
    @JsonName("ssql")
    public List<String> ssql;
    /**
     * There is no getter for this field, so read it directly.
     */
    @JsonExpose
    @JsonName("tab_name")
    public String tabName;
    @JsonExpose
    @JsonName("tags")
    public List<HotwordTag> tags;

    /**
     * Four positional strings, any of which may be null. toString prints them in the order 2, 1,
     * 4, 3.
     */
    public static class PmData {
        @JsonExpose
        @JsonName("pos_1")
        public String pos1;
        @JsonExpose
        @JsonName("pos_2")
        public String pos2;
        @JsonExpose
        @JsonName("pos_3")
        public String pos3;
        @JsonExpose
        @JsonName("pos_4")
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
     * Only fillData is pre-set, to an empty list; every other field stays null until the parser
     * fills it.
     */
    public static class HotwordTag {
        @JsonExpose
        @JsonName("fill_data")
        public List<String> fillData;
        @JsonExpose
        @JsonName("hint")
        public String hint;
        @JsonExpose
        @JsonName("icon")
        public String icon;
        @JsonExpose
        @JsonName("pos_1")
        public String pos1;
        @JsonExpose
        @JsonName("pos_2")
        public String pos2;
        @JsonExpose
        @JsonName("pos_3")
        public String pos3;
        @JsonExpose
        @JsonName("pos_4")
        public String pos4;
        @JsonExpose
        @JsonName("prefix")
        public String prefix;
        @JsonExpose
        @JsonName("prefix_full")
        public String prefixFull;
        @JsonExpose
        @JsonName("sug_id")
        public String sugId;
        @JsonExpose
        @JsonName("svc_id")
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
            String str = "Tag{icon='" + this.icon + '\'' + ", svcId='" + this.svcId + '\'' + ", pos2='" + this.pos2 + '\'' + ", pos1='" + this.pos1 + '\'' + ", prefix='" + this.prefix + '\'' + ", pos4='" + this.pos4 + '\'' + ", hint='" + this.hint + '\'' + ", pos3='" + this.pos3 + '\'' + ", sugId='" + this.sugId + '\'' + ", fillData=" + this.fillData + ", prefixFull='" + this.prefixFull + '\'' + '}';
            AppMethodBeat.o(145591);
            return str;
        }
    }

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
        // The log label differs from the class name, so anything searching logs must match this
        // label.
        String str = "CommendatoryHotwordBean{tags=" + this.tags + ", tabName='" + this.tabName + '\'' + ", fillData=" + this.fillData + ", qt=" + this.qt + ", ssql=" + this.ssql + ", pmData=" + this.pmData + '}';
        AppMethodBeat.o(141322);
        return str;
    }
}
