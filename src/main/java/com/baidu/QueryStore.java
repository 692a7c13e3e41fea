/*
 * Storage contract listing categories, querying the ARCellItem entries for one category, and
 * clearing stored data.
 */
package com.baidu;

import java.util.List;

public interface QueryStore {

    /**
     *     获取分类列表
     */
    List<Category> getEntries();

    /**
     * 查询分类对应的条目
     */
    List<ARCellItem> query(Category entry);

    void clear();
}
