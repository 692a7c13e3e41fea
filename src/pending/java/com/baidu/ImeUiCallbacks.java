/*
 * Implements the plugin WindowController by forwarding each call to input-method globals. setFlag
 * and setText show toasts, and dismiss reapplies the window context's resources. isShowing reports
 * full-input state, isFocused reports AcsServiceManager connection, and isAttached is always
 * false.
 */
package com.baidu;

import android.app.Dialog;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class ImeUiCallbacks
  implements PluginUiContract.WindowController
{
  @Override
  public void setFlag(int messageId, boolean isLong)
  {
    AppMethodBeat.i(72187);
    ToastUtil.showMessage(messageId, isLong);
    AppMethodBeat.o(72187);
  }
  
  @Override
  public void dismiss()
  {
    AppMethodBeat.i(72212);
    AppInitializer.applyResources(ImeService.getWinContext().getResources());
    AppMethodBeat.o(72212);
  }
  
  @Override
  public boolean isAttached()
  {
    return false;
  }
  
  @Override
  public boolean isNightMode()
  {
    return ImeSettings2.nightMode;
  }
  
  @Override
  public boolean isShowing()
  {
    AppMethodBeat.i(72216);
    boolean bool = ImeGlobal.isFullInputState();
    AppMethodBeat.o(72216);
    return bool;
  }
  
  @Override
  public void setText(String message, boolean isLong)
  {
    AppMethodBeat.i(72191);
    ToastUtil.showMessage(message, isLong);
    AppMethodBeat.o(72191);
  }
  
  @Override
  public void showDialog(Dialog dialog)
  {
    AppMethodBeat.i(72208);
    ImeGlobal.showDialogDefault(dialog);
    AppMethodBeat.o(72208);
  }
  
  @Override
  public Rect getRect()
  {
    // Returns the shared Rect itself, so any caller that modifies it changes ImeGlobal's cached
    // bounds.
    return ImeGlobal.cachedBounds;
  }
  
  @Override
  public boolean isFocused()
  {
    AppMethodBeat.i(72196);
    boolean bool = AcsServiceManager.getInstance(AppConfig3.getApplication()).isConnected();
    AppMethodBeat.o(72196);
    return bool;
  }
}
