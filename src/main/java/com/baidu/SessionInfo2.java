/*
 * Mutable data holder for a session: title, name, visible and enabled flags, timestamp, and
 * header, body, footer, config and item list objects. Each field has a plain getter and setter.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class SessionInfo2
  implements Cloneable
{
  public BodyInfo body;
  public boolean enabled;
  public SceneParams footer;
  public ItemHolder3 header;
  /**
   * Raw List, so the element type is not enforced here.
   */
  public List items;
  public String name;
  /**
   * Stays at -1 until setTimestamp is called.
   */
  public long timestamp = -1L;
  public String title;
  public MetricsRecord topBarConfig;
  public boolean visible;
  
  public void setItems(List items)
  {
    this.items = items;
  }
  
  public SceneParams getFooter()
  {
    return this.footer;
  }
  
  public String getTitle()
  {
    return this.title;
  }
  
  @Override
  public Object clone()
    throws CloneNotSupportedException
  {
    AppMethodBeat.i(16660);
    // Object.clone makes a shallow copy, so the clone shares the same items list and the same
    // header, body, footer and config objects as the original.
    Object copy = super.clone();
    AppMethodBeat.o(16660);
    return copy;
  }
  
  public List getItems()
  {
    return this.items;
  }
  
  public long getTimestamp()
  {
    return this.timestamp;
  }
  
  public BodyInfo getBody()
  {
    return this.body;
  }
  
  /**
   * getExtra and setExtra read and write the topBarConfig field.
   */
  public MetricsRecord getExtra()
  {
    return this.topBarConfig;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public boolean isVisible()
  {
    return this.visible;
  }
  
  public boolean isEnabled()
  {
    return this.enabled;
  }
  
  public ItemHolder3 getHeader()
  {
    return this.header;
  }
  
  public void setName(String name)
  {
    this.name = name;
  }
  
  public void setHeader(ItemHolder3 header)
  {
    this.header = header;
  }
  
  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }
  
  public void setFooter(SceneParams footer)
  {
    this.footer = footer;
  }
  
  public void setVisible(boolean visible)
  {
    this.visible = visible;
  }
  
  public void setBody(BodyInfo body)
  {
    this.body = body;
  }
  
  public void setExtra(MetricsRecord topBarConfig)
  {
    this.topBarConfig = topBarConfig;
  }
  
  public void setTimestamp(long timestamp)
  {
    this.timestamp = timestamp;
  }
  
  public void setTitle(String title)
  {
    this.title = title;
  }
}
