package com.baidu;

import java.util.List;

/**
 * Looks up module groups by parent id. withFilter returns an ItemQuery so calls can be chained.
 */
public interface ItemQuery {
  /**
   * 获取item
   * @param parentId 父id
   */
  List<ModuleGroup> findItems(String parentId);

  /**
   * 设置过滤器
   * @param filter 过滤器
   */
  ItemQuery withFilter(StringConverter filter);
}
