package com.baidu;

import android.content.Context;

import com.baidu.input.pub.CoreString;

import java.util.List;

/**
 * Interface for phrase, group and cell storage. Callers see only these signatures.
 */
public interface PhraseManager {

    /**
     * Interface fields are implicitly public static final. This one object is shared by every
     * implementation, so synchronizing on it serializes across all of them.
     */
    public final static Object LOCK = new Object();

    int addGroup(PhraseGroupInfo group);

    int addPhrase(Phrase phrase);

    int addPhraseToGroup(int groupId, Phrase phrase);

    void addCell(CellInfo cell);

    void addString(final CoreString text, int flag);

    void close();

    boolean check(boolean flag, int type, String text);

    int countOf(final String key);

    int countMatches(String key, boolean timestamp);

    void commit();

    void flush();

    CellInfo getCell(int index);

    int getCellCount();

    CellInfo[] getCells(int type);

    int getGroupCount();

    PhraseGroupInfo getGroup(int index);

    boolean isBlocked(final String key);

    boolean checkKey(String key, boolean flag);

    void incrementCount(final String key, int amount);

    void reload();

    void removeEntry(String hash, int index);

    void removeGroup(int groupId);

    void renameKey(final String oldKey, final String newKey);

    void replace(final String target, final String replacement);

    void setPhrase(int index, Phrase phrase);

    void setCells(List<CellInfo> cells);

    void setNames(String[] names);

    void setString(final String key, int value);

    void putPair(String key, String value);

    void putPair(String key, String value, int flag);

    void updateCell(CellInfo cell, int from, int to);

    void updateGroup(int type, PhraseGroupInfo group);

    /**
     * The four-argument form adds enabled and refresh flags to the plain index update.
     */
    void updateGroup(int index, PhraseGroupInfo group, boolean enabled, boolean refresh);

    void setGroupEnabled(int groupId, boolean enabled);

    int getKeyIndex(final String key);

    boolean hasKey(final String key);

    int getIndexOf(String key);

    boolean isLocked(final String key);

    int findGroup(String name);

    int getGroupTotal();

    int getGroupIdAt(int index);

    int indexOfGroup(PhraseGroupInfo info);

    boolean matches(String key, String[] includes, String[] excludes);

    void init(Context context, boolean cloud);

    int getVersion();

    int getRank(final String key);

    int getUsageOf(final String key);

    int getWeight(final String key);

    boolean isReady();

    void setVersion(int version);

    int getCapacity();

    int getSize();

    int getStatus();

    int getTypeOf(final String key);

    int getHashOf(final String key);

    int getSeq();

    int getFlags();

    long getLastUpdate();

    int getMode();

    int getPriority(final String key);

    int getPosition(String key);

    Phrase getPhrase(int index);

    int getLength(final String key);

    int indexOf(String key);

    /**
     * Overloads are chosen by the static type of the second argument. An int means an offset, a
     * boolean means the cloud flag.
     */
    int indexOf(String key, int offset);

    /**
     * Passing a Boolean object unboxes to this overload, not the offset one.
     */
    int indexOf(String key, boolean cloud);

    int getGroupSize(int groupId);

    int getBase();

    int getMaxSize();

    int getScore(final String key);

    long getTimestamp();

    int getCursor();

    int getPhraseCount();

    int getDirtyCount();

    int[] getPositions(String key);

    int getOffset();

    int getRevision();

    int getGroupIdOf(final String key);
}
