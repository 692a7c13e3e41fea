/*
 * Runnable that copies the c extra from a received intent into a new intent tagged t=a, adds a
 * source extra, and sends it with the application context. Any Throwable is caught and dropped, so
 * run never propagates a failure.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.sofire.MyActivity;

import java.lang.ref.WeakReference;

public final class ShareIntentForwarder
  implements Runnable
{
  public final Intent intent;
  
  /**
   * Weak reference, so get may return null once the activity has been collected.
   */
  public final WeakReference activityRef;
  
  public final Context context;
  
  public ShareIntentForwarder(Intent intent, WeakReference activityRef, Context context)
  {
    this.intent = intent;
    this.activityRef = activityRef;
    this.context = context;
    AppMethodBeat.i(25322);
    AppMethodBeat.o(25322);
  }
  
  @Override
  public void run()
  {
    AppMethodBeat.i(25333);
    try
    {
      String content = this.intent.getStringExtra("c");
      Intent forwardIntent = new Intent();
      forwardIntent.putExtra("t", "a");
      forwardIntent.putExtra("c", content);
      String source = MyActivity.a((Activity)this.activityRef.get());
      // A null source becomes an empty string, so the extra is always present.
      forwardIntent.putExtra("source", source == null ? "" : source);
      IntentSender.send(this.context.getApplicationContext(), forwardIntent);
    }
    catch (Throwable throwable)
    {
      int ignored = ExceptionUtils.DEFAULT_VALUE;
    }
    AppMethodBeat.o(25333);
  }
}
