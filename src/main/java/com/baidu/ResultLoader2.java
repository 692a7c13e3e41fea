/*
 * Declares one call mapping dynamic data items plus a string to item data.
 */
package com.baidu;

import java.util.List;

public interface ResultLoader2 {
    List<ItemData> fetchItems(List<DynamicDataItem> list, String str);
}
