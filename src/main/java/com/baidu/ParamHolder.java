/*
 * Serves a single FacadeDrawer as the current item of a page data source. The two-argument
 * constructor creates one and runs setup with its arguments, while the no-argument constructor
 * leaves it null until setCurrentItem is called. Scroll callbacks do nothing, and getItemList
 * returns null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class ParamHolder implements PageDataSource {

  public FacadeDrawer config;

  public ParamHolder() {
  }

  @Override // com.baidu.PageDataSource
  public FacadeDrawer getCurrentItem() {
    return this.config;
  }

  public ParamHolder(int i, byte b) {
    AppMethodBeat.i(115692);
    this.config = new FacadeDrawer();
    this.config.setup(i, b);
    AppMethodBeat.o(115692);
  }

  @Override // com.baidu.PageDataSource
  public void setCurrentItem(FacadeDrawer facadeDrawer) {
    this.config = facadeDrawer;
  }

  @Override // com.baidu.PageDataSource
  public void onPageScrolled(float f, int i, int i2) {
  }

  @Override // com.baidu.PageDataSource
  public List<EventTrigger> getItemList() {
    return null;
  }
}
