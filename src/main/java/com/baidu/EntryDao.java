/*
 * Finds media items by name, bulk-inserts pack entries and bulk-deletes entries by their names.
 */
package com.baidu;

import java.util.List;

public interface EntryDao {
    List<MediaItemInfo> findByName(String name);

    boolean insertAll(List<PackResponse.PackListData.PackInfo> entry);

    boolean deleteByNames(List<String> names);
}
