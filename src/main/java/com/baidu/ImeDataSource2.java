package com.baidu;

import com.baidu.input.pub.CoreString;

import java.util.ArrayList;

/**
 * Description: Base interface for keyboard ime data source.
 */
public interface ImeDataSource2 {
    /**
     * 获取某个字符默认下打开的数据索引
     *
     * @param word 需要检查的字符
     */
    int indexOf(String word);

    /**
     * 获取符号中的字符串
     *
     * @param index 顺序索引
     * @param word  显示区域中的符号字符
     */
    String getString(int index, String word);

    void setListener(ImeDataListener listener);

    void setCoreString(CoreString str);

    /**
     * The first parameter is named ignore. The item is registered with it.
     */
    void register(String ignore, CandidateInfoState item);

    String[] getKeys();

    ArrayList<String> getAll();

    ArrayList<String> getByKey(String key);

    int size();

    String getTitle();

    String getDescription();

    /**
     * Returns a byte, not an int, for the item at index.
     */
    byte getItem(int index);
}
