package com.baidu;

import com.baidu.iptcore.info.IptPhraseItem;

/**
 * One custom phrase: the code typed to call it up, its content, its place among the candidates
 * and the group it belongs to.
 */
public class Phrase {

    public String code;
    public String content;
    public int position;
    public int groupId;

    public Phrase() {
    }

    /** A phrase read from the engine; empty when the engine gave none. */
    public Phrase(IptPhraseItem item) {
        if (item != null) {
            code = item.getCode();
            content = item.getWord();
            position = item.getPos();
            groupId = item.getGroupId();
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The phrase's text, as the engine stores it: its content. */
    public String getWord() {
        return content;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroup(int groupId) {
        this.groupId = groupId;
    }
}
