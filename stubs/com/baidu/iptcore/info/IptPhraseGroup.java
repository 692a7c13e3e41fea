/*
 * Stand-in for the native input engine's Java data carrier com.baidu.iptcore.info.IptPhraseGroup (the engine
 * library cannot be had). Only what the project's code calls is declared.
 */
package com.baidu.iptcore.info;

/**
 * One group of the user's custom phrases, as the engine fills it in: its index, name, whether its
 * phrases are offered, and how many phrases it holds.
 */
public class IptPhraseGroup {
    public int id;
    public String name;
    public boolean enabled = true;
    public int itemCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getItemCount() {
        return itemCount;
    }
}
