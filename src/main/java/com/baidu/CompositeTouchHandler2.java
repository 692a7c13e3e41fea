/*
 * Implements both AccessibilityHelper listener interfaces and splits the work between two helpers.
 * Key hover updates and resets go to a TouchEventHandler, and candidate picks go to an
 * AccessibilityEventSender; both helpers are built with this handler.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

/**
 * Forwards view updates to a TouchEventHandler and candidate selections to an
 * AccessibilityEventSender, only while the tip manager exists and touch exploration is on.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class CompositeTouchHandler2 extends AccessibilityHelper
                                  implements AccessibilityHelper.OnViewUpdateListener, AccessibilityHelper.OnCandidateSelectedListener {

  public AccessibilityHelper.OnViewUpdateListener firstListener;

  public AccessibilityHelper.OnCandidateSelectedListener secondListener;

  public CompositeTouchHandler2(Context context, AccessibilityTipManager b) {
    super(context, b);
    firstListener = new TouchEventHandler(this);
    secondListener = new AccessibilityEventSender(this);
  }

  @Override
  public void onUpdate(KeyboardPanel keyboard, KeyItem2 key, int p) {
    // Checked on every call, so turning touch exploration off stops forwarding at once without
    // rebuilding the listeners.
    if (resources != null && resources.isTouchExploration())
      firstListener.onUpdate(keyboard, key, p);
  }

  @Override
  public void clear() {
    // Builds the CandidateTouchHandler lazily, only once a view is attached; later calls keep the
    // existing delegate.
    if (getAttachedView() != null && delegate == null) {
      delegate = new CandidateTouchHandler(getAttachedView());
    }
  }

  @Override
  public void onReset() {
    if (resources != null && resources.isTouchExploration())
      firstListener.onReset();
  }

  @Override
  public void onSelected(CandidateView3 view, CandidateView3.CandidateCell cell, int index) {
    if (resources != null && resources.isTouchExploration()) {
      secondListener.onSelected(view, cell, index);
    }
  }
}
