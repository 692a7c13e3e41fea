/*
 * Carries a deferred call to ListComponent.query: run unpacks the base class's state array,
 * expecting a ListComponent, ContentResolver, String and MethodInvocation in slots 0 to 3, and
 * returns the String result.
 */
package com.baidu;

import android.content.ContentResolver;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ContentResolverTask
  extends JoinPointBase
{
  public ContentResolverTask(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    AppMethodBeat.i(7339);
    Object[] state = this.state;
    String result = ListComponent.query((ListComponent)state[0], (ContentResolver)state[1], (String)state[2], (MethodInvocation)state[3]);
    AppMethodBeat.o(7339);
    return result;
  }
}
