/*
 * Update-command factory whose target is a CloudWhiteListUpdateCommand built on the inherited
 * appContext, and whose isEnabled check ties availability to the input service's float window.
 */
package com.baidu;

import com.baidu.input.runner.update.factory.BaseUpdateCommandFactory;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.runner.update.command.CloudWhiteListUpdateCommand;

public class InputMethodPanel
  extends BaseUpdateCommandFactory
{
  public InputMethodPanel(Context context)
  {
    super(context);
  }
  
  @Override
  public ActionHandler3 getTarget()
  {
    AppMethodBeat.i(134412);
    // A fresh command is built on every getTarget call.
    CloudWhiteListUpdateCommand panelDisplayer = new CloudWhiteListUpdateCommand(appContext);
    AppMethodBeat.o(134412);
    return panelDisplayer;
  }
  
  /**
   * Available only while the service's float window is showing, and never when
   * isFeatureDisabled() returns true.
   */
  @Override
  public boolean isEnabled()
  {
    AppMethodBeat.i(134411);
    if (isFeatureDisabled())
    {
      AppMethodBeat.o(134411);
      return false;
    }
    ImeService service = ImeGlobal.imeService;
    // The checks short-circuit left to right, so a missing service or window returns false without
    // a null dereference.
    if ((service != null) && (service.floatWindow != null) && (service.floatWindow.isShowing()))
    {
      AppMethodBeat.o(134411);
      return true;
    }
    AppMethodBeat.o(134411);
    return false;
  }
}
