package com.baidu;

import java.util.List;

/**
 * Implementations hold InputType records, queried as active, history and pending lists, with a
 * membership check for each list.
 */
public interface KeymapSet {
    void clear();

    boolean exists(InputType inputType);

    boolean find(InputType inputType, int i, String str, String str2);

    boolean findWithKey(InputType inputType, String key, int i, String str, String str2);

    InputType findRecord(InputLanguage inputLanguage);

    List<InputType> getActiveRecords();

    List<InputType> getHistory();

    List<InputType> getPending();

    LayoutItem2 getRecordInfo(InputType inputType);

    InputType getRecord(int index);

    int indexOf(InputType obj);

    boolean isActive(InputType inputType);

    boolean isInHistory(InputType inputType);

    boolean isPending(InputType inputType);

    void markDeleted(InputType inputType);

    void purge();

    boolean removeRecord(InputType inputType);

    void replaceAll(List<InputType> list);

    void setLabel(int priority, String version);

    void updateInfo(InputType inputType, LayoutItem2 data);

    /** Tells the set's owner that its records changed, so the offered languages are rebuilt. */
    void refresh();
}
