/*
 * Owns a list loader, created in the constructor with a default fallback source, and exposes that
 * loader's items. A write releases every item whatever the reason string says; release passes this
 * holder to a helper.
 */
package com.baidu;

import java.util.List;

public final class ItemListHolder2 implements TextReceiver {

  public CachedListLoader<DataItem> dataSource;

  public ItemListHolder2() {
    super();
    initialize();
  }

  public final List<AdLoader> getItems() {
    final CachedListLoader<DataItem> holder = this.dataSource;
    // Returns null when no loader is set, which write treats as nothing to release.
    return holder != null ? holder.getItems() : null;
  }

  @Override
  public void release() {
    TextReceiver.Helper.writeEmpty(this);
  }

  @Override
  public void write(String reason) {
    final Iterable<AdLoader> items = getItems();
    if (items != null) {
      for (AdLoader item : items) {
        item.release();
      }
    }
  }

  public void initialize() {
    this.dataSource = CachedListLoader.create();

    // 提供默认数据源
    this.dataSource.fallbackLoader = new DefaultDataSource();
  }

}
