package com.baidu;

import androidx.collection.ArrayMap;

import java.util.List;

/**
 * A member of a note or meeting (a row of t_member with its t_member_note link): the member's id
 * and name, whether the member is still in the note, when the member's part was last synced, and
 * the member's sentences in the note.
 */
public class ConfigEntry {
    public String id;
    public String name;
    public boolean memberEnabled = true;
    public long lastSyncTime;
    /** The member's sentences in the note, in order, and the same by sentence id. */
    public List<Sentence> sentences;
    public ArrayMap<String, Sentence> sentenceMap;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMemberEnabled() {
        return memberEnabled;
    }

    public void setMemberEnabled(boolean memberEnabled) {
        this.memberEnabled = memberEnabled;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public List<Sentence> getSentences() {
        return sentences;
    }

    public void setSentences(List<Sentence> sentences) {
        this.sentences = sentences;
    }

    public ArrayMap<String, Sentence> getSentenceMap() {
        return sentenceMap;
    }

    public void setSentenceMap(ArrayMap<String, Sentence> sentenceMap) {
        this.sentenceMap = sentenceMap;
    }
}
