/*
 * Stand-in for the native input engine's Java data carrier com.baidu.iptcore.info.IptPhraseItem (the engine
 * library cannot be had). Only what the project's code calls is declared.
 */
package com.baidu.iptcore.info;

/**
 * One custom phrase, as the engine fills it in: the code typed to call it up, its text, its place
 * among the candidates and the index of its group.
 */
public class IptPhraseItem {
    public String code;
    public String word;
    public int pos;
    public int groupId;

    public String getCode() {
        return code;
    }

    public String getWord() {
        return word;
    }

    public int getPos() {
        return pos;
    }

    public int getGroupId() {
        return groupId;
    }
}
