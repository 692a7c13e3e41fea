/*
 * Extends PageRecord, which receives the page name and time, with a duration that can be read and
 * replaced after construction.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class PageDurationRecord
  extends PageRecord
{
  public long duration;
  
  public PageDurationRecord(String pageName, long time, long duration, int flags)
  {
    super(pageName, time);
    AppMethodBeat.i(57219);
    this.duration = duration;
    AppMethodBeat.o(57219);
  }
  
  public final long getDuration()
  {
    return this.duration;
  }
  
  public final void setDuration(long duration)
  {
    this.duration = duration;
  }
}
