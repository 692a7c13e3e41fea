/*
 * Lets a caller get a list of ListItem objects from any implementer.
 */
package com.baidu;

import java.util.List;

public interface ItemListSource {
    List<ListItem> getItems();
}
