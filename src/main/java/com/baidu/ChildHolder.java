/*
 * Adds nothing to SectionedListPresenter and only passes the ItemListCallback to the superclass
 * constructor.
 */
package com.baidu;

public class ChildHolder
  extends SectionedListPresenter
{
  public ChildHolder(ItemListCallback panelView)
  {
    super(panelView);
  }
}
