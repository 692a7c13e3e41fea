package com.baidu;

public class ChildHolder
  extends SectionedListPresenter
{
  public ChildHolder(EmojiPanelView panelView)
  {
    super(panelView);
  }
}
