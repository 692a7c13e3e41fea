/*
 * Contract for a holder of a current FacadeDrawer and an EventTrigger list that is told of scroll
 * progress.
 */
package com.baidu;

import java.util.List;

public interface PageDataSource {
  FacadeDrawer getCurrentItem();

  List<EventTrigger> getItemList();

  void onPageScrolled(float position, int positionOffset, int positionOffsetPixels);

  void setCurrentItem(FacadeDrawer item);
}
