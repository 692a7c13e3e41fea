/*
 * Holds one layout entry: its index, bounds, flags, state, owning StyleIndex and a list of child
 * StyleIndex entries. Most members are plain getters and setters. addChild is the only member with
 * logic and keeps the children free of duplicates.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class LayoutItem
{
  public Rect bounds;
  public int flags;
  public int index;
  public int state;
  /**
   * Starts empty. getChildren returns this same live list, so edits made through it bypass
   * addChild's duplicate check.
   */
  public List<StyleIndex> children;
  public StyleIndex owner;
  
  public LayoutItem(int index)
  {
    AppMethodBeat.i(33647);
    this.children = new ArrayList<>();
    this.index = index;
    AppMethodBeat.o(33647);
  }
  
  public void setBounds(Rect bounds)
  {
    this.bounds = bounds;
  }
  
  public void onUpdate(int value) {}
  
  public int getIndex()
  {
    return this.index;
  }
  
  public void setState(int state)
  {
    this.state = state;
  }
  
  public int getState()
  {
    return this.state;
  }
  
  public StyleIndex getOwner()
  {
    return this.owner;
  }
  
  public Rect getBounds()
  {
    return this.bounds;
  }
  
  public List<StyleIndex> getChildren()
  {
    return this.children;
  }
  
  public void setOwner(StyleIndex owner)
  {
    this.owner = owner;
  }
  
  public int getFlags()
  {
    return this.flags;
  }
  
  /**
   * contains compares with equals, so the check is linear in the child count and a second add of
   * an equal child is ignored.
   */
  public void addChild(StyleIndex child)
  {
    AppMethodBeat.i(33669);
    if (!this.children.contains(child)) {
      this.children.add(child);
    }
    AppMethodBeat.o(33669);
  }
  
  public void setFlags(int flags)
  {
    this.flags = flags;
  }

  /** Whether the item is in use: its state is set (not 0). */
  public boolean isActive()
  {
    return this.state != 0;
  }
}
