/*
 * Holds one input symbol entry, with Gson names that map its JSON keys onto the fields. Lists of
 * entries sort by the sort field in ascending order through compareTo, and equality is decided by
 * name, abbre and pid alone. The checked and group fields have no serialized name, so they are
 * local state.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InputSymbolEntry implements Comparable {
    @SerializedName("name")
    public String name;
    @SerializedName("abbre")
    public String abbre;
    @SerializedName("punc_strat")
    public int puncStrategy;
    @SerializedName("pid")
    public int pid;
    @SerializedName("pkey")
    public String pkey;
    @SerializedName("sort")
    public int sort;
    @SerializedName("is_trans")
    public int trans;
    @SerializedName("trans_from")
    public String transFrom;
    @SerializedName("trans_to")
    public String transTo;
    @SerializedName("can_edit")
    public int canEdit;
    /**
     * Stays 0 if the JSON leaves out "cateid", though the constructor always overwrites it.
     */
    @SerializedName("cateid")
    public int cateId = 0;
    /**
     * The constructor does not set this, so it stays null unless it is assigned directly.
     */
    public String group;
    public boolean checked = false;

    public InputSymbolEntry(String name, String abbre, int puncStrategy, int pid, String pkey, int sort,
            int trans, String transFrom, String transTo, boolean checked, int canEdit, int cateid) {
        this.name = name;
        this.abbre = abbre;
        this.puncStrategy = puncStrategy;
        this.pid = pid;
        this.pkey = pkey;
        this.sort = sort;
        this.trans = trans;
        this.transFrom = transFrom;
        this.transTo = transTo;
        this.checked = checked;
        this.canEdit = canEdit;
        this.cateId = cateid;
    }

    public String getPkey() {
        return pkey;
    }

    public String getTransFrom() {
        return transFrom;
    }

    public int getPuncStrategy() {
        return puncStrategy;
    }

    public int getCanEdit() {
        return canEdit;
    }

    public String getTransTo() {
        return transTo;
    }

    public String getName() {
        return name;
    }

    public int getCateId() {
        return cateId;
    }

    public String getGroup() {
        return group;
    }

    public int getPid() {
        return pid;
    }

    public String getAbbre() {
        return abbre;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Only the value 1 counts as translated, so 0, 2 or -1 all return false.
     */
    public boolean isTrans() {
        return trans == 1;
    }

    public void check() {
        this.checked = true;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Compares with less-than and greater-than rather than subtraction, so values such as
     * Integer.MIN_VALUE and 1 cannot overflow into the wrong sign.
     */
    public int compareSort(InputSymbolEntry symbolEntry) {
        AppMethodBeat.i(63267);
        if (sort > symbolEntry.getSort()) {
            AppMethodBeat.o(63267);
            return 1;
        } else if (sort < symbolEntry.getSort()) {
            AppMethodBeat.o(63267);
            return -1;
        } else {
            AppMethodBeat.o(63267);
            return 0;
        }
    }

    /**
     * The argument must be an InputSymbolEntry, or the cast throws ClassCastException. A result of
     * zero only means equal sort values and does not imply equals.
     */
    @Override
    public int compareTo(Object object) {
        AppMethodBeat.i(63280);
        int compareSortReuslt = compareSort((InputSymbolEntry) object);
        AppMethodBeat.o(63280);
        return compareSortReuslt;
    }

    /**
     * This object's name and abbre must be non-null, or the comparison throws. The fields sort,
     * trans and checked are ignored, so entries that differ only there are equal.
     */
    @Override
    public boolean equals(Object object) {
        AppMethodBeat.i(63275);
        if (object == this) {
            AppMethodBeat.o(63275);
            return true;
        }
        if (object instanceof InputSymbolEntry) {
            InputSymbolEntry cicIteme = (InputSymbolEntry) object;
            if (name.equals(cicIteme.name) && abbre.equals(cicIteme.abbre) && pid == cicIteme.pid) {
                AppMethodBeat.o(63275);
                return true;
            }
            AppMethodBeat.o(63275);
            return false;
        } else {
            AppMethodBeat.o(63275);
            return false;
        }
    }
}
