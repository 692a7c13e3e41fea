/*
 * AspectJ AroundClosure that, when run, ignores its run arguments. It calls
 * CommonManagerUtil.readSecureSetting with the three values captured in its state array and
 * returns the resulting string.
 */
package com.baidu;

import android.content.ContentResolver;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ContactQueryTask extends AroundClosure
{
  public ContactQueryTask(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    AppMethodBeat.i(22131);
    Object[] arrayOfObject = this.state;
    // state must hold a ContentResolver, a String and a JoinPoint at indexes 0 to 2, or these
    // casts throw ClassCastException.
    String str = CommonManagerUtil.readSecureSetting((ContentResolver)arrayOfObject[0], (String)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    AppMethodBeat.o(22131);
    return str;
  }
}
