/*
 * Paint that can be built with a Porter-Duff transfer mode already set, with or without Paint
 * flags, and that ignores text locale changes.
 */
package com.baidu;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class XfermodePaint
  extends Paint
{
  public XfermodePaint() {}
  
  public XfermodePaint(int flags)
  {
    super(flags);
  }
  
  public XfermodePaint(PorterDuff.Mode mode)
  {
    AppMethodBeat.i(38811);
    setXfermode(new PorterDuffXfermode(mode));
    AppMethodBeat.o(38811);
  }
  
  public XfermodePaint(int flags, PorterDuff.Mode mode)
  {
    super(flags);
    AppMethodBeat.i(38813);
    setXfermode(new PorterDuffXfermode(mode));
    AppMethodBeat.o(38813);
  }
  
  /**
   * Empty body: calling setTextLocales has no effect on this paint.
   */
  @Override
  public void setTextLocales(LocaleList locales) {}
}
