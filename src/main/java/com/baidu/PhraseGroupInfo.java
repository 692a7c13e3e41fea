package com.baidu;

import com.baidu.iptcore.info.IptPhraseGroup;

/**
 * One group of custom phrases as the phrase screens show it: id, name, whether it is on, how many
 * phrases it holds, and the row's place, label and check state.
 */
public class PhraseGroupInfo {

    public int id;
    public String name;
    public boolean enabled = true;
    public int count;
    public int index;
    public String label;
    public String summary;
    public boolean checked;

    public PhraseGroupInfo() {
    }

    /** A group read from the engine; empty when the engine gave none. */
    public PhraseGroupInfo(IptPhraseGroup group) {
        if (group != null) {
            id = group.getId();
            name = group.getName();
            enabled = group.isEnabled();
            checked = enabled;
            count = group.getItemCount();
            summary = String.valueOf(count);
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getCount() {
        return count;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isChecked() {
        return checked;
    }
}
